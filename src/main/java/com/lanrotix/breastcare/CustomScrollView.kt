package com.lanrotix.breastcare

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The ScrollView that activity_article declares. */
class CustomScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
