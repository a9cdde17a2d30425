// Stand-in for the Unity Ads SDK, which no registry here serves. The banner loads nothing: it is
// an empty grey strip of its UnityBannerSize in dp.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class BannerView extends View
{
    private final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size)
    {
        super(activity);
        this.size = size;
        setBackgroundColor(Color.GRAY);
    }

    public void load()
    {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(size.getWidth() * density), widthMeasureSpec),
                resolveSize(Math.round(size.getHeight() * density), heightMeasureSpec));
    }
}
