// Stand-in for Flutter's localization plugin: the context whose resources are looked up.
package localization

import android.content.Context
import java.util.Locale

class LocalizedResources(@JvmField val context: Context) {
    companion object {
        // Accepts "de-DE" and "de_DE".
        fun parseLocale(tag: String): Locale = Locale.forLanguageTag(tag.replace('_', '-'))
    }
}
