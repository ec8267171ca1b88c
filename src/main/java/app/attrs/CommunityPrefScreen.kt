/*
 * Builds a hidden community sub-screen of link entries and attaches it under a parent preference
 * screen builder. buildScreen creates a nested builder for this screen's key, adds one item per
 * destination, then builds the screen and both adds it to the parent and returns it. Each click
 * handler opens a link or the share flow, logs one analytics event named after the entry, and
 * returns false.
 */
package app.attrs

import dralalio.launcher.R
import dralalio.launcher.core.Launcher
import dralalio.launcher.util.LinkUtils
import dralalio.launcher.util.ShareUtils

class CommunityPrefScreen(core: Launcher) : BasePrefScreen(
    core,
    "KEY_SCREEN_COMMUNITY"
) {

    override fun buildScreen(builder: PrefScreen.Builder): PrefScreen {
        // The nested builder takes the parent builder and this screen's key, so the finished
        // screen belongs beneath the parent.
        val screenBuilder = PrefScreen.Builder(builder, key)
        screenBuilder.setTitle(R.string.pref_category_community)
        screenBuilder.setIcon(R.drawable.ic_group_24dp)
        // The screen starts hidden, and nothing in this method makes it visible.
        screenBuilder.setVisible(false)

        // The Discord entry is only shown when this setting is explicitly true
        val showDiscord = launcher.prefs["show_discord_community"]
        // Comparing with true means a missing (null) setting hides the entry just as false does.
        if (showDiscord == true) {
            val discordItem = PrefItem("KEY_DISCORD")
            discordItem.setTitle(R.string.pref_discord)
            discordItem.setSummary(R.string.pref_discord_summary_new)
            discordItem.setIcon(R.drawable.ic_discord_logo_24dp)
            // Link entries pass the clicked row's view to openLink, and the analytics event is
            // logged only after that call returns.
            discordItem.setOnClickListener { _, holder ->
                LinkUtils.openLink(context, R.string.discord_link, holder.view)
                launcher.analytics.logEvent("pref_discord")
                false
            }
            screenBuilder.add(discordItem)
        }

        val twitterItem = PrefItem("KEY_TWITTER")
        twitterItem.setTitle(R.string.pref_twitter)
        twitterItem.setSummary(R.string.pref_twitter_summary)
        twitterItem.setIcon(R.drawable.ic_twitter_24dp)
        twitterItem.setOnClickListener { _, holder ->
            LinkUtils.openLink(context, R.string.twitter_link, holder.view)
            launcher.analytics.logEvent("pref_twitter")
            false
        }
        screenBuilder.add(twitterItem)

        val mediumItem = PrefItem("KEY_MEDIUM")
        mediumItem.setTitle(R.string.pref_medium)
        mediumItem.setSummary(R.string.pref_medium_summary)
        mediumItem.setIcon(R.drawable.ic_medium_24dp)
        // Unlike the other link entries, Medium resolves its URL string here and calls openUrl
        // without the row view.
        mediumItem.setOnClickListener { _, _ ->
            LinkUtils.openUrl(context, context.getString(R.string.medium_link))
            launcher.analytics.logEvent("pref_medium")
            false
        }
        screenBuilder.add(mediumItem)

        val telegramItem = PrefItem("KEY_TELEGRAM")
        telegramItem.setTitle(R.string.pref_telegram_group)
        telegramItem.setSummary(R.string.pref_telegram_group_summary)
        telegramItem.setIcon(R.drawable.ic_telegram)
        telegramItem.setOnClickListener { _, holder ->
            LinkUtils.openLink(context, R.string.telegram_discussion_group_link, holder.view)
            launcher.analytics.logEvent("pref_telegram")
            false
        }
        screenBuilder.add(telegramItem)

        val redditItem = PrefItem("KEY_REDDIT")
        redditItem.setTitle(R.string.pref_reddit)
        redditItem.setSummary(R.string.pref_reddit_summary)
        redditItem.setIcon(R.drawable.ic_reddit_24dp)
        redditItem.setOnClickListener { _, holder ->
            LinkUtils.openLink(context, R.string.reddit_link, holder.view)
            launcher.analytics.logEvent("pref_reddit")
            false
        }
        screenBuilder.add(redditItem)

        val shareItem = PrefItem("KEY_SHARE_APP")
        // The share entry sets no title, so its only visible text is this summary, resolved to a
        // string first.
        shareItem.setSummary(context.getString(R.string.pref_share))
        shareItem.setIcon(R.drawable.ic_share_24dp)
        shareItem.setOnClickListener { _, _ ->
            ShareUtils.shareApp(context)
            launcher.analytics.logEvent("pref_share")
            false
        }
        screenBuilder.add(shareItem)

        // The built screen is added to the parent builder and also returned, so the caller gets a
        // screen that is already attached.
        return screenBuilder.build().also { builder.add(it) }
    }
}
