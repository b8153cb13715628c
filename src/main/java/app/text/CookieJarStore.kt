/*
 * Cookie storage that keeps nothing: saving discards the cookies, loading returns an empty list,
 * and create makes a new EntryMap.
 */
package app.text

import app.net.CookieStorage
import app.net.RequestUrl

public class CookieJarStore : ObjectFactory, CookieStorage {
    override fun saveCookies(url: RequestUrl, cookies: List<*>) {
        // Discard the cookies.
    }

    override fun loadCookies(url: RequestUrl): List<*> {
        return emptyList<Any>()
    }

    override fun create(): Any = EntryMap<Any?, Any?>()
}
