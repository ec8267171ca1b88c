package dralalio.launcher.core

/**
 * The launcher as the settings screens see it: the saved preferences by key, the analytics log and
 * its context.
 */
interface Launcher : DialogHost {
    val prefs: Map<String, *>
    val analytics: Analytics
}
