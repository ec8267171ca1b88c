package dralalio.launcher.icon

/**
 * Names an icon pack by its package ("~dots~" for the built-in dots pack).
 */
interface IconPackKey {
    fun packageName(): String
}
