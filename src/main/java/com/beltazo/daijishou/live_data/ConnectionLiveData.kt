/*
 * Publishes the current network type as one of the CONNECTION_* codes while the LiveData is
 * observed. onActive first posts the active network's type, then registers a default-network
 * callback that posts later changes; onInactive unregisters it. Both paths check transports in the
 * order Wi-Fi, Ethernet, cellular and post a type only when the network has internet and is
 * validated. Losing the default network posts CONNECTION_NONE. Every update goes through
 * postValue, so updates may arrive from the system's callback thread.
 */
package com.beltazo.daijishou.live_data

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * Get Connection Info Live Data
 */
class ConnectionLiveData(val context: Context) : LiveData<Int>() {

    companion object {
        const val CONNECTION_NONE = -1
        const val CONNECTION_UNKNOWN = 0
        const val CONNECTION_WIFI = 1
        const val CONNECTION_ETHERNET = 2
        const val CONNECTION_CELLULAR = 3
    }

    private val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    /**
     * This is assigned by the connectivityMarshmallowManagerCallback getter during onActive, and
     * onInactive unregisters that same object.
     */
    private lateinit var connectivityManagerCallback: NetworkCallback

    override fun onActive() {
        super.onActive()
        updateConnection()
        connectivityManager.registerDefaultNetworkCallback(connectivityMarshmallowManagerCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

    /**
     * Each read builds a new callback and overwrites connectivityManagerCallback, so this getter
     * must be read only once per onActive, or onInactive would unregister the wrong object.
     */
    private val connectivityMarshmallowManagerCallback: NetworkCallback
        get() {
            connectivityManagerCallback = object : NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    // A network with both Wi-Fi and cellular transports reports CONNECTION_WIFI,
                    // because Wi-Fi is checked first.
                    val connectionType = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        CONNECTION_WIFI
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        CONNECTION_ETHERNET
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        CONNECTION_CELLULAR
                    else
                        CONNECTION_UNKNOWN

                    // The `and` evaluates both checks. A network that is not yet validated posts
                    // nothing, so the previous value stays.
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) and
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                        postValue(connectionType)
                }

                override fun onLost(network: Network) {
                    postValue(CONNECTION_NONE)
                }
            }

            return connectivityManagerCallback
        }

    /**
     * Uses the same mapping as the callback, to give observers a value before the first callback
     * arrives.
     */
    private fun updateConnection() {
        val network = connectivityManager.activeNetwork
        // A null activeNetwork means there is no default network at all.
        if (network == null) {
            postValue(CONNECTION_NONE)
            return
        }
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        if (networkCapabilities == null) {
            postValue(CONNECTION_NONE)
            return
        }

        val connectionType = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            CONNECTION_WIFI
        else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            CONNECTION_ETHERNET
        else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            CONNECTION_CELLULAR
        else
            CONNECTION_UNKNOWN

        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) and
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
            postValue(connectionType)
    }
}
