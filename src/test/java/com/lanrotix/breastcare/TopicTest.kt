/*
 * Seeds the in-memory database with three articles, two of them under the topic Screening, then
 * opens TopicActivity for that topic. The tests check that only that topic's articles are listed,
 * and that an article without free opens AccessAllArticlesActivity until the VHSubscriptionStatus
 * preference is true. They also check that later writes to the database reach the list.
 */
package com.lanrotix.breastcare

import android.content.Intent
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TopicTest : AppTest() {
    /**
     * A null free is dropped when the map is stored, so that article has no free child at all.
     */
    private fun article(title: String, topic: String, free: String?) = mapOf("articleTitle" to title,
        "articleTopic" to topic, "articleImage" to "$title.png", "articleDescription" to "About $title", "free" to free)

    private fun screening(): Pair<TopicActivity, RecyclerView> {
        // Replacing the whole articles node gives each test exactly these three, whatever earlier
        // tests wrote to the process-wide tree; a1 and a3 match the topic, so two rows are
        // expected.
        database.getReference("articles").setValue(mapOf("a1" to article("Mammograms", "Screening", "yes"),
            "a2" to article("Nutrition basics", "Nutrition", "yes"), "a3" to article("When to start", "Screening", null)))
        val topic = start(TopicActivity::class.java, Intent(app, TopicActivity::class.java).putExtra("topicTitle", "Screening"))
        val list = topic.view<RecyclerView>(R.id.recyclerViewArticles)
        waitFor { list.adapter!!.itemCount == 2 }
        return topic to list
    }

    @Test
    fun listsOnlyThatTopicsArticles() {
        val (topic, list) = screening()
        assertEquals("Screening", topic.view<TextView>(R.id.txtTopicTitle).text.toString())
        // The expected order is that of the keys, a1 then a3.
        assertEquals(listOf("Mammograms", "When to start"), rows(list))
        topic.view<android.view.View>(R.id.btnBack).performClick()
        assertTrue(topic.isFinishing)
    }

    @Test
    fun lockedArticlesOpenOnlyForSubscribers() {
        val (topic, list) = screening()
        row(list, 0).performClick()
        val free = next(topic)
        assertEquals(ArticleActivity::class.java.name, free.component!!.className)
        assertEquals("Mammograms", free.getStringExtra("articleTitle"))
        assertEquals("Mammograms.png", free.getStringExtra("articleImage"))
        assertEquals("About Mammograms", free.getStringExtra("articleDescription"))
        row(list, 1).performClick()
        assertEquals(AccessAllArticlesActivity::class.java.name, next(topic).component!!.className)

        // commit writes synchronously, so the flag is stored before the next click reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("VHSubscriptionStatus", true).commit()
        row(list, 1).performClick()
        val locked = next(topic)
        assertEquals(ArticleActivity::class.java.name, locked.component!!.className)
        assertEquals("When to start", locked.getStringExtra("articleTitle"))
    }

    @Test
    fun listFollowsTheDatabase() {
        val (_, list) = screening()
        val articles = database.getReference("articles")
        articles.child("a0").setValue(article("Self-exam", "Screening", null))
        articles.child("a3").child("articleTitle").setValue("When to begin")
        articles.child("a1").child("articleTopic").setValue("Nutrition")
        // a0 sorts before a3 and a1 leaves the topic, so the list becomes a0's title followed by
        // a3's new one.
        waitFor { rows(list) == listOf("Self-exam", "When to begin") }
        assertEquals(listOf("Self-exam", "When to begin"), rows(list))
        articles.child("a0").setValue(null)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("When to begin"), rows(list))
    }
}
