package com.renrimex.puzzlegames;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HelperFunction {

    /**
     * True when the device has an active network that is connected; false when it has none or
     * the active one is not connected.
     */
    public static boolean IsInternetActive(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }
}
