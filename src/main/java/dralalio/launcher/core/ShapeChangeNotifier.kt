package dralalio.launcher.core

/**
 * Tells the launcher that its icon shape is changing.
 */
object ShapeChangeNotifier {
    /** The icons drawn in the old shape are dropped, so none of them is shown again. */
    fun notifyChange(host: LauncherHost) {
        host.iconLoader().clear(null)
    }
}
