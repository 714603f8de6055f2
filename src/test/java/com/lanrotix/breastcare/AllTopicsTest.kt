/*
 * Checks the general-topic filter, the row order and that tapping a card opens its topic.
 */
package com.lanrotix.breastcare

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AllTopicsTest : AppTest() {
    @Test
    fun listsEveryGeneralTopicAndOpensOne() {
        val titles = listOf("Self-care", "Awareness month", "Screening", "Nutrition", "Exercise")
        // Writes keys t0 to t4; only index 1, "Awareness month", is "seasonal", so it must be left
        // out.
        database.getReference("topic").setValue(titles.withIndex().associate { (i, title) ->
            "t$i" to mapOf("topicTitle" to title, "topicType" to if (i == 1) "seasonal" else "general")
        })
        val topics = start(AllTopicsActivity::class.java)
        val list = topics.view<RecyclerView>(R.id.recyclerViewAllTopics)
        // The database answers asynchronously, so the test waits for the count rather than reading
        // it at once.
        waitFor { list.adapter!!.itemCount == 4 }
        assertEquals(listOf("Self-care", "Screening", "Nutrition", "Exercise"), rows(list))
        // Position 3 of the filtered list is "Exercise".
        row(list, 3).performClick()
        val topic = next(topics)
        assertEquals(TopicActivity::class.java.name, topic.component!!.className)
        assertEquals("Exercise", topic.getStringExtra("topicTitle"))
        topics.view<View>(R.id.btnBack).performClick()
        assertTrue(topics.isFinishing)
    }
}
