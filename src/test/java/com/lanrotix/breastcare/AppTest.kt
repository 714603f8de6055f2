/*
 * Base class for the Robolectric tests. Each test starts WebServer, clears the database and gets a
 * fresh ANDROID_ID. The helpers pump the main looper while real time passes, so database and
 * network replies from other threads can land. They also read started intents, database values and
 * list rows.
 */
package com.lanrotix.breastcare

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import standin.WebServer

/**
 * What the tests share: the web stand-in running, a new device id, an empty database, and ways
 * to let the app's own threads and the main looper run.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val database get() = Firebase.database
    lateinit var device: String

    @Before
    fun startApp() {
        WebServer.start()
        // Clearing the root gives each test an empty database, whatever an earlier test wrote.
        database.getReference("").setValue(null)
        newDevice()
    }

    /** A device id of its own, and nothing left that an earlier screen started. */
    fun newDevice() {
        // nanoTime gives each call a different id, so users/<device> records of earlier calls are
        // never reused.
        device = "device${System.nanoTime()}"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        // The 200 ms let screens from before settle; the loop then drains the started-activity
        // queue so next() sees only new starts.
        runFor(200)
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** Runs the main looper while real time passes, until done() holds or the time is out. */
    fun waitFor(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (true) {
            // idleFor advances the paused main looper's clock and runs tasks due within it; the
            // sleep lets background threads deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    fun runFor(millis: Long) {
        // done() never holds, so this always runs the whole time.
        waitFor(millis) { false }
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The next activity that this one started, waiting for it. */
    fun next(activity: Activity): Intent {
        var intent: Intent? = null
        // The also block keeps the intent it found, because reading nextStartedActivity removes it
        // from the queue.
        waitFor { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent ?: throw AssertionError("${activity.javaClass.simpleName} started nothing")
    }

    fun read(path: String): Any? {
        var value: Any? = null
        var read = false
        // One read only; onCancelled leaves read false, so waitFor runs out and null is returned.
        database.getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value
                read = true
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        waitFor { read }
        return value
    }

    /** A list's row at that position, bound as the list binds one that it shows. */
    fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    fun rows(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).map { texts(row(list, it)).joinToString(" ") }

    /**
     * Depth-first: children of a ViewGroup are visited in index order, and views that are not text
     * or groups add nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.text.isNullOrEmpty()) emptyList() else listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
