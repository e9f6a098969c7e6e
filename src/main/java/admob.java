/*
 * Places an Admob banner over the loader's activity for native code, and every call returns 0.
 * admob_init builds the AdView on the UI thread, so adView stays null until that runnable has run,
 * and every later call skips its work while it is null. Show and hide also post their visibility
 * changes to the UI thread. Init attaches a listener that only logs load results, loads the first
 * ad and calls admob_move with the requested placement. Resize and move only log, so the banner
 * stays at the bottom centre set during init.
 */
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ideaworks3d.marmalade.LoaderActivity;

class admob
{
    private static final String LOG_TAG = "ADMOB";
    /**
     * Written on the UI thread by init and read by every other method, which may run on the native
     * caller's thread.
     */
    private AdView adView;

    public int admob_init(final String pub_id, final int ad_type, final int ad_gravity, final int margin_hori, final int margin_vert)
    {
        Log.d(LOG_TAG, String.format("admob_init(%s, %d, %d, %d, %d)", pub_id, ad_type, ad_gravity, margin_hori, margin_vert));

        LoaderActivity.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /* Selects the Admob ad unit size from ad_type; any other type adds no banner. */
                if(ad_type == 1){
                    adView = new AdView(LoaderActivity.m_Activity);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(pub_id);
                } else if(ad_type == 2){
                    adView = new AdView(LoaderActivity.m_Activity);
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdUnitId(pub_id);
                } else if(ad_type == 3){
                    adView = new AdView(LoaderActivity.m_Activity);
                    adView.setAdSize(AdSize.FULL_BANNER);
                    adView.setAdUnitId(pub_id);
                } else if(ad_type == 4){
                    adView = new AdView(LoaderActivity.m_Activity);
                    adView.setAdSize(AdSize.LEADERBOARD);
                    adView.setAdUnitId(pub_id);
                } else {
                    // An unknown type leaves adView as it was. For example, a first init with
                    // ad_type 5 keeps it null, and every later call then does nothing; ad_type 2
                    // instead gives a MEDIUM_RECTANGLE with pub_id as the unit ID.
                    return;
                }

                adView.setAdListener(new AdmobListener());

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The view is added with match-parent params, then given FrameLayout params that
                // wrap the banner and pin it to the bottom centre.
                LoaderActivity.m_Activity.addContentView(adView, params);

                adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

                // Runs inside the runnable after adView is set, so the null checks in refresh and
                // move pass.
                admob_refresh();
                admob_move(ad_gravity, margin_hori, margin_vert);

            }
        });
        // Returns success at once, before the runnable has built the view.
        return 0; // S3E_RESULT_SUCCESS;
    }

    public int admob_resize(int ad_type)
    {
        // ad_type is only logged; the banner keeps the size chosen at init.
        if(adView != null)
        {
            Log.d(LOG_TAG, String.format("admob_resize(%d)", ad_type));
        }

        return 0; // S3E_RESULT_SUCCESS;
    }

    public int admob_show()
    {
        if(adView != null)
        {
            // Like init, visibility changes switch to the UI thread.
            Log.d(LOG_TAG, String.format("admob_show"));
            LoaderActivity.m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }

        return 0; // S3E_RESULT_SUCCESS;
    }

    public int admob_refresh()
    {
        if(adView != null)
        {
            // Builds a request with no extra options; each refresh loads a new ad into the same
            // view.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            Log.d(LOG_TAG, String.format("admob_refresh"));
        }

        return 0; // S3E_RESULT_SUCCESS;
    }

    public int admob_hide()
    {
        if(adView != null)
        {
            Log.d(LOG_TAG, String.format("admob_hide"));
            LoaderActivity.m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // INVISIBLE hides the banner but keeps its layout space.
                    adView.setVisibility(View.INVISIBLE);
                }
            });
        }

        return 0; // S3E_RESULT_SUCCESS;
    }

    public int admob_move(int ad_gravity, int margin_hori, int margin_vert)
    {
        if(adView != null)
        {
            // Only logs; the gravity and margins are never applied to the view.
            Log.d(LOG_TAG, String.format("admob_move(%d, %d, %d)", ad_gravity, margin_hori, margin_vert));
        }

        return 0; // S3E_RESULT_SUCCESS;
    }

    private class AdmobListener extends AdListener {
        @Override
        public void onAdLoaded() {
            Log.d(LOG_TAG, "received ad");
        }

        @Override
        public void onAdFailedToLoad(int error_code) {
            // Logs the SDK's integer error code as it is.
            Log.d(LOG_TAG, "failed to receive ad (" + error_code + ")");
        }
    }
}
