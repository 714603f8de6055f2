/*
 * Routes the launch screen by a per-device subscription flag in Firebase Realtime Database, and
 * records install details for devices seen for the first time. onCreate starts three asynchronous
 * jobs at once: an IP geolocation lookup that fills the shared Constants object, a one-time read
 * of users/<Android ID> that decides whether the device is new, and a live listener on that
 * record's subscription child that opens the next screen. For new devices, timers read Constants a
 * few seconds later to post an install notice and write the user record, so those values are
 * whatever the lookup has stored by then.
 */
package com.lanrotix.breastcare

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.lanrotix.breastcare.databinding.ActivityCheckSubscriptionBinding
import org.json.JSONException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class CheckSubscriptionActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "ActivityCheck"
    }

    private lateinit var binding: ActivityCheckSubscriptionBinding
    /**
     * Held so that onDestroy can detach the same listener that checkSubscription registered; a
     * Firebase value listener keeps receiving changes until it is removed.
     */
    private var subscriptionListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.d(TAG, "Android ID: ${getAndroidID()}")

        // These calls return at once, and their callbacks can finish in any order, so the
        // subscription check does not wait for the geolocation lookup or the new-user read.
        getGeoLocation()
        isNewUser()
        checkSubscription()
    }

    /**
     * ANDROID_ID is the key of this device's record under users in the database, and it is also
     * sent in the install notice.
     */
    private fun getAndroidID(): String = Settings.Secure.getString(
        contentResolver, Settings.Secure.ANDROID_ID
    )

    /**
     * Requests IP-based location from ip-api with an explicit field list, and copies the result
     * into Constants in Volley's response callback, which runs on the main thread.
     */
    private fun getGeoLocation() {
        val url = "http://ip-api.com/json/?fields=status,message,continent," +
                "country,countryCode,region,regionName,city,zip,lat,lon,timezone,currency,isp,org,as,query"
        val queue = Volley.newRequestQueue(this)

        val jsonRequest = object : JsonObjectRequest(
            Method.GET, url, null,
            { response ->
                try {
                    // Only a status of success fills Constants. A missing field throws
                    // JSONException, which is swallowed below and keeps the assignments made
                    // before it. Any other status or a network error leaves the defaults in place.
                    if (response.getString("status") == "success") {

                        // ASSIGNING CONSTANT VALUES
                        Constants.CITY = response.getString("city")
                        Constants.CONTINENT = response.getString("continent")
                        Constants.COUNTRY = response.getString("country")
                        Constants.CURRENCY = response.getString("currency")
                        Constants.IP = response.getString("query")
                        Constants.ISP = response.getString("isp")
                        Constants.LATITUDE = response.getDouble("lat")
                        Constants.LONGITUDE = response.getDouble("lon")
                        Constants.REGION = response.getString("regionName")
                        Constants.TIMEZONE = response.getString("timezone")
                        Constants.ZIP = response.getString("zip")

                        Log.d(TAG, "City: ${Constants.CITY}")
                        Log.d(TAG, "Continent: ${Constants.CONTINENT}")
                        Log.d(TAG, "Country: ${Constants.COUNTRY}")
                        Log.d(TAG, "Currency: ${Constants.CURRENCY}")
                        Log.d(TAG, "IP: ${Constants.IP}")
                        Log.d(TAG, "ISP: ${Constants.ISP}")
                        Log.d(TAG, "Latitude: ${Constants.LATITUDE}")
                        Log.d(TAG, "Longitude: ${Constants.LONGITUDE}")
                        Log.d(TAG, "Region: ${Constants.REGION}")
                        Log.d(TAG, "Timezone: ${Constants.TIMEZONE}")
                        Log.d(TAG, "Zip: ${Constants.ZIP}")
                    }
                } catch (e: JSONException) {
                }
            }, {
                Log.d(TAG, "Failed to fetch data.")
            }) {

            // Volley sends these headers with the GET; the request itself has no body.
            override fun getHeaders(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["User-agent"] = "java-ipapi-client"
                return params
            }
        }

        queue.add(jsonRequest)
    }

    /**
     * Decides newness with a single read of the whole users/<Android ID> record. Any stored value,
     * even a record holding only a subscription child, counts as returning, so the install work
     * below runs only while the record is absent.
     */
    private fun isNewUser() {
        val databaseRef = Firebase.database.getReference("users").child(getAndroidID())
        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.value != null) {
                    Log.d(TAG, "This is a returning user")
                } else {
                    Log.d(TAG, "This is a new user")
                    // A non-daemon timer thread keeps running after the activity finishes; the
                    // cancel call inside run ends it after its one task.
                    val timer = Timer("timerCheckSubscription", false)
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // Constants are read when this task fires, 5000 ms after the database
                            // answer, not when the geolocation request completes.
                            val country = Constants.COUNTRY
                            val city = Constants.CITY
                            val region = Constants.REGION
                            val zip = Constants.ZIP
                            val continent = Constants.CONTINENT
                            val timezone = Constants.TIMEZONE
                            val currency = Constants.CURRENCY
                            val androidID = getAndroidID()
                            val handset = getHandset()
                            val osVersion = "Android " + Build.VERSION.RELEASE
                            val ip = Constants.IP
                            val isp = Constants.ISP
                            if (handset != null) {
                                shootInstallationEmail(
                                    country, BuildConfig.VERSION_NAME,
                                    city, region, zip,
                                    continent, timezone, currency,
                                    androidID, handset, osVersion, ip, isp
                                )
                            }
                            timer.cancel()
                        }
                    }, 5000)
                    // Scheduled right after the email timer, so the record is written about 3 s
                    // after the read, ahead of the 5 s email task.
                    saveGeoLocation()
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Log.d(TAG, "Failed to read value", error.toException())
            }
        })
    }

    /**
     * Avoids repeating the maker when the model already starts with it. For maker Q, model "Q M5"
     * gives "Q M5", and model "M5" also gives "Q M5". The test is case-sensitive.
     */
    fun getHandset(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            manufacturer + " " + model
        }
    }

    /**
     * Posts the install details as form fields. The success callback ignores the response body,
     * and a failure is only logged.
     */
    private fun shootInstallationEmail(
        country: String, appVersion: String, city: String,
        region: String, zip: String, continent: String,
        timezone: String, currency: String, androidID: String,
        handset: String, osVersion: String, ip: String,
        isp: String
    ) {
        val url = "https://install-notify.example/breast-care/mailers/new-install.php"
        val request = object : StringRequest(Method.POST, url, {},
            { Log.d(TAG, "Error shooting email") }) {
            // Volley encodes this map as the form body. Every value here is a non-null String,
            // because every parameter is declared non-null.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["country"] = country
                params["appVersion"] = appVersion
                params["city"] = city
                params["region"] = region
                params["zip"] = zip
                params["continent"] = continent
                params["timezone"] = timezone
                params["currency"] = currency
                params["androidID"] = androidID
                params["handset"] = handset
                params["osVersion"] = osVersion
                params["ip"] = ip
                params["isp"] = isp
                return params
            }

            override fun getBodyContentType(): String = "application/x-www-form-urlencoded"
        }
        // Creates a fresh request queue for this single request instead of sharing the one from
        // getGeoLocation.
        Volley.newRequestQueue(this).add(request)
    }

    /**
     * Writes each field with a separate setValue on users/<Android ID>, so the record fills in
     * child by child. The subscription child is set to no, which checkSubscription treats like an
     * absent value.
     */
    private fun saveGeoLocation() {
        val timer = Timer("SettingUp", false)
        timer.schedule(object : TimerTask() {
            override fun run() {

                // Only reached for new users
                val database = Firebase.database.getReference("users").child(getAndroidID())
                database.child("androidID").setValue(getAndroidID())
                database.child("appVersion").setValue(BuildConfig.VERSION_NAME)
                database.child("city").setValue(Constants.CITY)
                database.child("continent").setValue(Constants.CONTINENT)
                database.child("country").setValue(Constants.COUNTRY)
                database.child("currency").setValue(Constants.CURRENCY)
                database.child("handset").setValue(getHandset())
                // Stored as formatted text from getDateTime, not as a numeric timestamp.
                database.child("installationDate").setValue(getDateTime())
                database.child("ip").setValue(Constants.IP)
                database.child("isp").setValue(Constants.ISP)
                database.child("latitude").setValue(Constants.LATITUDE)
                database.child("longitude").setValue(Constants.LONGITUDE)
                database.child("osVersion").setValue("Android " + Build.VERSION.RELEASE)
                database.child("region").setValue(Constants.REGION)
                // Creating this child fires checkSubscription's listener if that listener is still
                // attached.
                database.child("subscription").setValue("no")
                database.child("timezone").setValue(Constants.TIMEZONE)
                database.child("zip").setValue(Constants.ZIP)

                Log.d(TAG, "Geolocation + user data saved")
                timer.cancel()
            }
        }, 3000)
    }

    /**
     * Formats the current instant in the fixed Asia/Calcutta zone regardless of the device zone.
     * The output is the day, short month name and four-digit year, then 12-hour time with an AM/PM
     * marker; month names follow the default locale.
     */
    fun getDateTime(): String {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
        val reqFormat = SimpleDateFormat("dd MMM yyyy, h:mm a")
        reqFormat.timeZone = calendar.timeZone
        return reqFormat.format(calendar.time)
    }

    /**
     * Unlike isNewUser, this listener stays attached: it fires once with the current value and
     * again on every change until onDestroy removes it. A value of yes opens MainActivity; no or
     * an absent child opens FreeFullAccessActivity; any other value leaves this screen showing.
     */
    private fun checkSubscription() {
        val database =
            Firebase.database.getReference("users").child(getAndroidID()).child("subscription")
        subscriptionListener = database.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.value != null) {
                    if (snapshot.value == "yes") {
                        startActivity(Intent(
                            this@CheckSubscriptionActivity,
                            MainActivity::class.java
                        ))
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        // finishAffinity closes this activity and those beneath it in the task
                        // that share its affinity, so Back does not return here.
                        finishAffinity()
                    } else if (snapshot.value == "no") {
                        startActivity(Intent(
                            this@CheckSubscriptionActivity,
                            FreeFullAccessActivity::class.java
                        ))
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        finishAffinity()
                    }
                } else {
                    // A brand-new device usually lands here, because saveGeoLocation writes no
                    // only after its 3 s delay.
                    Log.d(TAG, "Subscription parameter does not exist for this user")
                    startActivity(Intent(
                        this@CheckSubscriptionActivity, FreeFullAccessActivity::class.java
                    ))
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    finishAffinity()
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Log.d(TAG, "Failed to read value", error.toException())
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the same path, so the listener stops receiving snapshots, and stops
        // starting activities, once this activity is destroyed.
        Firebase.database.getReference("users").child(getAndroidID()).child("subscription")
            .removeEventListener(subscriptionListener!!)
    }
}
