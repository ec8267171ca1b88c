package dralalio.launcher.core

/**
 * The launcher as the settings screens see it: the saved preferences by key and the analytics log.
 */
interface Launcher {
    val prefs: Map<String, *>
    val analytics: Analytics
}
