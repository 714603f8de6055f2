/*
 * Builds the home screen: on creation it inflates the view binding, sends an IP geolocation
 * request whose results are copied into Constants, and connects several Firebase Realtime Database
 * reads to the layout: the subscription flag, general topics, the featured topic title and the
 * featured articles. Each device is keyed in the database by its Android ID, under which the
 * screen writes a last-used timestamp and watches a subscription value that toggles the upgrade
 * card and a shared preference. Both FirebaseRecyclerAdapters are built by the load methods and
 * must exist before onCreate starts them; onDestroy stops them, detaches the subscription listener
 * and stops the Volley queue.
 */
package com.lanrotix.breastcare

import android.animation.ObjectAnimator
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrotix.breastcare.databinding.ActivityMainBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    /**
     * Nullable because the adapter is only assigned inside loadTopics; onCreate and onDestroy
     * dereference it with !!, so loadTopics must run before either.
     */
    private var mAdapterTopics: FirebaseRecyclerAdapter<*, *>? = null
    /**
     * Assigned in loadFeaturedArticles and dereferenced with !! the same way as the topics
     * adapter.
     */
    private var mAdapterFeaturedArticles: FirebaseRecyclerAdapter<*, *>? = null
    /**
     * Logs the "message" extra of local broadcasts with the "MyData" action; it is registered only
     * between onStart and onStop, so broadcasts sent while the screen is stopped are not received.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val bundle = intent.extras
            Log.d(TAG, "Data: ${bundle?.getString("message")}")
        }
    }
    private lateinit var binding: ActivityMainBinding
    /**
     * Kept so onDestroy can detach the exact listener that checkSubscription attached to the
     * subscription path.
     */
    private var subscriptionListener: ValueEventListener? = null
    /**
     * Created in getGeoLocation and stopped in onDestroy, which cancels nothing already delivered
     * but halts further dispatch.
     */
    private var queue: RequestQueue? = null

    companion object{
        private val TAG = "ActivityMain"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.d(TAG, "Android ID: " + getAndroidID())
        getGeoLocation()
        // The loader stays visible until the featured-articles adapter creates its first card
        // view, which starts the fade-out.
        binding.layoutMainLoader.visibility = View.VISIBLE
        checkSubscription()
        loadTopics()
        loadFeaturedTopicTitle()
        loadFeaturedArticles()
        // These calls must follow loadTopics and loadFeaturedArticles, because starting a null
        // adapter throws.
        mAdapterTopics!!.startListening()
        mAdapterFeaturedArticles!!.startListening()
        binding.btnSearch.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_to_dark)
        }
        // The popup is anchored to the tapped button and aligned to its end edge, and every item
        // is routed to onMenuItemClick.
        binding.btnMore.setOnClickListener { v ->
            val popup = PopupMenu(this, v!!, Gravity.END)
            popup.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
            popup.inflate(R.menu.menu_more)
            popup.show()
        }
        binding.btnAllTopics.setOnClickListener{
            startActivity(Intent(this, AllTopicsActivity::class.java))
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_to_dark)
        }
        binding.crdUpgrade.setOnClickListener {
            startActivity(Intent(this, AccessAllArticlesActivity::class.java))
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
        }


        /* Create Database Queries */
        val database = Firebase.database
        // Path users/<Android ID>/lastUsed is overwritten on every creation of this activity with
        // the formatted string from getDateTime.
        val refUsers = database.getReference("users").child(getAndroidID()).child("lastUsed")
        refUsers.setValue(getDateTime())

        /* Check Google Play Services */
        if (checkGooglePlayServices()) {
            // The token is only fetched and logged here. A failed task returns early, so
            // task.result is never read on failure.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                        return@OnCompleteListener
                    }
                    val token: String = task.result.toString()
                    Log.d(TAG, "Device Token: $token")
                }
            )
        } else {
            Log.w(TAG, "Device doesn\u2019t have Google Play Services")
        }
        // Both strings come from resources, so the channel ID matches the one declared for
        // incoming messages wherever that resource is used.
        val mChannelID = getString(R.string.default_notification_channel_id)
        val mChannelName = getString(R.string.channel_name)
        createChannel(mChannelID, mChannelName)
        // Extras are present when the activity is opened by an intent that carries them, for
        // example a notification tap; only the "text" extra is logged.
        val bundle = intent.extras
        if (bundle != null) {
            Log.d(TAG, "Background Payload: ${bundle.getString("text")}")
        }
    }

    /**
     * Returns the platform ANDROID_ID string, which serves as this device's key under the "users"
     * node in every database path on this screen.
     */
    private fun getAndroidID(): String {
        return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getGeoLocation() {
        // Loading the geo-location data to our app when the view is built
        queue = Volley.newRequestQueue(this)
        // The fields parameter limits the JSON reply to the listed keys. Here "query" carries the
        // caller's public IP and "regionName" the full region name.
        val url =
            "http://ip-api.com/json/?fields=status,message,continent,country,countryCode,region,regionName,city,zip,lat,lon,timezone,currency,isp,org,as,query"
        val jsonComponentRequest: JsonObjectRequest =
            // Using GET method to retrieve the data from the server in the form of JSONObject
            object : JsonObjectRequest(Request.Method.GET, url, null, Response.Listener<JSONObject> { response ->
                try {
                    // Constants change only on status "success". getString throws JSONException
                    // when a key is missing, and the catch swallows it, so fields assigned before
                    // the missing key keep their new values and later ones keep their old values.
                    if (response.getString("status") == "success") {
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
            },
                Response.ErrorListener { error ->
                    Log.d(TAG,"Failed to fetch data.")
                }) {
                // Replaces the default headers so every request sends the custom User-agent value.
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> =
                        HashMap()
                    params["User-agent"] = "java-ipapi-client"
                    return params
                }
            }
        // The request runs asynchronously on the queue, and the listeners above are called back on
        // the main thread.
        queue?.add(jsonComponentRequest)
    }

    private fun checkSubscription() {
        val database = Firebase.database
        // Path is users/<Android ID>/subscription, the same path onDestroy uses to remove the
        // listener.
        var myRef = database.getReference("users").child(getAndroidID()).child("subscription")
        // Read from the database
        subscriptionListener = myRef.addValueEventListener(object: ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                if (dataSnapshot.value != null) {
                    // Only the String "yes" counts as subscribed. A Boolean true or any other type
                    // compares unequal and falls through to the "no" check.
                    val status = dataSnapshot.value?.equals("yes")!!
                    if(status) {
                        Log.d(TAG, "This user has a subscription")
                        // Set the subscription status from the database to a preference
                        val preference = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                        val editor = preference.edit()
                        // apply writes to disk asynchronously but updates the in-memory map at
                        // once, so the getBoolean on the next lines already reads the new value.
                        editor.putBoolean("VHSubscriptionStatus", true)
                        editor.apply()
                        Log.d(TAG, "Subscription = ${preference.getBoolean("VHSubscriptionStatus", false)}")
                        binding.viewUpgrade.visibility = View.GONE
                    }
                    else if (dataSnapshot.value == "no"){
                        Log.d(TAG, "This user does not have a subscription")
                        val preference = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                        val editor = preference.edit()
                        editor.putBoolean("VHSubscriptionStatus", false)
                        editor.apply()
                        Log.d(TAG, "Subscription = ${preference.getBoolean("VHSubscriptionStatus", false)}")
                        binding.viewUpgrade.visibility = View.VISIBLE
                    }
                }
                else{
                    Log.d(TAG, "Subscription parameter does not exist for this user")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.d(TAG, "Failed to read value", error.toException())
            }
        })
    }

    private fun loadTopics() {
        /* Populate Recycler View with a list of Topics
        *  ==========================================
        * */
        val mRef = Firebase.database.getReference("topic").orderByChild("topicType")
            .equalTo("general").limitToFirst(3)
        val options = FirebaseRecyclerOptions.Builder<Article>()
            .setQuery(mRef, Article::class.java)
            .build()
        mAdapterTopics = object : FirebaseRecyclerAdapter<Article, ArticleHolder>(options) {
            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ArticleHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.card_square, viewGroup, false)
                return ArticleHolder(view)
            }

            // Only the title is passed on, so TopicActivity has to resolve everything else from
            // the "topicTitle" extra.
            override fun onBindViewHolder(holder: ArticleHolder, position: Int, article: Article) {
                holder.txtTopicTitle.text = article.topicTitle
                holder.itemView.setOnClickListener {
                    val topicTitle = article.topicTitle
                    val intent = Intent(this@MainActivity, TopicActivity::class.java).apply {
                        putExtra("topicTitle", topicTitle)
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_to_dark)
                }
            }
        }
        binding.recyclerViewTopics.adapter = mAdapterTopics
        // Three spans laid out vertically, so items 0 to 2 sit side by side in one row.
        val layoutManager = GridLayoutManager(this.applicationContext, 3)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewTopics.layoutManager = layoutManager
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        binding.recyclerViewTopics.isNestedScrollingEnabled = false
    }

    private fun loadFeaturedTopicTitle() {
        val myRef = Firebase.database.getReference("topicFeatured").child("topicTitle")
        // Reads once without staying attached. If the node is missing, snapshot.value is null and
        // Kotlin's toString on null displays the text "null".
        myRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                binding.txtFeaturedTopic.text = snapshot.value.toString()
            }

            override fun onCancelled(error: DatabaseError) {
                Log.d(TAG, "Failed to read value", error.toException())
            }
        })
    }

    private fun loadFeaturedArticles() {
        /* Populate Recycler View with a list of Articles
        *  =============================================
        * */
        val mRef = Firebase.database.getReference("topicFeatured").child("articles").limitToFirst(5)
        val options = FirebaseRecyclerOptions.Builder<Article>()
            .setQuery(mRef, Article::class.java)
            .build()
        mAdapterFeaturedArticles = object : FirebaseRecyclerAdapter<Article, ArticleHolder> (options) {
            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ArticleHolder {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.card_rectangle, viewGroup, false)
                // transitionToEnd means layoutMainLoader is a MotionLayout. The alpha animation
                // then waits 500 ms and fades over 500 ms, so the loader is invisible about 1 s
                // after the first card is created. If the featured list is empty, no holder is
                // created and the loader stays.
                binding.layoutMainLoader.transitionToEnd()
                val fadeOut = ObjectAnimator.ofFloat(binding.layoutMainLoader, "alpha", 0.0f)
                fadeOut.duration = 500
                fadeOut.startDelay = 500
                fadeOut.start()
                return ArticleHolder(view)
            }

            override fun onBindViewHolder(holder: ArticleHolder, position: Int, article: Article) {
                holder.txtArticleTitle.text = article.articleTitle
                holder.itemView.setOnClickListener {
                    val articleImage = article.articleImage
                    val articleTitle = article.articleTitle
                    val articleDescription = article.articleDescription
                    // Image, title and description all travel as extras, so ArticleActivity can
                    // render without another database read.
                    val intent = Intent(this@MainActivity, ArticleActivity::class.java).apply {
                        putExtra("articleImage", articleImage)
                        putExtra("articleTitle", articleTitle)
                        putExtra("articleDescription", articleDescription)
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
                }
            }
        }
        binding.recyclerViewFeaturedArticles.adapter = mAdapterFeaturedArticles
        // A single span makes each article card take the full width, one per row.
        val gridNumber = 1
        val layoutManager = GridLayoutManager(this.applicationContext, gridNumber)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerViewFeaturedArticles.layoutManager = layoutManager
        binding.recyclerViewFeaturedArticles.isNestedScrollingEnabled = false
    }

    /**
     * Always formats in the Asia/Calcutta zone regardless of device settings: a two-digit day,
     * short month name, four-digit year, then a 12-hour time with AM or PM, for example 9:05 PM
     * rather than 21:05. The format takes the default locale, so month and AM/PM words follow the
     * device language.
     */
    fun getDateTime(): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
        val dateFormat = SimpleDateFormat("dd MMM yyyy, h:mm a")
        dateFormat.timeZone = calendar.timeZone
        return dateFormat.format(calendar.time)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuAbout -> {
                //    Open the About screen after a short delay
                val timer = Timer("SettingUp", false)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        val intent = Intent(this@MainActivity, AboutActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_to_dark)
                        timer.cancel()
                    }
                }, 300)
                true
            }
            // This branch uses the same 300 ms timer pattern as About, but without a transition
            // because the target is another app.
            R.id.menuRateUs -> {
                //    Handle the redirection to Play Store on selecting Rate Us
                val timer = Timer("SettingUp", false)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // ACTION_VIEW on this web URL opens whichever app handles it, typically
                        // the store app or else a browser.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanrotix.breastcare"))
                        startActivity(intent)
                        timer.cancel()
                    }
                }, 300)
                true
            }
            else -> false
        }
    }

    private fun checkGooglePlayServices(): Boolean {
        val checker = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // Any result other than SUCCESS (missing, outdated, disabled or invalid) returns false,
        // and onCreate then skips the FCM token fetch.
        return if (checker != ConnectionResult.SUCCESS) {
            Log.e(TAG, "Error")
            false
        } else {
            Log.d(TAG, "Google Play Services are enabled")
            true
        }
    }

    private fun createChannel(mChannelID: String, mChannelName: String) {
        // Notification channels exist only from API 26. On older versions nothing is created and
        // notifications use per-notification settings.
        if (Build.VERSION.SDK_INT >= 26) {
            // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as
            // heads-up. The light and vibration settings apply only when the channel is first
            // created, because later calls with the same ID do not override them.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(mChannelID, mChannelName, importance).apply {
                enableLights(true)
                lightColor = Color.BLUE
                enableVibration(true)
                description = getString(R.string.channel_description)
            }
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Registered on start and removed on stop, so each onStart is paired with exactly one
     * unregister.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(messageReceiver, IntentFilter("MyData"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    /**
     * The listener is removed from a freshly built reference to the same path. The !! requires
     * that checkSubscription ran in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdapterTopics!!.stopListening()
        mAdapterFeaturedArticles!!.stopListening()
        Firebase.database.getReference("users").child(getAndroidID()).child("subscription")
            .removeEventListener(subscriptionListener!!)
        queue?.stop()
    }
}
