/*
 * Runs the home screen activity and acts as the hub that other classes reach through several
 * interfaces: list items ask it for data, icons and notification dots, and settings screens ask it
 * for preferences. onCreate builds the preferences, data, database and icon pieces in dependency
 * order, then the home ListView, whose adapter showHome and showPrefScreen replace. Notification
 * callbacks refresh whichever adapter the list holds, and onDestroy unhooks the listener and
 * cancels the coroutine scope.
 */
package dralalio.launcher.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.preference.PreferenceManager
import android.widget.BaseAdapter
import android.widget.ListView
import app.attrs.ItemAdapter
import app.attrs.ListItem
import app.attrs.PrefScreen
import app.attrs.TopPaddingItem
import common.GroupIndex
import common.IconPackRepository
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogManager
import dralalio.launcher.dialog.SheetPresenter
import dralalio.launcher.icon.IconLoader
import dralalio.launcher.icon.IconManager
import dralalio.launcher.notification.NotificationGroups
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.SmartAction
import dralalio.launcher.savesystem.Database
import dralalio.launcher.shortcut.ShortcutManager
import dralalio.launcher.shortcut.ShortcutPinner
import dralalio.launcher.text.FontManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The launcher's home screen: it creates the program's parts, holds them and shows the home list.
 */
class LauncherActivity : Activity(), LauncherCore, Launcher, LauncherHost,
    NotificationListener.ListenerCallback, CoroutineScope by MainScope() {
    private lateinit var preferences: SharedPreferences
    private lateinit var data: LauncherData
    private lateinit var iconManager: IconManager
    private lateinit var iconLoader: IconLoader
    private val sheetPresenter = SheetPresenter(this)
    private val dialogManager = DialogManager(this)
    /**
     * This is lazy because homeList is only set in onCreate; reading navigation before then
     * throws, since homeList is lateinit.
     */
    private val navigation by lazy { Navigation(this, homeList) }
    private val fontManager = FontManager(this)
    lateinit var homeList: ListView
        private set
    /** The saved shortcuts, in the app's files. */
    lateinit var database: Database
    val shortcutManager by lazy { ShortcutManager(this, ShortcutPinner(this)) }
    /** The ids of the pinned shortcuts that committed shortcut changes told the launcher of. */
    val pinnedShortcuts = linkedSetOf<Int>()

    override val context: Context
        get() = this

    fun appContext(): Context = applicationContext

    override fun preferences(): SharedPreferences = preferences

    override fun data(): LauncherData = data

    override val prefs: Map<String, *> get() = preferences.all

    override val analytics = Analytics()

    /** Shows a settings screen's rows in the launcher's list. */
    fun showPrefScreen(screen: PrefScreen) = screen.showIn(homeList)

    override fun sheetPresenter(): SheetPresenter = sheetPresenter

    override fun iconManager(): IconManager = iconManager

    override fun iconLoader(): IconLoader = iconLoader

    /**
     * Invalidating makes the list ask its adapter for each visible row again; ItemAdapter
     * recreates the row, so AppItem fetches its icon from the loader anew.
     */
    override fun redrawIcons() = homeList.invalidateViews()

    fun dialogManager(): DialogManager = dialogManager

    fun navigation(): Navigation = navigation

    fun fontManager(): FontManager = fontManager

    /** The removed notifications last handed over, with their removal reasons. */
    var smartActions: List<SmartAction> = emptyList()
        private set
    /** The shown notifications of the apps that play media. */
    var mediaActions: List<SmartAction> = emptyList()
        private set

    override fun onSmartActionsUpdated(newSmartActions: List<SmartAction>) { smartActions = newSmartActions }

    override fun onMediaActionsChanged(actions: List<SmartAction>) { mediaActions = actions }

    /**
     * The cast holds for both adapters this list gets, ItemAdapter and the one PrefScreen.showIn
     * sets, since each extends BaseAdapter; the refresh redraws rows, so dots are looked up again.
     */
    override fun onGroupsChanged(groups: NotificationGroups) = (homeList.adapter as BaseAdapter).notifyDataSetChanged()

    override fun onGroupChanged(index: GroupIndex) = (homeList.adapter as BaseAdapter).notifyDataSetChanged()

    /** An app has a dot while the notification listener holds a group for it. */
    override fun notificationDot(componentName: ComponentName?): Drawable? {
        // A null component returns null at once; otherwise the lookup key pairs the app's package
        // with the user this process runs as.
        val index = GroupIndex(componentName?.packageName ?: return null, Process.myUserHandle())
        val groups = NotificationListener.getInstance()?.notificationGroups
        return if (groups?.getGroup(index) != null) getDrawable(R.drawable.notification_dot) else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: data and iconManager read preferences, iconLoader comes from iconManager,
        // and showHome needs both homeList and data.
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        data = LauncherData(this, preferences)
        database = Database(filesDir)
        iconManager = IconManager(this, preferences, IconPackRepository(this))
        iconLoader = iconManager.createIconLoader()
        homeList = ListView(this)
        setContentView(homeList)
        showHome()
        // The callback is registered last, after homeList has an adapter, because the group
        // callbacks cast and refresh that adapter.
        NotificationListener.updateCallback(this)
    }

    /** The home list: the top padding, then the favorite apps. */
    fun showHome() {
        // The padding row comes first, its height read from the home_top_padding dimension,
        // followed by the favorites in their saved order.
        val padding = TopPaddingItem(this, resources.getDimensionPixelSize(R.dimen.home_top_padding))
        homeList.adapter = ItemAdapter(listOf<ListItem>(padding) + data.favorites().apps())
    }

    override fun onDestroy() {
        // cancel ends the MainScope and stops coroutines launched from this activity; the listener
        // callback is then cleared so it gets no more updates.
        cancel()
        NotificationListener.clearCallback()
        super.onDestroy()
    }
}
