package dralalio.launcher.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.ListView
import app.attrs.ItemAdapter
import app.attrs.ListItem
import app.attrs.TopPaddingItem
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The launcher's home screen: it creates the program's parts, holds them and shows the home list.
 */
class LauncherActivity : Activity(), LauncherCore, DialogHost, CoroutineScope by MainScope() {
    private lateinit var preferences: SharedPreferences
    private lateinit var data: LauncherData
    lateinit var homeList: ListView
        private set

    override val context: Context
        get() = this

    fun appContext(): Context = applicationContext

    fun preferences(): SharedPreferences = preferences

    override fun data(): LauncherData = data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        data = LauncherData(this, preferences)
        homeList = ListView(this)
        setContentView(homeList)
        showHome()
    }

    /** The home list: the top padding, then the favorite apps. */
    fun showHome() {
        val padding = TopPaddingItem(this, resources.getDimensionPixelSize(R.dimen.home_top_padding))
        homeList.adapter = ItemAdapter(listOf<ListItem>(padding) + data.favorites().apps())
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
