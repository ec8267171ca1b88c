package app.attrs

import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.core.LauncherCore

interface LauncherItem

interface ComponentItem : LauncherItem {
    val itemInfo: ItemInfo
}

class ItemInfo(val componentName: ComponentName?, val label: CharSequence)

/** An installed app, shown by its label. */
class AppItem(launcher: LauncherCore, override val itemInfo: ItemInfo) :
    ListItem(launcher, 1, ItemIds.next()), ComponentItem {

    override fun isSameAs(other: ListItem): Boolean =
        other is AppItem && other.itemInfo.componentName == itemInfo.componentName

    override fun equals(other: Any?): Boolean = other is ListItem && isSameAs(other)

    override fun hashCode(): Int = itemInfo.componentName.hashCode()

    override fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        text = itemInfo.label
        // The icon comes from the launcher's icon loader, so a reload of the icons shows here.
        val icon = itemInfo.componentName?.let { launcher.iconLoader().loadIcon(it) }
        setCompoundDrawablesRelative(icon, null, null, null)
        foreground = launcher.notificationDot(itemInfo.componentName)
    }
}
