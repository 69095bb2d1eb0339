/*
 * Sends an explicit broadcast to NotifyReceiver and checks the one notification it posts. The test
 * checks that its id is 1 to 3 and that its text is the string that id selects. It also checks the
 * app-name title, launcher icon, default notification sound and auto-cancel flag. Last, it checks
 * that firing the content intent starts UnityPlayerActivity.
 */
package com.renrimex.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyReceiverTest {

    /**
     * Indexed by id - 1: id 1 maps to notif_1 and id 3 to TEXTS[2], notif_3.
     */
    private static final int[] TEXTS = {R.string.notif_1, R.string.notif_2, R.string.notif_3};

    @Test
    public void alarmBroadcastPostsReminderThatOpensTheGame() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

        // The intent names the receiver class directly, so no action or intent filter is needed
        // for delivery.
        application.sendBroadcast(new Intent(application, NotifyReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        StatusBarNotification[] posted = manager.getActiveNotifications();
        // Exactly one is required, so posting under more than one id also fails here.
        assertEquals(1, posted.length);
        int id = posted[0].getId();
        // Checked before TEXTS[id - 1] so a bad id gives this message and not an
        // ArrayIndexOutOfBoundsException.
        assertTrue("notification id must be 1, 2 or 3", id >= 1 && id <= 3);
        Notification notification = posted[0].getNotification();

        assertEquals(application.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(application.getString(TEXTS[id - 1]), shadowOf(notification).getContentText());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        // The mask keeps only the auto-cancel bit, so other flags on the notification do not
        // affect the check.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // send() can throw PendingIntent.CanceledException, hence the throws clause; Robolectric
        // records the activity start without launching it.
        notification.contentIntent.send();
        // Returns null if no activity start was recorded, which assertNotNull then reports.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
    }
}
