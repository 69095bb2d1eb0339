/*
 * Static data for the app: the optional share packages that ShareHelper scans, plus configuration
 * strings for analytics and ad setup.
 */
package com.renrimex.puzzlegames.CustomShare;

public class UlazniPodaci {

    /**
     * Scanned in this order by SetSecondShareOptions, so the installed ones keep this order;
     * com.tencent.mm is skipped there for the China key.
     */
    public static final String[] listOfOptionalpackagesForDefaultshare = {"com.facebook.orca", "com.viber.voip",
        "com.dropbox.android", "com.skype.raider", "com.google.android.talk", "com.whatsapp",
        "com.google.android.apps.plus", "com.tumblr", "jp.naver.line.android", "com.tencent.mm",
        "com.google.android.apps.messaging", "com.kakao.talk", "kik.android",
        "com.snapchat.android", "com.linecorp.conference", "com.bbm", "com.sgiggle.production", "com.chopchat.mobile"};

    // IDEE ZA SAM JIGSAW APP
    public static String flurry_id = "YOUR_FLURRY_API_KEY";
    public static String admob_interstitital = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String admob_banner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String mobcore_developer_hash = "YOUR_MOBCORE_DEVELOPER_HASH";
}
