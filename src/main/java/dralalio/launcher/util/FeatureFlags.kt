package dralalio.launcher.util

object FeatureFlags {
    /** The notification listener handles its callbacks on the thread that delivers them. */
    const val MAIN_THREAD = true
    const val CLEARTEXT_NETWORK = true
    const val CONTENT_URI_WITHOUT_PERMISSION = true
    const val CREDENTIAL_PROTECTED_WHILE_LOCKED = true
    const val WIDGET_RECONFIGURATION = true
}
