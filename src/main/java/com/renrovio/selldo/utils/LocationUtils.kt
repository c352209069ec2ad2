/*
 * Gets the device's location and turns it into a readable address, and shows the dialogs that send
 * the user to grant location permission or turn on GPS. The permission and GPS checks gate both
 * enableLocationServices and getAddressFromGoogleMapsPlacesApi. A failed check opens a
 * SellDoAlertDialog as a side effect, and a passed permission check dismisses it.
 * getAddressFromGoogleMapsPlacesApi takes a fresh fused-provider fix and queries a nearby-places
 * endpoint, falling back to getAddressFrmLatLngs, which uses the platform Geocoder.
 * SellDoAlertDialog is a shared singleton, so each dialog's setters must run before
 * showAlertDialog.
 */
package com.renrovio.selldo.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.renrovio.selldo.R
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object LocationUtils {

    /** The permission location tracking needs: background location, or fine location before API 29. */
    val trackingPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        Manifest.permission.ACCESS_BACKGROUND_LOCATION else Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Reverse-geocodes one coordinate to the first address line of the first Geocoder match, and
     * always hands the callback a string on the main thread. With no match, or on any exception in
     * the pre-33 branch, the callback gets the fixed "Address Not Found at current location" text.
     * API 33 and later use the listener overload, while older versions call the blocking overload.
     */
    fun getAddressFrmLatLngs(context: Context, location: LatLng, callback: (String) -> Unit) {
        val geocoder = Geocoder(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // maxResults is 1, so addressesList[0] is the only entry that can exist.
            geocoder.getFromLocation(location.latitude,location.longitude,1){ addressesList ->
                val address = if (addressesList.isNotEmpty()) {
                    addressesList[0].getAddressLine(0)
                } else {
                    "Address Not Found at current location"
                }
                // Post result on the main thread
                Handler(Looper.getMainLooper()).post {
                    callback(address)
                }
            }
        }else{

            // The blocking overload can do network I/O, so it runs on an IO coroutine. The scope
            // is not tied to any lifecycle, so the callback can still run after the caller has
            // gone.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val address = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    // The older overload can return null as well as an empty list, hence
                    // isNullOrEmpty.
                    val addressResult = if (!address.isNullOrEmpty()) {
                        address[0].getAddressLine(0)
                    } else {
                        "Address Not Found at current location"
                    }
                    withContext(Dispatchers.Main) {
                        // UI updates should be on the main thread
                        callback(addressResult)
                    }
                } catch (e: Exception) {
                    // Geocoder failures, such as an IOException, give the same fallback text, so
                    // the callback always fires exactly once.
                    withContext(Dispatchers.Main) {
                        callback("Address Not Found at current location")
                    }

                }
            }


        }
    }

     /**
      * Shows the shared dialog with a single Settings button that opens the system location-source
      * settings. FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
      * Activity.
      */
     private fun enableGPS(context: Context) {
        SellDoAlertDialog.apply {
            setTitle(context.getString(R.string.dialog_title_enable_gps))
            setContent(context.getString(R.string.dialog_message_enable_gps))
            setShowButton(true)
            setButtonText(context.getString(R.string.dialog_button_settings))
            showAlertDialog(context, {
                val viewIntent =
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(viewIntent)
            })
        }
    }

     /**
      * The first lambda opens the app-details settings screen, and the second handles the dialog's
      * other action. With shouldGoBack true it dismisses and calls onBackPressed. Otherwise,
      * shouldAppCloseOnClick true only dismisses, while false or null dismisses and finishes the
      * activity. A null shouldGoBack counts as false. Both cast branches need context to be an
      * Activity.
      */
     fun allowPermissionDialogBox(
        context: Context,
        shouldGoBack:Boolean?=false,
        shouldAppCloseOnClick:Boolean?=true
    ) {
        SellDoAlertDialog.apply {
            setTitle(context.getString(R.string.dialog_title_permission_needed))
            setContent(
                context.getString(
                    R.string.dialog_message_gps_permission,
                    "Settings > Permissions > Location > Allow all the time"
                )
            )
            setShowButton(true)
            setButtonText(context.getString(R.string.dialog_button_settings))
            showAlertDialog(context, {
                val intent = Intent();
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                // The package: URI names the app whose details screen is opened, so it opens the
                // screen for the package given here, not context.packageName.
                val uri = Uri.fromParts(
                    "package",
                    "com.renrovio.selldo", null
                );
                intent.data = uri;
                context.startActivity(intent);
                dismissDialog()
            }, {
                if (shouldGoBack==true){
                    dismissDialog()
                    (context as Activity).onBackPressed()
                }else{
                    if (shouldAppCloseOnClick==true){
                        dismissDialog()
                    }else{
                        dismissDialog()
                        (context as Activity).finish()
                    }

                }
            })
        }
    }

    fun hasLocationPermission(context: Context):Boolean {
        // Only background location permission counts as granted here (fine location before API 29,
        // which has no background permission), and a grant also dismisses any open SellDoAlertDialog.
        if ((context.checkSelfPermission(trackingPermission) == PackageManager.PERMISSION_GRANTED)
        ) {
            SellDoAlertDialog.dismissDialog()
            return true
        }
        return false
    }

     /**
      * Checks only the GPS provider, so an enabled network provider alone still returns false.
      * When GPS is off, it also shows the enable-GPS dialog, so a caller that only wants to probe
      * will still raise UI.
      */
     fun isGpsEnabled(context: Context): Boolean {
        val service = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            enableGPS(context)
            return false
        }
        return true
    }

     /**
      * Returns a location only when permission and GPS both pass and the provider has a cached
      * fix, and returns null otherwise. getLastKnownLocation never requests a new fix. Missing
      * permission opens the permission dialog with its defaults, whose second action only
      * dismisses it.
      */
     fun enableLocationServices(context: Context): Location? {
        // Check if permissions are granted using hasLocationPermission()
        if (hasLocationPermission(context)) {
            // Check if GPS is enabled
            if (isGpsEnabled(context)) {
                // Last known location from the fused provider on API 31+, from GPS otherwise
                val mLocationManager = context
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val myLocation: Location? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mLocationManager.getLastKnownLocation(LocationManager.FUSED_PROVIDER)
                } else {
                    mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                }
                if (myLocation != null) {
                    return myLocation
                }
            } else {
            }
        } else {
            allowPermissionDialogBox(context)
        }
        return null
    }

    /**
     * Any null along the stored-constants chain yields false, so tracking reads as off until the
     * constants preference has been saved.
     */
    fun isGpsFlagEnabled(context: Context): Boolean {
        return ConstantUtils.getConstantsPreference(context)
            ?.constants?.currentUser?.gpsTrackingEnabled ?: false
    }

    /**
     * Builds a GpsTracking whose fields are set asynchronously, and returns it empty when any gate
     * fails. The remote-config string must be a JSON object with a "production" key. Otherwise
     * JSONObject throws before any check runs.
     */
    fun getAddressFromGoogleMapsPlacesApi(
        context: Activity,
        apiInterface: ApiInterface?,
        shouldShowProgress:Boolean = false
    ): SiteVisitModel.SiteVisit.GpsTracking {
        val remoteConfig =
            FirebaseRemoteConfig.getInstance().getString("google_map_key")
        val googleMapKey = JSONObject(remoteConfig).getString("production")
        val siteVisit = SiteVisitModel.SiteVisit.GpsTracking()
        // The checks short-circuit in order, so a user with the tracking flag off never sees a
        // permission or GPS dialog. A passed permission check also dismisses any open
        // SellDoAlertDialog.
        if (isGpsFlagEnabled(context) && hasLocationPermission(context) && isGpsEnabled(context)){
            // Progress is shown only if no progress dialog is already up. The completion listener
            // dismisses it whatever the outcome.
            if (shouldShowProgress && !GifProgress.getInstance().isDialogShowing){GifProgress.getInstance().showProgress(context)}
            val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            if (hasLocationPermission(context)) {
                // getCurrentLocation with a null cancellation token requests a fresh high-accuracy
                // fix instead of a cached one. Its completion listener runs on the main thread.
                mFusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                    .addOnCompleteListener { task ->
                        GifProgress.getInstance().dismissProgress()
                        // A failed task or a missing fix leaves the fields unset.
                        val location = (if (task.isSuccessful) task.result else null)
                            ?: return@addOnCompleteListener
                        if (task.isSuccessful) {
                            CoroutineScope(Dispatchers.IO).launch {
                                // The query sends location as "lat,lng", for example
                                // "12.97,77.59", with rankby=distance, so results[0] is the
                                // nearest place.
                                val map: HashMap<String, String> = hashMapOf()
                                    map["location"] =   "${location.latitude},${location.longitude}"
                                    map["rankby"] =   "distance"
                                    map["key"] =   googleMapKey
                                    map["page_token"] =  "1"
                                // A thrown network error, or a null apiInterface through the safe
                                // calls, leaves nearByPlaces null, which sends control to the
                                // geocoder fallback.
                                val nearByPlaces = try {
                                    apiInterface?.getCurrentLocationAddress(
                                       ApiClient.PLACES_NEARBY_SEARCH_URL, map
                                    )?.body()
                                } catch (e: Exception) {
                                    null
                                }

                                if (nearByPlaces != null &&
                                    nearByPlaces.results != null &&
                                    nearByPlaces.results.isNotEmpty()
                                ) {
                                    // Written on the main thread, where callers read the fields,
                                    // as the geocoder fallback below also does.
                                    withContext(Dispatchers.Main) {
                                        siteVisit.latitude = location.latitude.toString()
                                        siteVisit.longitude = location.longitude.toString()
                                        // The address is "name, vicinity", with a missing part
                                        // replaced by an empty string. For example, name "City
                                        // Mall" with a null vicinity gives "City Mall, ".
                                        val address = (if (nearByPlaces.results[0].name.isNullOrEmpty())
                                            "" else nearByPlaces.results[0].name) +
                                                ", " + (if (nearByPlaces.results[0].vicinity == null) "" else
                                            nearByPlaces.results[0].vicinity)
                                        siteVisit.address = address
                                        siteVisit.message = ""
                                    }
                                }
                                else {
                                    // Used when Places returns no results. getAddressFrmLatLngs
                                    // posts its callback to the main thread, so these fields are
                                    // also written there.
                                    LocationUtils.getAddressFrmLatLngs(
                                        context,
                                        LatLng(
                                            location.latitude,
                                            location.longitude
                                        )
                                    ) { address ->
                                        siteVisit.latitude = location.latitude.toString()
                                        siteVisit.longitude = location.longitude.toString()
                                        siteVisit.address = address
                                        siteVisit.message = ""
                                    }
                                }
                            }

                        } else {
                            LocationUtils.getAddressFrmLatLngs(
                                context,
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                )
                            ) { address ->
                                siteVisit.latitude = location.latitude.toString()
                                siteVisit.longitude = location.longitude.toString()
                                siteVisit.address = address
                                siteVisit.message = ""
                            }
                        }
                    }

            }
        }
        // The object is returned before any location or address callback has run, so its fields
        // are still unset here and are filled in later on the main thread.
        return siteVisit
    }
}
