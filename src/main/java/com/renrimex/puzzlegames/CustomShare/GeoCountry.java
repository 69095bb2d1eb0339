/*
 * Holds the three region keys that ShareHelper compares to choose a share-screen layout from the
 * device language.
 */
package com.renrimex.puzzlegames.CustomShare;

public class GeoCountry {
    public static final String COUNTRY_FOR_SHARE_SCREEN_DEFAULT = "COUNTRY_FOR_SHARE_SCREEN_DEFAULT";
    public static final String COUNTRY_FOR_SHARE_SCREEN_CHINA = "COUNTRY_FOR_SHARE_SCREEN_CHINA";
    public static final String COUNTRY_FOR_SHARE_SCREEN_RUSSIA = "COUNTRY_FOR_SHARE_SCREEN_RUSSIA";
}
