/*
 * Reports connectivity as a Boolean LiveData. onActive seeds the value and registers the callback,
 * and onInactive removes it; in between, the callback's availability events overwrite the value.
 */
package com.fenvitro.android.custom

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Whether the device is online: true or false, following ConnectivityManager's default network
 * while the LiveData has active observers.
 */
class NetworkConnection(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue rather than setValue, because the callback runs off the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        // Null network info and a network that isn't connected both give false.
        value = connectivityManager.activeNetworkInfo?.isConnected == true
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        // The next onActive registers this same callback object again, so it has to be
        // unregistered here first.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
