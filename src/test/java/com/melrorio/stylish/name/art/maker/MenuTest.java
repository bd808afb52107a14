/*
 * Checks the launch path from the splash screen to the menu. It also checks the dialog the menu
 * shows for a launch carrying a title, body and link, and the menu's privacy, share, settings and
 * back buttons. Time is advanced on the paused main looper instead of being waited for. Each
 * started screen is read from its Robolectric shadow and started by hand.
 */
package com.melrorio.stylish.name.art.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.melrorio.stylish.name.art.maker.activities.MenuActivity;
import com.melrorio.stylish.name.art.maker.activities.SettingActivity;
import com.melrorio.stylish.name.art.maker.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The launch, the notification dialog, and the menu's own buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTest {

    @Test
    public void splashOpensMenu() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash must still be waiting after 4 seconds and must have finished and opened the
        // menu by 5, with just one screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        MenuActivity menu = next(splash, MenuActivity.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Without those launch extras the menu shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Only prints to the test output; nothing is asserted here.
        System.out.println("Started " + splash.getLocalClassName() + ", which opened " + menu.getLocalClassName());
    }

    @Test
    public void notificationLinkShowsDialogWhoseButtonOpensIt() {
        // The data, title and body extras pass through the splash to the menu, which turns them
        // into the dialog.
        Intent launch = new Intent().putExtra("data", "https://example.com/news")
                .putExtra("title", "News").putExtra("body", "Read it");
        SplashActivity splash = start(SplashActivity.class, launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MenuActivity menu = next(splash, MenuActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("News", shadowOf(dialog).getTitle().toString());
        assertEquals("Read it", shadowOf(dialog).getMessage().toString());
        // The positive button opens the link with ACTION_VIEW.
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
    }

    @Test
    public void policyShareAndSettingsButtons() {
        MenuActivity menu = start(MenuActivity.class, new Intent());
        menu.findViewById(R.id.policyBtn).performClick();
        Intent policy = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(menu.getString(R.string.privacy_policy_url), policy.getDataString());

        // Share is wrapped in a chooser, so the send intent is the EXTRA_INTENT of the one
        // started, and its text ends with this package's id.
        menu.findViewById(R.id.shareFrnds).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + menu.getPackageName()));

        menu.findViewById(R.id.settings).performClick();
        next(menu, SettingActivity.class);
    }

    @Test
    public void backAsksBeforeExitingAndNoKeepsTheMenu() {
        MenuActivity menu = start(MenuActivity.class, new Intent());
        // The dialog puts Yes on the negative button, so the positive button means no. It closes
        // the dialog, and the menu neither finishes nor starts anything.
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to close?", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
