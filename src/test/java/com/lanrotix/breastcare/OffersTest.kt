/*
 * Checks both offer screens: the store button only opens the subscriptions page, and close leads
 * home from one and back from the other.
 */
package com.lanrotix.breastcare

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OffersTest : AppTest() {
    /**
     * Shared check: the store intent is right and, after 200 ms, no subscription was written for
     * the device.
     */
    private fun startsTheStoreOnly(offer: Activity) {
        offer.view<View>(R.id.btnStartFreeTrial).performClick()
        val store = next(offer)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/account/subscriptions?package=com.lanrotix.breastcare"), store.data)
        runFor(200)
        assertNull(read("users/$device/subscription"))
    }

    @Test
    fun freeFullAccessClosesToTheHomeScreen() {
        val offer = start(FreeFullAccessActivity::class.java)
        startsTheStoreOnly(offer)
        offer.view<View>(R.id.btnClose).performClick()
        // The first-screen offer starts home and finishes.
        assertEquals(MainActivity::class.java.name, next(offer).component!!.className)
        assertTrue(offer.isFinishing)
    }

    @Test
    fun accessAllArticlesClosesBack() {
        val offer = start(AccessAllArticlesActivity::class.java)
        startsTheStoreOnly(offer)
        offer.view<View>(R.id.btnClose).performClick()
        assertTrue(offer.isFinishing)
        // The locked-article offer finishes and starts nothing.
        assertNull(shadowOf(offer).nextStartedActivity)
    }
}
