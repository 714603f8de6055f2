/*
 * Starts AboutActivity and checks the version text, both page buttons and close.
 */
package com.lanrotix.breastcare

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AboutTest : AppTest() {
    @Test
    fun showsTheVersionAndOpensThePages() {
        val about = start(AboutActivity::class.java)
        assertEquals("Version 1.4", about.view<TextView>(R.id.txtVersion).text.toString())
        // Pairs each button with the string resource whose parsed URI its ACTION_VIEW intent must
        // carry.
        for ((button, page) in listOf(R.id.btnPrivacyPolicy to R.string.privacy_policy_url,
                R.id.btnTermsOfService to R.string.terms_of_service_url)) {
            about.view<View>(button).performClick()
            val intent = next(about)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(app.getString(page)), intent.data)
        }
        about.view<View>(R.id.btnClose).performClick()
        // Close goes through onBackPressed, so the screen has to be finishing.
        assertTrue(about.isFinishing)
    }
}
