/*
 * Holds only a shortcut's id, package name, creation and last-changed times and its flag bits.
 * These are the element type that the store's getAllShortcuts and getShortcuts return. The stored
 * id, creation time, package name and last-changed time come back exactly as passed in. Most other
 * ShortcutInfo members throw UnsupportedOperationException, so callers may rely only on those
 * fields and isHidden.
 */
package dralalio.launcher.shortcut

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import dralalio.launcher.shortcut.ShortcutInfo.ShortcutInfoHelper.getLabelText

/**
 * The first constructor argument is accepted but not kept.
 */
class ImmutableShortcutInfo(
    unused: Int,
    private val id: String,
    private val creationTime: Long,
    private val packageName: String,
    private val lastChanged: Long,
    private val flags: Int
) : ShortcutInfo {

    override fun getId(): String = id

    override fun getCreationTime(): Long = creationTime

    override fun getPackageName(): String = packageName

    override fun getLongLabel(): CharSequence? = throw UnsupportedOperationException()

    override fun getShortLabel(): CharSequence? = throw UnsupportedOperationException()

    override fun getActivity(): ComponentName = throw UnsupportedOperationException()

    override fun getLastChanged(): Long = lastChanged

    override fun getDisabledMessage(): CharSequence? = throw UnsupportedOperationException()

    override fun getIcon(density: Int): Drawable = throw UnsupportedOperationException()

    override fun getFlags(): Int = throw UnsupportedOperationException()

    override fun getIntents(): Array<Intent> = throw UnsupportedOperationException()

    override fun isEnabled(): Boolean = throw UnsupportedOperationException()

    override fun getCategories(): Set<String> = throw UnsupportedOperationException()

    override val isDynamic: Boolean
        get() = throw UnsupportedOperationException()

    override val isPinned: Boolean
        get() = throw UnsupportedOperationException()

    override val isDeclaredInManifest: Boolean
        get() = throw UnsupportedOperationException()

    override val label: String
        get() = getLabelText()

    /**
     * Bit value 2 of flags marks the shortcut hidden; for example flags 3 (binary 11) gives true
     * and flags 1 gives false.
     */
    override val isHidden: Boolean
        get() = (flags and 2) == 2
}
