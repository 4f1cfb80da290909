// Stand-in for a settings value that a store is built from.
package config

class Settings
