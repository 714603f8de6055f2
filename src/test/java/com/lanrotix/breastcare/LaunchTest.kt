/*
 * Drives CheckSubscriptionActivity: which screen it opens for each subscription value, and what it
 * records and mails for a device it has not seen.
 */
package com.lanrotix.breastcare

import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.WebServer

class LaunchTest : AppTest() {
    /**
     * Returns the class name of the first screen the launcher starts.
     */
    private fun opens(subscription: String?): String? {
        // A fresh device per call keeps one case's record and started screens out of the next.
        newDevice()
        // Writing null removes the node, so opens(null) is a device with no record.
        database.getReference("users").child(device).child("subscription").setValue(subscription)
        val launcher = start(CheckSubscriptionActivity::class.java)
        return next(launcher).component?.className
    }

    @Test
    fun subscriptionChoosesTheFirstScreen() {
        assertEquals(MainActivity::class.java.name, opens("yes"))
        assertEquals(FreeFullAccessActivity::class.java.name, opens("no"))
        // A missing record leads to the offer just as "no" does.
        assertEquals(FreeFullAccessActivity::class.java.name, opens(null))
    }

    private fun mails(): List<String> =
        if (Files.exists(WebServer.MAILS)) Files.readString(WebServer.MAILS).split("\n\n").filter { "androidID: $device\n" in it }
        else emptyList()

    @Test
    fun newDeviceIsRecordedWithItsLocationAndMailed() {
        start(CheckSubscriptionActivity::class.java)
        // The record and the mail come later than the first screen, so the test waits up to 8 s.
        assertTrue(waitFor(8000) { mails().isNotEmpty() })
        @Suppress("UNCHECKED_CAST")
        val user = read("users/$device") as Map<String, Any>
        assertEquals("no", user["subscription"])
        assertEquals("Dublin", user["city"])
        assertEquals(53.3498, user["latitude"])
        assertEquals("Loopback Telecom", user["isp"])
        assertEquals(device, user["androidID"])
        // Another 500 ms, then single() proves only one mail went out for this device.
        runFor(500)
        val mail = mails().single()
        for (line in listOf("city: Dublin", "country: Ireland", "region: Leinster", "zip: D02",
                "timezone: Europe/Dublin", "currency: EUR", "ip: 127.0.0.1", "appVersion: 1.4")) {
            assertTrue(mail, "\n$line\n" in mail)
        }
    }

    @Test
    fun knownDeviceRecordsNothingNew() {
        database.getReference("users").child(device).child("subscription").setValue("yes")
        start(CheckSubscriptionActivity::class.java)
        // Long enough for any record or mail to appear; afterwards the record must still hold only
        // its subscription.
        runFor(6000)
        assertEquals(mapOf("subscription" to "yes"), read("users/$device"))
        assertTrue(mails().isEmpty())
    }
}
