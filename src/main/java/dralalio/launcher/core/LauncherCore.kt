package dralalio.launcher.core

/**
 * The launcher as the list items and selection modes see it.
 */
interface LauncherCore {
    fun data(): LauncherData
}
