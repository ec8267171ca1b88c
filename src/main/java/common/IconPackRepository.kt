package common

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import dralalio.launcher.icon.IconPackItem
import dralalio.launcher.icon.IconPackKey
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the icons that icon packs hold: each pack's `appfilter` xml names, per app, one of its
 * drawables.
 */
class IconPackRepository(private val context: Context) {
    /** A pack without an installed package (such as the dots pack) holds no items. */
    fun loadItems(pack: IconPackKey): List<IconPackItem> {
        val items = mutableListOf<IconPackItem>()
        val resources = try {
            context.packageManager.getResourcesForApplication(pack.packageName())
        } catch (e: PackageManager.NameNotFoundException) {
            return items
        }
        val id = resources.getIdentifier("appfilter", "xml", pack.packageName())
        if (id == 0) {
            return items
        }
        try {
            val parser = resources.getXml(id)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") {
                    continue
                }
                // For example component="ComponentInfo{com.example.mail/com.example.mail.Main}"
                val component = parser.getAttributeValue(null, "component")
                    ?.removePrefix("ComponentInfo{")?.removeSuffix("}")
                    ?.let { ComponentName.unflattenFromString(it) }
                val drawable = parser.getAttributeValue(null, "drawable")
                if (component != null && drawable != null) {
                    items.add(IconPackItem(component, drawable))
                }
            }
        } catch (e: Exception) {
            AppLog.error(e, "Could not read icon pack " + pack.packageName())
        }
        return items
    }
}
