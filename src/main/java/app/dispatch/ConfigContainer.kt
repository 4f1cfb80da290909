package app.dispatch

import org.json.JSONObject

/** Remote Config values [b] (key to value) and personalization metadata [e] (key to choice). */
class ConfigContainer(@JvmField val b: JSONObject, @JvmField val e: JSONObject)
