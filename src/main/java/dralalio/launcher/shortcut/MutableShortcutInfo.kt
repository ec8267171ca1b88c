/*
 * Holds a full shortcut description whose labels, activity, icon, flags and enabled state are
 * fixed at construction, while its intents and categories can be replaced later through setters.
 * The creation time is read from the system clock when the object is built rather than passed in.
 * It reports itself dynamic and pinned, and not declared in the manifest nor hidden, because those
 * two properties have private setters that nothing in this class calls.
 */
package dralalio.launcher.shortcut

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import dralalio.launcher.shortcut.ShortcutInfo.ShortcutInfoHelper.getLabelText
import common.CollectionHelpers

class MutableShortcutInfo(
    private val packageName: String,
    private val id: String,
    private val longLabel: CharSequence?,
    private val shortLabel: CharSequence?,
    private val activity: ComponentName,
    private val lastChanged: Long,
    private val disabledMessage: CharSequence?,
    private val icon: Drawable,
    private val flags: Int,
    private val enabled: Boolean
) : ShortcutInfo {

    /**
     * Milliseconds since the epoch at construction, so two instances built from the same data can
     * report different creation times.
     */
    private val creationTime: Long = System.currentTimeMillis()

    override fun getId(): String = id

    override fun getCreationTime(): Long = creationTime

    override fun getPackageName(): String = packageName

    override fun getLongLabel(): CharSequence? = longLabel

    override fun getShortLabel(): CharSequence? = shortLabel

    override fun getActivity(): ComponentName = activity

    override fun getLastChanged(): Long = lastChanged

    override fun getDisabledMessage(): CharSequence? = disabledMessage

    /**
     * The density argument is ignored, and the same drawable comes back for every density.
     */
    override fun getIcon(density: Int): Drawable = icon

    override fun getFlags(): Int = flags

    /**
     * Starts empty until setIntents is called; the array reference passed in is stored as is.
     */
    private var intents: Array<Intent> = emptyArray()
    override fun getIntents(): Array<Intent> = intents
    fun setIntents(intents: Array<Intent>) { this.intents = intents }

    override fun isEnabled(): Boolean = enabled

    /**
     * Starts as CollectionHelpers.emptySet until setCategories replaces it.
     */
    private var categories: Set<String> = CollectionHelpers.emptySet()
    override fun getCategories(): Set<String> = categories
    fun setCategories(categories: Set<String>) { this.categories = categories }

    override val isDynamic: Boolean = true
    override val isPinned: Boolean = true
    override var isDeclaredInManifest: Boolean = false
        private set

    override var isHidden: Boolean = false
        private set

    /**
     * For example, a null longLabel with shortLabel "Mail" gives "Mail", and both null gives an
     * empty string.
     */
    override val label: String
        get() = getLabelText()
}
