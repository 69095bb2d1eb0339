/*
 * Checks that InternetStateChangedReceiver answers a CONNECTIVITY_ACTION broadcast by sending
 * INTERNET_RECEIVER_STATE_CHANGED_ACTION with a Boolean extra. The extra is true only when the
 * active network exists and is connected. The helper sets the shadow's active network and sends
 * the connectivity broadcast. It then runs the main looper so the registered receiver gets the
 * intent, and pulls the state from the intents the application recorded.
 */
package com.renrimex.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class InternetStateChangedReceiverTest {

    private final Application application = RuntimeEnvironment.getApplication();

    /** Sets the active network, lets Android deliver CONNECTIVITY_CHANGE, returns the rebroadcast state. */
    private Object rebroadcastStateWith(NetworkInfo activeNetwork) {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(activeNetwork);
        shadowOf(application).clearBroadcastIntents();

        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts reach receivers through main-looper tasks; idle() runs them now, so the
        // rebroadcast is recorded before the search below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent rebroadcast = null;
        // The recorded list also holds the CONNECTIVITY_ACTION sent above, so it is filtered by
        // action, and the last match is kept.
        for (Intent sent : shadowOf(application).getBroadcastIntents()) {
            if (InternetStateChangedReceiver.INTERNET_RECEIVER_STATE_CHANGED_ACTION.equals(sent.getAction())) {
                rebroadcast = sent;
            }
        }
        assertNotNull("no INTERNET_RECEIVER_STATE_CHANGED_ACTION was sent", rebroadcast);
        // Returned as a raw Object, so comparing with Boolean.TRUE checks both type and value; a
        // String "true" would fail.
        return rebroadcast.getExtras().get(InternetStateChangedReceiver.INTERNET_RECEIVER_STATE_BUNDLE_KEY);
    }

    private static NetworkInfo wifi(NetworkInfo.State state) {
        // Arguments are detailed state (none), network type, subtype 0, available, and state;
        // isConnected() is taken from the state.
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void connectivityChangeWithConnectedNetworkRebroadcastsTrue() {
        assertEquals(Boolean.TRUE, rebroadcastStateWith(wifi(NetworkInfo.State.CONNECTED)));
    }

    @Test
    public void connectivityChangeWithNoOrDisconnectedNetworkRebroadcastsFalse() {
        assertEquals(Boolean.FALSE, rebroadcastStateWith(null));
        assertEquals(Boolean.FALSE, rebroadcastStateWith(wifi(NetworkInfo.State.DISCONNECTED)));
    }
}
