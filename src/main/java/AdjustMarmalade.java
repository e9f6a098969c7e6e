/*
 * Bridges a native Marmalade game to the Adjust tracking SDK. Native code calls the public
 * methods, which forward to static Adjust calls, and tracking responses come back through the
 * native responseDataCallback as one JSON string. AppDidLaunch must run first: it starts the SDK
 * and maps the loader's suspend and resume events to Adjust's pause and resume. Responses reach
 * native code only after SetResponseDelegate registers this object as the finish listener.
 */
import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnFinishedListener;
import com.adjust.sdk.ResponseData;
import com.ideaworks3d.marmalade.LoaderAPI;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.ideaworks3d.marmalade.SuspendResumeEvent;
import com.ideaworks3d.marmalade.SuspendResumeListener;

import java.util.Map;

import org.json.JSONObject;

class AdjustMarmalade implements OnFinishedListener {
    public native void responseDataCallback(String responseData);

    public void AppDidLaunch(String appToken, String environment, String sdkPrefix, String logLevel, boolean debug) {
        LoaderActivity activity = LoaderAPI.getActivity();
        Adjust.appDidLaunch(activity, appToken, environment, logLevel, debug);
        Adjust.setSdkPrefix(sdkPrefix);
        // Starts the first session at once; later pauses and resumes arrive through the listener
        // below.
        Adjust.onResume(activity);

        LoaderAPI.addSuspendResumeListener(new SuspendResumeListener()
        {
            public void onSuspendResumeEvent(SuspendResumeEvent event)
            {
                if(event.eventType == SuspendResumeEvent.EventType.SUSPEND){
                    Adjust.onPause();
                }

                if(event.eventType == SuspendResumeEvent.EventType.RESUME){
                    // Fetches the activity again on each resume rather than reusing the one
                    // captured at launch.
                    Adjust.onResume(LoaderAPI.getActivity());
                }

            }
        });
    }

    public void TrackEvent(String eventToken, Map<String,String> params) {
        Adjust.trackEvent(eventToken, params);
    }

    public void TrackRevenue(double amountInCents, String eventToken, Map<String,String> params) {
        Adjust.trackRevenue(amountInCents, eventToken, params);
    }

    public void setEnabled(boolean enabled) {
        Adjust.setEnabled(enabled);
    }

    public boolean isEnabled() {
        return Adjust.isEnabled();
    }

    public void SetResponseDelegate() {
        Adjust.setOnFinishedListener(this);
    }

    public void onFinishedTracking(ResponseData responseData) {
        // Turns the response map into a JSON object so the whole response crosses to native code
        // as a single String.
        Map<String,String> data = responseData.toDic();
        JSONObject obj = new JSONObject(data);
        responseDataCallback(obj.toString());
    }
}
