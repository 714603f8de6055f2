/*
 * Drives SearchActivity against the articles that WebServer serves. Once six rows load, it filters
 * them by typed text, checks which screen a tapped match opens, and checks that empty text
 * restores every row. The second test points the content server at another folder so the load
 * fails, and expects a toast, a hidden loader and an empty list.
 */
package com.lanrotix.breastcare

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.nio.file.Paths
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import standin.WebServer

class SearchTest : AppTest() {
    @Test
    fun filtersTheLoadedArticlesAndOpensThem() {
        val search = start(SearchActivity::class.java)
        val list = search.view<RecyclerView>(R.id.recyclerViewSearch)
        assertTrue(waitFor { list.adapter!!.itemCount == 6 })
        val all = rows(list)
        assertEquals("How to check your breasts each month", all[0])
        val field = search.view<EditText>(R.id.editTextSearch)
        // Upper-case text still finds the lower-case title, so the filter ignores case.
        field.setText("MAMMOGRAM")
        assertEquals(listOf("What a mammogram is like"), rows(list))
        row(list, 0).performClick()
        assertEquals(ArticleActivity::class.java.name, next(search).component!!.className)
        field.setText("screening")
        assertEquals(listOf("When to start screening"), rows(list))
        row(list, 0).performClick()
        assertEquals(AccessAllArticlesActivity::class.java.name, next(search).component!!.className)
        field.setText("no such article")
        assertEquals(emptyList<String>(), rows(list))
        field.setText("")
        assertEquals(all, rows(list))
        search.view<View>(R.id.btnBack).performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun aFailedLoadClosesTheLoaderAndSaysSo() {
        // content is static and is read by every later request, so finally restores it even when
        // an assertion fails.
        WebServer.content = Paths.get("target/no-content")
        try {
            val search = start(SearchActivity::class.java)
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
            assertEquals(app.getString(R.string.search_failed), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, search.view<View>(R.id.layoutSearchLoader).visibility)
            assertEquals(0, search.view<RecyclerView>(R.id.recyclerViewSearch).adapter!!.itemCount)
        } finally {
            WebServer.content = Paths.get("stubs/content")
        }
    }
}
