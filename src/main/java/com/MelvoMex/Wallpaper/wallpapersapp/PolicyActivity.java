/*
 * Displays the bundled policy.html page in a WebView, with a Unity Ads banner and an interstitial
 * request when the screen opens. onCreate initializes Unity Ads, adds the banner, and then calls
 * intersAds, which requests an interstitial and shows it right away if the SDK reports itself
 * initialized. The back key leaves by starting a new MainActivity and finishing this one.
 */
package com.MelvoMex.Wallpaper.wallpapersapp;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class PolicyActivity extends AppCompatActivity
{
    private WebView webView;
    /**
     * The same placement id is used for both load and show in intersAds.
     */
    String INTERS_ID = "Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        // This uses the overload without a test-mode argument.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID");
        unityBannerAds();
        // Runs right after initialize, so on a first launch isInitialized inside it may still be
        // false.
        intersAds();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        webView = findViewById(R.id.webView);
        // With a WebViewClient set, links on the page open inside this WebView rather than in an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The android_asset path maps to the app's assets folder.
        webView.loadUrl("file:///android_asset/policy.html");
    }

    @Override
    public void onBackPressed()
    {
        // MainActivity was finished on the way to this screen, so a new instance is started before
        // this one finishes.
        startActivity(new Intent(PolicyActivity.this, MainActivity.class));
        finish();
    }

    void unityBannerAds()
    {
        LinearLayout linearLayout = findViewById(R.id.banner_container);
        BannerView bannerView = new BannerView(this,"Banner_Android",new UnityBannerSize(320,50));
        bannerView.load();
        linearLayout.addView(bannerView);
    }

    /**
     * Requests an interstitial and then calls show in the same step, rather than from the load
     * callback. All listener callbacks are empty, so load results, show failures and completion go
     * unhandled.
     */
    void intersAds()
    {
        UnityAds.load(INTERS_ID, new IUnityAdsLoadListener()
        {
            @Override
            public void onUnityAdsAdLoaded(String s)
            {

            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String error)
            {

            }
        });
        // If the SDK is not yet initialized, no interstitial is shown on this visit.
        if (UnityAds.isInitialized())
        {
            UnityAds.show(this, INTERS_ID, new IUnityAdsShowListener()
            {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
                {

                }

                @Override
                public void onUnityAdsShowStart(String placementId)
                {

                }

                @Override
                public void onUnityAdsShowClick(String placementId)
                {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
                {

                }
            });
        }
    }
}
