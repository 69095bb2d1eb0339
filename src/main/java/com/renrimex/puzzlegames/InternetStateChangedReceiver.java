/*
 * Re-broadcasts a connectivity result inside the app: on each broadcast it receives, it evaluates
 * HelperFunction.IsInternetActive and sends a new broadcast with
 * INTERNET_RECEIVER_STATE_CHANGED_ACTION that carries that boolean.
 */
package com.renrimex.puzzlegames;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InternetStateChangedReceiver extends BroadcastReceiver {

    /**
     * Listeners register for this action and read the boolean extra stored under
     * INTERNET_RECEIVER_STATE_BUNDLE_KEY.
     */
    public static String INTERNET_RECEIVER_STATE_CHANGED_ACTION = "INTERNET_RECEIVER_STATE_CHANGED_ACTION";
    public static String INTERNET_RECEIVER_STATE_BUNDLE_KEY = "INTERNET_RECEIVER_STATE_BUNDLE_KEY";

    @Override
    public void onReceive(Context context, Intent intent) {

        boolean internetIsOn = HelperFunction.IsInternetActive(context);

        Intent stateChagedIntent = new Intent();
        stateChagedIntent.setAction(InternetStateChangedReceiver.INTERNET_RECEIVER_STATE_CHANGED_ACTION);
        stateChagedIntent.putExtra(InternetStateChangedReceiver.INTERNET_RECEIVER_STATE_BUNDLE_KEY, internetIsOn);

        context.sendBroadcast(stateChagedIntent);

    }
}
