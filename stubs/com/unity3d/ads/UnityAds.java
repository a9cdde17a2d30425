// Stand-in for the Unity Ads SDK, which no registry here serves. It serves no ads and opens no
// connection: initialize marks the SDK initialized, every load and show fails.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds
{
    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    /** No ad ever shows, so no completion state is ever reported. */
    public enum UnityAdsShowCompletionState { }

    private static boolean initialized;

    private UnityAds()
    {
    }

    public static void initialize(Context context, String gameId, boolean testMode)
    {
        initialized = true;
    }

    public static void initialize(Context context, String gameId)
    {
        initialize(context, gameId, false);
    }

    public static boolean isInitialized()
    {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener)
    {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "no ads are served by this stand-in");
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener)
    {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "no ads are served by this stand-in");
    }
}
