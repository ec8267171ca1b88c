/*
 * Declares the read-only view of a shortcut that both the immutable and the mutable implementation
 * provide. It also holds a helper that merges the two labels into one display string. Both
 * implementations compute their label property with getLabelText, so label text follows its
 * long-then-short fallback.
 */
package dralalio.launcher.shortcut

import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable

interface ShortcutInfo {
    fun getPackageName(): String
    fun getId(): String
    fun getLongLabel(): CharSequence?
    fun getShortLabel(): CharSequence?
    fun getActivity(): ComponentName
    fun getLastChanged(): Long
    fun getDisabledMessage(): CharSequence?
    fun getIcon(density: Int): Drawable
    fun getFlags(): Int
    fun getCreationTime(): Long
    fun getIntents(): Array<Intent>
    fun isEnabled(): Boolean
    fun getCategories(): Set<String>

    val isDynamic: Boolean
    val isPinned: Boolean
    val isDeclaredInManifest: Boolean

    val isHidden: Boolean

    /**
     * Never null; when both labels are missing, it is the empty string.
     */
    val label: String

    object ShortcutInfoHelper {
        /** The long label, else the short label, else an empty string. */
        fun ShortcutInfo.getLabelText(): String =
            getLongLabel()?.toString() ?: getShortLabel()?.toString().orEmpty()
    }
}
