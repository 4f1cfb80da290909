package app.dispatch

import org.json.JSONObject

/** Remote Config values [b] (key to value) and personalization metadata [e] (key to choice). */
class h_2(@JvmField val b: JSONObject, @JvmField val e: JSONObject)
