/*
 * Tests PolicyActivity after opening it the way the app does. The intent used to launch it is the
 * one MainActivity started from its Privacy Policy menu item. One test checks that the WebView
 * loads the policy page bundled in the assets. The other checks that going back starts a new
 * MainActivity and finishes the policy screen.
 */
package com.MelvoMex.Wallpaper.wallpapersapp;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest
{
    static PolicyActivity openFromMenu()
    {
        MainActivity home = MainActivityTest.start(true);
        MainActivityTest.menu(home).performIdentifierAction(R.id.action_privacy, 0);
        // Building from the captured intent runs PolicyActivity with exactly the extras and flags
        // MainActivity sent.
        return Robolectric.buildActivity(PolicyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheBundledPolicy() throws Exception
    {
        PolicyActivity policy = openFromMenu();
        WebView webView = policy.findViewById(R.id.webView);
        // The WebView should load the bundled asset, and the asset itself must contain the heading
        // text.
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = policy.getAssets().open("policy.html"))
        {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
    }

    @Test
    public void backReturnsToANewHomeScreen()
    {
        PolicyActivity policy = openFromMenu();
        policy.onBackPressed();
        // Going back does not return to the earlier home screen, which finished on leaving.
        // Instead it starts a new MainActivity and finishes this one.
        assertEquals(MainActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());
    }
}
