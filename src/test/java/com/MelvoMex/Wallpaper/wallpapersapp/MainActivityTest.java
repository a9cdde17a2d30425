/*
 * Robolectric tests that launch MainActivity and check its wallpaper grid, network toasts, toolbar
 * menu and exit confirmation. The helpers share one piece of state: the application's
 * ConnectivityManager shadow. Whatever network info a test sets there stays in effect for every
 * later start() in that test, so the network state must be set before launching. start() launches
 * the activity as a launcher would and then drains the main looper, so toasts and layout are done
 * before the assertions run. Each test reads its results from Robolectric shadows, for example the
 * latest toast, the latest dialog and the next started activity.
 */
package com.MelvoMex.Wallpaper.wallpapersapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashSet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * The changes made here apply to every activity started afterwards in the same test.
     */
    static ShadowConnectivityManager connectivity()
    {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    static NetworkInfo wifi(boolean connected)
    {
        // A Wi-Fi NetworkInfo with subtype 0, marked available, whose detailed state and state
        // both follow the flag.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    static MainActivity start(boolean online)
    {
        // When online is true, the current network info is left unchanged. In a fresh test that is
        // Robolectric's default network, which the toast test treats as connected.
        if (!online)
        {
            connectivity().setActiveNetworkInfo(null);
        }
        // The reload test later compares this intent with the restarted one using filterEquals.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the tasks posted during setup, such as the grid's layout pass.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Menu menu(MainActivity activity)
    {
        // The menu items are read from the Toolbar, so setup must already have inflated them
        // there.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void gridHoldsAllWallpapersThreeToARowInOrder()
    {
        MainActivity activity = start(true);
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // 84 wallpapers. The next three asserts pin the first, second and last entries (index 83)
        // so that the order is checked at both ends.
        assertEquals(84, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("https://i.pinimg.com/564x/16/7e/21/167e21e1c72b66dcda8000795fd2d827.jpg", activity.adapter.list.get(0).getImageUrl());
        assertEquals("https://i.pinimg.com/564x/3c/23/00/3c2300326cb1ca7e3c03d3c53fba371b.jpg", activity.adapter.list.get(1).getImageUrl());
        assertEquals("https://i.pinimg.com/564x/ef/5d/50/ef5d50fdae2611d0d0a2476964f372f9.jpg", activity.adapter.list.get(83).getImageUrl());
        HashSet<String> urls = new HashSet<>();
        for (Custom_Items item : activity.adapter.list)
        {
            // add returns false for a URL already seen, and passing the URL as the message names
            // the duplicate.
            assertTrue(item.getImageUrl(), urls.add(item.getImageUrl()));
        }

        // At least four laid-out children are needed to reach a second row. Children 0 to 2 share
        // a top edge, and child 3 starts a lower row at child 0's left edge.
        assertTrue(grid.getChildCount() > 3);
        int top = grid.getChildAt(0).getTop();
        assertEquals(top, grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(0).getLeft() < grid.getChildAt(1).getLeft());
        assertTrue(grid.getChildAt(3).getTop() > top);
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(3).getLeft());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cellShowsTheImageDownloadedFromItsUrl() throws Exception
    {
        // NATIVE graphics mode makes the bitmap and PNG encoding real, so the decoded pixel colour
        // can be checked.
        Bitmap red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 asks for any free port on the loopback address. The real port is read back when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/red.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try
        {
            MainActivity activity = start(true);
            RecyclerView grid = activity.findViewById(R.id.recyclerview);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/red.png";
            // A one-item adapter pointing at the local server replaces the 84 remote URLs.
            grid.setAdapter(new CustomAdapter(Collections.singletonList(new Custom_Items(url)), activity));
            Drawable drawable = null;
            // Polls at most 100 times with a 50 ms sleep, about 5 seconds. Idling the looper lets
            // Glide's main-thread callbacks set the drawable. Casting the child to ImageView
            // relies on each cell's root view being the ImageView.
            for (int i = 0; i < 100 && !(drawable instanceof BitmapDrawable); i++)
            {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(50);
                drawable = grid.getChildCount() == 0 ? null : ((ImageView) grid.getChildAt(0)).getDrawable();
            }
            Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
            // Checking the centre pixel of a 16×16 red source tells whether the downloaded image
            // is the one shown.
            assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
        finally
        {
            // A delay of 0 stops the server at once, and the finally block runs even when the wait
            // or the assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void networkStateToastsButTheGridIsBuiltEitherWay()
    {
        start(true);
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        // Offline, the warning toast still comes with a fully built grid of 84 items.
        MainActivity offline = start(false);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(84, ((RecyclerView) offline.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // A present but disconnected Wi-Fi network is treated as offline, even though start(true)
        // leaves the network info unchanged.
        connectivity().setActiveNetworkInfo(wifi(false));
        start(true);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarMenuHoldsReloadPrivacyAndExit()
    {
        Menu menu = menu(start(true));
        assertEquals(3, menu.size());
        assertEquals("Reload", menu.findItem(R.id.action_reload).getTitle().toString());
        assertEquals("Privacy Policy", menu.findItem(R.id.action_privacy).getTitle().toString());
        assertEquals("Exit", menu.findItem(R.id.action_exit).getTitle().toString());
    }

    @Test
    public void reloadRestartsTheScreenAndWarnsWhenStillOffline()
    {
        // Each pass launches offline and then changes the network before Reload. When online, the
        // latest toast is expected to stay the offline launch's text. When still offline, a
        // different warning is expected.
        for (boolean online : new boolean[] {true, false})
        {
            MainActivity activity = start(false);
            connectivity().setActiveNetworkInfo(online ? wifi(true) : null);
            menu(activity).performIdentifierAction(R.id.action_reload, 0);
            assertTrue(activity.isFinishing());
            // filterEquals compares action, data, type, class and categories, but not extras.
            assertTrue(activity.getIntent().filterEquals(shadowOf(activity).getNextStartedActivity()));
            assertEquals(online ? "No Internet Connection!" : "Internet Not Connected!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void privacyPolicyOpensAndTheHomeScreenFinishes()
    {
        MainActivity activity = start(true);
        menu(activity).performIdentifierAction(R.id.action_privacy, 0);
        assertEquals(PolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndExitAskFirstAndNoKeepsTheScreen()
    {
        MainActivity activity = start(true);
        // The back key and the Exit item are expected to show the same confirmation dialog.
        for (Runnable ask : new Runnable[] {activity::onBackPressed, () -> menu(activity).performIdentifierAction(R.id.action_exit, 0)})
        {
            ask.run();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
            assertEquals("yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // The looper is idled afterwards so the dismissal is processed before the dialog and
            // activity state are checked.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
        }
    }
}
