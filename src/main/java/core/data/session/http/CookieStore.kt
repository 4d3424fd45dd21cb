package core.data.session.http

import android.content.Context

/**
 * The server's cookies, kept per host and saved in the app's preferences on flush. [cookies] is
 * the Cookie header value: every stored cookie's name=value, joined by "; ".
 */
class CookieStore(context: Context) {

    private val prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)
    private val byHost: MutableMap<String, MutableMap<String, String>> = HashMap()

    init {
        for ((key, value) in prefs.all) {
            val host = key.substringBefore('|')
            // Keys are "host|name", as flush writes them. The value is the whole "name=value"
            // pair, ready to join into the header.
            byHost.getOrPut(host) { LinkedHashMap() }[key.substringAfter('|')] = value.toString()
        }
    }

    val cookies: String
        @Synchronized get() = byHost.values.flatMap { it.values }.joinToString("; ")

    /** Adds a Set-Cookie value (its attributes after the first ";" are dropped). */
    @Synchronized
    fun add(host: String, cookie: String) {
        val pair = cookie.substringBefore(';').trim()
        // Cookies are keyed by name per host, so a later cookie with the same name replaces the
        // earlier one. Example: "sid=abc; Path=/" is stored as "sid=abc" under "sid".
        byHost.getOrPut(host) { LinkedHashMap() }[pair.substringBefore('=')] = pair
    }

    @Synchronized
    fun clear() {
        byHost.clear()
        prefs.edit().clear().apply()
    }

    @Synchronized
    fun flush() {
        // The old keys are cleared first, so cookies no longer held in memory are not written
        // back.
        val editor = prefs.edit().clear()
        for ((host, cookies) in byHost) {
            for ((name, pair) in cookies) editor.putString("$host|$name", pair)
        }
        editor.apply()
    }
}
