// Stand-in for a store built over settings.
package store

import config.Settings

class SettingsStore(@JvmField val settings: Settings)
