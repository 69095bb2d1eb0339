/*
 * Posts a local notification each time its broadcast arrives, showing one of three message strings
 * chosen at random, with the app name as the title and the default notification sound. Tapping it
 * opens UnityPlayerActivity, and the notification is then dismissed.
 */
package com.renrimex.puzzlegames;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class NotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Random rand = new Random();
        // nextInt(3) yields 0 to 2, so the id is 1 to 3 and the switch always replaces the initial
        // text.
        int notif_id = rand.nextInt(3) + 1;//1,2,3
        String tekst_notif = "unused";

        switch (notif_id){
            case 1:
                tekst_notif = context.getResources().getString(R.string.notif_1);
                break;

            case 2:
                tekst_notif = context.getResources().getString(R.string.notif_2);
                break;

            case 3:
                tekst_notif = context.getResources().getString(R.string.notif_3);
                break;
        }

        // kad korisnik pritisne notifikaciju ne zelimo da se aktivira bilo koji receiver, jedino da se otvori jigsawaplikacija
        Intent notifintent = new Intent(context, UnityPlayerActivity.class);
        // With the fixed request code 123456 and FLAG_UPDATE_CURRENT, one pending intent is reused
        // across notifications; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 123456, notifintent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(tekst_notif)
                .setContentIntent(pendingIntent);

        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The random id doubles as the notification id, so at most three can show at once, and a
        // new one replaces an earlier one with the same id.
        notificationManager.notify(notif_id, mBuilder.build());
    }
}
