/*
 * Runs the app as a user would. It fills the database from stubs/database.json and starts the
 * launch intent. Each screen started is built in turn and finished ones are torn down. It stops
 * after 6 s with no new screen and prints the last screen's visible texts. It uses Robolectric and
 * WebServer like the tests, but keeps its own loop.
 */
package com.lanrotix.breastcare

import android.app.Activity
import android.provider.Settings
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import standin.WebServer

/**
 * The start (README): opens the app as a user does, with Robolectric as its host and the
 * stand-ins in stubs/ as its servers, then prints the screen that it settles on.
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        WebServer.start()
        val app = RuntimeEnvironment.getApplication()
        // An ANDROID_ID is set only when none exists, so one already set is kept.
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1a7c3e9b2d4e60")
        }
        val data = JSONObject(File("stubs/database.json").readText())
        // Each top-level key of the JSON is written as its own database node, with nested objects
        // turned into maps.
        data.keys().forEach { Firebase.database.getReference(it).setValue(toValue(data.get(it))) }

        // The intent a home-screen tap would send; later starts are taken from the
        // started-activity queue.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        val open = mutableListOf<ActivityController<out Activity>>()
        var quietSince = System.currentTimeMillis()
        // Long enough for a new device's record (3 s) and mail (5 s) to go out.
        while (System.currentTimeMillis() - quietSince < 6000) {
            if (intent != null) {
                // The class comes from the intent's component, so every start must name an
                // explicit activity.
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                open += Robolectric.buildActivity(type, intent).setup()
                activity = open.last().get()
                quietSince = System.currentTimeMillis()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A screen that has finished is destroyed, as the system does.
            open.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); open -= it }
            Thread.sleep(20)
            // Null when nothing new was started this round, which lets the quiet time run.
            intent = shadowOf(app).nextStartedActivity
        }
        println("On screen: ${activity!!.javaClass.simpleName}")
        print(activity.window.decorView)
    }

    /**
     * JSONObjects become maps, key by key and depth first; every other value is passed on as it
     * is.
     */
    private fun toValue(json: Any): Any =
        if (json is JSONObject) json.keys().asSequence().associateWith { toValue(json.get(it)) } else json

    private fun print(view: android.view.View) {
        // A hidden view skips its whole subtree, so only what is visible is printed.
        if (view.visibility != android.view.View.VISIBLE) return
        if (view is android.widget.TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
