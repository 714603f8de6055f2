/*
 * Process-wide mutable holder for the last IP geolocation result. Fields keep their 0.0 or empty
 * defaults until a successful lookup writes them.
 */
package com.lanrotix.breastcare

object Constants {
    // GEO LOCATION CONSTANTS
    var LATITUDE: Double = 0.0
    var LONGITUDE: Double = 0.0
    var CITY: String = ""
    var CONTINENT: String = ""
    var COUNTRY: String = ""
    var CURRENCY: String = ""
    var IP: String = ""
    var ISP: String = ""
    var REGION: String = ""
    var TIMEZONE: String = ""
    var ZIP: String = ""
}
