/*
 * Seeds topics and a featured topic, starts MainActivity and checks the home screen. The checks
 * cover the lists, the subscription preference and banner, where buttons and cards lead, the more
 * menu, geolocation into Constants and push messages reaching the home screen's log.
 */
package com.lanrotix.breastcare

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import standin.WebServer

class HomeTest : AppTest() {
    /**
     * Builds one topic node as the database holds it.
     */
    private fun topic(title: String, type: String) = mapOf("topicTitle" to title, "topicType" to type)
    private fun article(n: Int) = mapOf("articleTitle" to "Article $n", "articleImage" to "image$n",
        "articleDescription" to "About $n")

    private fun home(): MainActivity {
        // Five topics, one "seasonal"; the home list shows only the first three general ones, so
        // "Exercise" is left out.
        database.getReference("topic").setValue(mapOf("t1" to topic("Self-care", "general"),
            "t2" to topic("Awareness month", "seasonal"), "t3" to topic("Screening", "general"),
            "t4" to topic("Nutrition", "general"), "t5" to topic("Exercise", "general")))
        // Six featured articles, of which the home list shows five.
        database.getReference("topicFeatured").setValue(mapOf("topicTitle" to "Know your breasts",
            "articles" to (1..6).associate { "f$it" to article(it) }))
        val home = start(MainActivity::class.java)
        // A featured count of 5 marks the asynchronous load as complete before the tests look at
        // the screen.
        waitFor { home.view<RecyclerView>(R.id.recyclerViewFeaturedArticles).adapter!!.itemCount == 5 }
        return home
    }

    @Test
    fun showsGeneralTopicsAndFeaturedArticles() {
        val home = home()
        assertEquals(listOf("Self-care", "Screening", "Nutrition"), rows(home.view(R.id.recyclerViewTopics)))
        assertEquals("Know your breasts", home.view<TextView>(R.id.txtFeaturedTopic).text.toString())
        assertEquals((1..5).map { "Article $it" }, rows(home.view(R.id.recyclerViewFeaturedArticles)))
        // Opening home writes users/<device>/lastUsed.
        assertNotNull(read("users/$device/lastUsed"))
    }

    @Test
    fun subscriptionSetsThePreferenceAndTheBanner() {
        // Written before home starts, so the first state the screen reads is "yes".
        val subscription = database.getReference("users").child(device).child("subscription")
        subscription.setValue("yes")
        val home = home()
        val preferences = PreferenceManager.getDefaultSharedPreferences(home)
        assertTrue(preferences.getBoolean("VHSubscriptionStatus", false))
        assertEquals(View.GONE, home.view<View>(R.id.viewUpgrade).visibility)
        // Changed while home runs: the preference and banner flip, so home keeps listening instead
        // of reading once.
        subscription.setValue("no")
        runFor(100)
        // The default is true, so false proves a value was written.
        assertFalse(preferences.getBoolean("VHSubscriptionStatus", true))
        assertEquals(View.VISIBLE, home.view<View>(R.id.viewUpgrade).visibility)
    }

    @Test
    fun buttonsAndCardsOpenTheirScreens() {
        val home = home()
        home.view<View>(R.id.btnSearch).performClick()
        assertEquals(SearchActivity::class.java.name, next(home).component!!.className)
        home.view<View>(R.id.btnAllTopics).performClick()
        assertEquals(AllTopicsActivity::class.java.name, next(home).component!!.className)
        home.view<View>(R.id.crdUpgrade).performClick()
        assertEquals(AccessAllArticlesActivity::class.java.name, next(home).component!!.className)
        // Row 1 of the general topics t1, t3, t4 is "Screening".
        row(home.view(R.id.recyclerViewTopics), 1).performClick()
        val topic = next(home)
        assertEquals(TopicActivity::class.java.name, topic.component!!.className)
        assertEquals("Screening", topic.getStringExtra("topicTitle"))
        // Row 2 is the third featured article, whose extras end in 3.
        row(home.view(R.id.recyclerViewFeaturedArticles), 2).performClick()
        val article = next(home)
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        assertEquals("Article 3", article.getStringExtra("articleTitle"))
        assertEquals("image3", article.getStringExtra("articleImage"))
        assertEquals("About 3", article.getStringExtra("articleDescription"))
    }

    @Test
    fun moreMenuOpensAboutAndTheStore() {
        val home = home()
        home.view<View>(R.id.btnMore).performClick()
        // Robolectric records the last popup; its click listener is called directly instead of
        // tapping a menu row.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val listener = shadowOf(popup).onMenuItemClickListener
        listener.onMenuItemClick(popup.menu.findItem(R.id.menuAbout))
        assertEquals(AboutActivity::class.java.name, next(home).component!!.className)
        listener.onMenuItemClick(popup.menu.findItem(R.id.menuRateUs))
        val store = next(home)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.lanrotix.breastcare"), store.data)
    }

    @Test
    fun geolocationFillsConstantsOnlyOnSuccess() {
        // Reset so that waitFor can see a new value arrive.
        Constants.CITY = ""
        start(MainActivity::class.java)
        assertTrue(waitFor { Constants.CITY == "Dublin" })
        assertEquals("Europe/Dublin", Constants.TIMEZONE)
        assertEquals(-6.2603, Constants.LONGITUDE, 0.0)
        val known = WebServer.geolocations
        // A temporary file with only the first line of the known file, after which the lookup must
        // leave Constants as they were.
        WebServer.geolocations = Files.createTempFile("geolocation", ".tsv")
        Files.writeString(WebServer.geolocations, Files.readAllLines(known)[0] + "\n")
        try {
            Constants.CITY = "Before"
            start(MainActivity::class.java)
            runFor(2000)
            assertEquals("Before", Constants.CITY)
        } finally {
            // Restored in finally so later tests see the full file even if an assertion fails.
            WebServer.geolocations = known
        }
    }

    @Test
    fun pushDataMessageReachesTheHomeScreen() {
        start(MainActivity::class.java)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // onMessageReceived is called directly; the home screen must log "Data: New article" under
        // the "ActivityMain" tag.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("message", "New article").build())
        assertTrue(waitFor { ShadowLog.getLogsForTag("ActivityMain").any { it.msg == "Data: New article" } })
    }
}
