/*
 * Opens ArticleActivity with fixed extras and follows the image load to success or failure.
 */
package com.lanrotix.breastcare

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ArticleTest : AppTest() {
    /**
     * Only the image file name varies; the rest of the address is fixed.
     */
    private fun open(image: String) = start(ArticleActivity::class.java, Intent(app, ArticleActivity::class.java)
        .putExtra("articleTitle", "Mammograms").putExtra("articleDescription", "An X-ray of the breast.")
        .putExtra("articleImage", "https://content.example/breast-care/images/$image"))

    @Test
    fun showsTheArticleAndItsImage() {
        val article = open("screening.png")
        assertEquals("Mammograms", article.view<TextView>(R.id.txtArticleTitle).text.toString())
        assertEquals("An X-ray of the breast.", article.view<TextView>(R.id.txtArticleDescription).text.toString())
        val progress = article.view<ProgressBar>(R.id.progressBar)
        // Checked straight after start: loadImage sets the bar visible before any reply can
        // arrive.
        assertEquals(View.VISIBLE, progress.visibility)
        assertTrue(waitFor { progress.visibility == View.GONE })
        // A drawable is present only if the success callback set the bitmap.
        assertNotNull(article.view<ImageView>(R.id.imgArticleImage).drawable)
    }

    @Test
    fun missingImageHidesTheProgressBar() {
        val article = open("missing.png")
        val progress = article.view<ProgressBar>(R.id.progressBar)
        assertTrue(waitFor { progress.visibility == View.GONE })
        // The error path hides the bar but leaves the image empty.
        assertNull(article.view<ImageView>(R.id.imgArticleImage).drawable)
    }
}
