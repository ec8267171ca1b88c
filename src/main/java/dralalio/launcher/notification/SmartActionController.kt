package dralalio.launcher.notification

import android.media.session.MediaController
import android.media.session.MediaSessionManager
import common.logThrowable

/**
 * Follows the shown actions and the active media sessions, and tells its listener which shown
 * actions belong to an app that plays media.
 */
class SmartActionController(private val service: NotificationListener) {
    var listener: Listener? = null
    private val shown = LinkedHashMap<String, SmartAction>()
    private var sessions: List<MediaController> = emptyList()

    interface Listener {
        fun onMediaActionsChanged(actions: List<SmartAction>)
    }

    private fun sessionManager(): MediaSessionManager = service.getSystemService(MediaSessionManager::class.java)

    /** Registers the listener service for the active media sessions and takes the current ones. */
    fun start() {
        val component = NotificationListener.getComponentName(service)
        try {
            sessionManager().addOnActiveSessionsChangedListener(service, component, service.handler)
            setMediaSessions(sessionManager().getActiveSessions(component))
        } catch (e: SecurityException) {
            // The listener is not enabled in the settings.
            logThrowable(e)
        }
    }

    fun stop() {
        sessionManager().removeOnActiveSessionsChangedListener(service)
        shown.clear()
        setMediaSessions(emptyList())
    }

    fun setSmartActionState(action: SmartAction, on: Boolean) {
        if (on) shown[action.key] = action else shown.remove(action.key)
        if (playsMedia(action)) {
            notifyListener()
        }
    }

    fun setMediaSessions(sessions: List<MediaController>) {
        this.sessions = sessions.toList()
        notifyListener()
    }

    private fun playsMedia(action: SmartAction): Boolean =
        sessions.any { it.packageName == action.notification.packageName }

    private fun notifyListener() {
        listener?.onMediaActionsChanged(shown.values.filter(::playsMedia))
    }
}
