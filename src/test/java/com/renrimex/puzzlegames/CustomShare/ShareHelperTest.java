/*
 * Checks the order of share targets that ShareHelper builds from the installed packages and the
 * default locale. Each test registers packages with the shadow package manager of a fresh
 * UnityPlayerActivity. shareList then sets the locale, creates the helper, calls
 * SetMainShareOptions and reads ReturnList. Packages stay installed across several shareList calls
 * in one test. This lets a test add apps and watch the order change. In every expected list,
 * "defaultShare" comes last and only installed packages appear.
 */
package com.renrimex.puzzlegames.CustomShare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.renrimex.puzzlegames.UnityPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    private Activity activity;
    private Locale savedLocale;

    @Before
    public void setUp() {
        // Locale.setDefault changes the default for the whole JVM, so tearDown puts this value
        // back to keep the locale from reaching later tests.
        savedLocale = Locale.getDefault();
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(savedLocale);
    }

    private void install(String... packageNames) {
        for (String packageName : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
    }

    /** The game's own call, as it makes it on its activity. */
    private List<?> shareList(Locale locale) {
        // Set before the helper is created, so whichever of its calls reads the default locale
        // sees the one under test.
        Locale.setDefault(locale);
        ShareHelper helper = new ShareHelper(activity);
        // The three calls run in the game's order: constructor, SetMainShareOptions, then
        // ReturnList.
        helper.SetMainShareOptions(activity);
        return helper.ReturnList();
    }

    @Test
    public void gameCallListsInstalledShareAppsWithDefaultShareLast() {
        // The install order differs from the expected order, so the order is set by the helper and
        // not by the package manager.
        install("com.whatsapp", "com.twitter.android", "com.instagram.android", "com.facebook.katana");

        assertEquals(Arrays.asList("com.instagram.android", "com.facebook.katana", "com.twitter.android",
                "com.whatsapp", "defaultShare"), shareList(Locale.ENGLISH));
    }

    @Test
    public void defaultLayoutKeepsOptionalOrderAndIgnoresChinaAndRussiaApps() {
        // French falls back to the default layout: of the six packages, only com.viber.voip and
        // com.tencent.mm are listed, and the other four are dropped.
        install("com.tencent.mm", "com.viber.voip", "com.sina.weibo", "com.vkontakte.android",
                "ru.ok.android", "com.tencent.mobileqq");

        assertEquals(Arrays.asList("com.viber.voip", "com.tencent.mm", "defaultShare"), shareList(Locale.FRENCH));
    }

    @Test
    public void chinaLayoutTakesFirstMainChoiceAndMovesChinaAppsToFront() {
        // com.twitter.android is installed here but appears in neither China list below.
        install("com.twitter.android", "com.sina.weibo", "com.tencent.mm", "com.tencent.mobileqq",
                "com.tencent.WBlog", "com.renren.xiaonei.android", "com.whatsapp");

        // WeChat is the main choice: it is neither listed again nor moved to the front.
        assertEquals(Arrays.asList("com.sina.weibo", "com.tencent.mobileqq", "com.tencent.WBlog",
                "com.renren.xiaonei.android", "com.tencent.mm", "com.whatsapp", "defaultShare"),
                shareList(Locale.TRADITIONAL_CHINESE));

        // Facebook comes before WeChat as the main choice; WeChat then goes to the front.
        install("com.facebook.katana");
        // Locale.TRADITIONAL_CHINESE (zh_TW) and Locale.CHINA (zh_CN) share the language zh, and
        // both give the China layout.
        assertEquals(Arrays.asList("com.sina.weibo", "com.tencent.mm", "com.tencent.mobileqq", "com.tencent.WBlog",
                "com.renren.xiaonei.android", "com.facebook.katana", "com.whatsapp", "defaultShare"),
                shareList(Locale.CHINA));
    }

    @Test
    public void russiaLayoutPicksMainOptionsAndMovesUnusedRussianAppsToFront() {
        install("com.vkontakte.android", "ru.ok.android");
        // Locale has no constant for Russian, so it is built from language and country codes.
        Locale russian = new Locale("ru", "RU");

        // With only the two Russian-region packages installed, they keep the order vkontakte, then
        // ok.
        assertEquals(Arrays.asList("com.vkontakte.android", "ru.ok.android", "defaultShare"), shareList(russian));

        install("com.facebook.katana", "com.twitter.android");
        // After two more apps are installed, the two Russian-region packages swap places and the
        // new apps follow them.
        assertEquals(Arrays.asList("ru.ok.android", "com.vkontakte.android", "com.facebook.katana",
                "com.twitter.android", "defaultShare"), shareList(russian));
    }

    @Test
    public void nothingInstalledGivesOnlyDefaultShare() {
        // Even with no apps installed, the list still holds the default entry.
        assertEquals(Arrays.asList("defaultShare"), shareList(Locale.CHINA));
    }
}
