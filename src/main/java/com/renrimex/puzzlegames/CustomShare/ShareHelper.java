/*
 * Builds an ordered list of package names of installed sharing apps for a share screen.
 * SetMainShareOptions checks seven known packages, picks a region key from the default locale's
 * language and appends the main picks for that region. SetSecondShareOptions then appends
 * installed optional packages, puts the remaining regional apps at the front, and ends with the
 * "defaultShare" marker. The installed flags and the UsedInMainShareOptions flags carry state
 * between the two steps so that a regional app is not listed twice. The list is not cleared
 * anywhere here, so each further call to SetMainShareOptions appends to the same list that
 * ReturnList hands out.
 */
package com.renrimex.puzzlegames.CustomShare;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Locale;

public class ShareHelper {

    private final Context mContext;

    /**
     * Set by ResetVariables; true when the package manager finds the matching package.
     */
    private boolean instagramInstaled = false;
    private boolean facebookInstaled = false;
    private boolean twitterInstaled = false;
    private boolean wechatInstaled = false;
    private boolean sinaweiboInstaled = false;
    private boolean vkInstaled = false;
    private boolean odnoKlassnikiInstaled = false;

    /**
     * Set when the app was placed among the main picks, so SetSecondShareOptions does not insert
     * it again at the front.
     */
    private boolean wechatUsedInMainShareOptions = false;
    private boolean sinaweiboUsedInMainShareOptions = false;
    private boolean vkUsedInMainShareOptions = false;
    private boolean odnoKlassnikiUsedInMainShareOptions = false;

    /**
     * Region key from GeoCountry, replaced on each SetMainShareOptions call.
     */
    private String countryforShareOptions = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;

    /**
     * Accumulated result; order matters because regional apps are inserted at index 0.
     */
    private final ArrayList<String> listOfinstaledApps = new ArrayList<String>();

    public ShareHelper(Context context) {
        mContext = context;
    }

    /**
     * Asks the package manager for the package's application info; success means installed, and
     * any exception, not only NameNotFoundException, gives false.
     */
    private boolean isAppInstaled(String uri) {

        boolean instaled = false;
        try
        {
            mContext.getPackageManager().getApplicationInfo(uri, 0 );
            instaled = true;
        }
        catch ( PackageManager.NameNotFoundException e )
        {
            instaled = false;
        }
        catch ( Exception e )
        {
            instaled = false;
        }
        return instaled;
    }

    /**
     * Refreshes all seven flags through mContext, so they match the device at the time of the
     * call.
     */
    private void ResetVariables(Context activityContext) {

        instagramInstaled = isAppInstaled("com.instagram.android");
        facebookInstaled = isAppInstaled("com.facebook.katana");
        twitterInstaled = isAppInstaled("com.twitter.android");
        wechatInstaled = isAppInstaled("com.tencent.mm");
        sinaweiboInstaled = isAppInstaled("com.sina.weibo");
        vkInstaled = isAppInstaled("com.vkontakte.android");
        odnoKlassnikiInstaled = isAppInstaled("ru.ok.android");

    }

    /**
     * Maps only the language code: "ru" gives the Russia key, "zh" the China key, and every other
     * code, "en" included, the default key, whatever the locale's country.
     */
    private String VratiKonstantuZaZemlju() {

        String vratiObjekat = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;

        Locale currentLoc = Locale.getDefault();

        String kojaJeZemlja = currentLoc.getLanguage(); // ova funkcija vraca en, zh, ar, fr, itd...

        switch(kojaJeZemlja)
        {
            case "ru":
                vratiObjekat =  GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA;
                break;

            case "zh":
                vratiObjekat =  GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA;
                break;

            case "en":
                vratiObjekat =  GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
                break;

            default:
                vratiObjekat =  GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
        }

        return vratiObjekat;
    }

