// Stand-in for Remote Config's personalization listener: its state holds the analytics provider b and the choice cache c.
package a9

class Personalization(@JvmField val b: g8.Provider, @JvmField val c: MutableMap<String, String> = HashMap())

class PersonalizationListener(@JvmField val a: Personalization)
