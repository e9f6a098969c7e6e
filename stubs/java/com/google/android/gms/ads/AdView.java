// Stand-in for the Google Mobile Ads SDK's banner view: takes its ad size in dp and, once an ad
// has loaded, fills it with one plain colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
    /** The error code reported when no ad unit id is set. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener = new AdListener();
    private boolean loaded = false;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        // Any non-empty unit id loads at once; the real view loads asynchronously from the
        // network.
        loaded = adUnitId != null && !adUnitId.isEmpty();
        invalidate();
        if (loaded)
        {
            listener.onAdLoaded();
        }
        else
        {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (loaded)
        {
            canvas.drawColor(Color.rgb(255, 200, 0));
        }
    }
}