    public void SetMainShareOptions(Context activityContext) {

        // The flags must be current before the branches below read them.
        ResetVariables(activityContext);
        countryforShareOptions = VratiKonstantuZaZemlju();
        
        // Instagram comes first in every region when installed.
        if (instagramInstaled == true) {
            listOfinstaledApps.add("com.instagram.android");
        }

        switch (countryforShareOptions) {
            // China takes only the first installed of Facebook, WeChat, Twitter and Sina Weibo;
            // e.g. with WeChat and Weibo but no Facebook, only WeChat is added here and Weibo is
            // left for the second pass.
            case GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA:

                if (facebookInstaled == true){
                    listOfinstaledApps.add("com.facebook.katana");
                }
                else {

                    if(wechatInstaled == true){

                        wechatUsedInMainShareOptions = true;
                        listOfinstaledApps.add("com.tencent.mm");
                    }
                    else {

                        if(twitterInstaled == true){
                            listOfinstaledApps.add("com.twitter.android");
                        }
                        else {
                            if(sinaweiboInstaled == true){

                                sinaweiboUsedInMainShareOptions = true;
                                listOfinstaledApps.add("com.sina.weibo");
                            }
                        }
                    }
                }

                break;

            // Russia fills two slots, Facebook else VK, then Twitter else Odnoklassniki; marking
            // VK or OK as used keeps them from being inserted again later.
            case GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA:

                if(facebookInstaled == true) {
                    listOfinstaledApps.add("com.facebook.katana");
                }
                else {

                    if(vkInstaled == true) {
                        vkUsedInMainShareOptions = true;
                        listOfinstaledApps.add("com.vkontakte.android");
                    }
                }

                if(twitterInstaled == true){
                    listOfinstaledApps.add("com.twitter.android");
                }
                else {
                    if(odnoKlassnikiInstaled == true){
                        odnoKlassnikiUsedInMainShareOptions = true;
                        listOfinstaledApps.add("ru.ok.android");
                    }
                }

                break;

            // Other languages add Facebook and Twitter, each one only when installed.
            default:

                if (facebookInstaled == true){
                    listOfinstaledApps.add("com.facebook.katana");
                }

                if(twitterInstaled == true){
                    listOfinstaledApps.add("com.twitter.android");
                }

                break;
        }

        // Runs last because it inserts at index 0 and appends the closing marker.
        SetSecondShareOptions();
    }

    /**
     * Appends installed optional packages in array order, then for China and Russia inserts
     * regional apps at index 0, so each later insert ends up ahead of the earlier ones.
     */
    private void SetSecondShareOptions() {

        for (int i = 0; i < UlazniPodaci.listOfOptionalpackagesForDefaultshare.length; i++) {

            // WeChat is skipped for China because the block below places it at the front instead.
            if(countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA)) {
                if(UlazniPodaci.listOfOptionalpackagesForDefaultshare[i].equals("com.tencent.mm")) {
                    continue;
                }
            }

            if (isAppInstaled(UlazniPodaci.listOfOptionalpackagesForDefaultshare[i]) == true)
            {
                listOfinstaledApps.add(UlazniPodaci.listOfOptionalpackagesForDefaultshare[i]);
            }
        }

        // Inserts run in reverse of the final order: with Facebook and all five of these
        // installed, the head becomes Sina Weibo, WeChat, QQ, WBlog, renren, then Instagram and
        // the rest.
        if(countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA)) {
            if(isAppInstaled("com.renren.xiaonei.android") == true) {
                listOfinstaledApps.add(0, "com.renren.xiaonei.android");
            }

            if(isAppInstaled("com.tencent.WBlog") == true){
                listOfinstaledApps.add(0, "com.tencent.WBlog");
            }

            if(isAppInstaled("com.tencent.mobileqq") == true) {
                listOfinstaledApps.add(0, "com.tencent.mobileqq");
            }

            if(wechatInstaled == true && wechatUsedInMainShareOptions == false) {

                listOfinstaledApps.add(0, "com.tencent.mm");
            }
            if(sinaweiboInstaled == true && sinaweiboUsedInMainShareOptions == false) {

                listOfinstaledApps.add(0, "com.sina.weibo");
            }
        }
        else if (countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA)) {
            // E.g. with Facebook, Twitter, VK and OK installed, the head becomes OK then VK, ahead
            // of the main picks.
            if(vkInstaled == true && vkUsedInMainShareOptions == false) {

                listOfinstaledApps.add(0, "com.vkontakte.android");
            }
            if(odnoKlassnikiInstaled == true && odnoKlassnikiUsedInMainShareOptions == false) {

                listOfinstaledApps.add(0, "ru.ok.android");
            }
        }

        // A fixed marker rather than a package name, appended as the last entry on every call.
        listOfinstaledApps.add("defaultShare");
    }

    /**
     * Hands out the live list itself as a raw ArrayList; it is empty until SetMainShareOptions
     * runs and afterwards holds at least the marker.
     */
    public ArrayList ReturnList() {
        return listOfinstaledApps;
    }

}
