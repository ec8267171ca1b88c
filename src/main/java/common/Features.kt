package common

/**
 * Switches for the features that are still being tried.
 */
object Features {
    /** Removed notifications reach the launcher as smart actions, with the reason of their removal. */
    private const val SMART_EXPERIMENTAL = true

    fun isSmartExperimentalEnabled(): Boolean = SMART_EXPERIMENTAL
}
