package dralalio.launcher.icon

/**
 * An icon pack that can be chosen: its package ("~dots~" for the dots pack) and its name.
 */
class IconPackOption(private val packageName: String, private val label: String) {
    fun packageName(): String = packageName

    fun label(): String = label
}
