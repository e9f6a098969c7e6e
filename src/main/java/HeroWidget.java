/*
 * Forwards native widget calls to a HeroWidgetHelper bound to the loader's current activity, cast
 * to MainActivity. HeroWidget_Init must run before anything else, because every forwarding method
 * uses the helper it creates. The delete and update methods return false without touching the
 * helper, and destroy does nothing.
 */
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.gallador.bubbleblaze.HeroWidgetHelper;
import com.gallador.mainactivity.MainActivity;

class HeroWidget{
    private static final String TAG = "HeroWidget EDK class";
    private MainActivity				mMainActivity;
    private HeroWidgetHelper			mHeroWidgetHelper;

    public void HeroWidget_Init(){
        Log.d(TAG, "calling HwInitialize2");

        // The cast throws ClassCastException if the loader's activity is not a MainActivity.
        mMainActivity = (MainActivity)LoaderActivity.m_Activity;
        Log.d(TAG, "called HwInitialize2");

        mHeroWidgetHelper = new HeroWidgetHelper(mMainActivity);
    }
    public void HeroWidget_Destroy(){}

    public void HeroWidget_ClearAll(){
        mHeroWidgetHelper.ClearAll();
    }

    public boolean HeroWidget_CreateGroup( String vInGrpName){
        return mHeroWidgetHelper.CreateGroup(vInGrpName);
    }

    public boolean HeroWidget_DeleteGroup( String vInGrpName){
        return false;
    }

    public boolean HeroWidget_CreateGroupEntry( String vInGrpName,  String vInGrpEntryName,  String vInGrpEntryExtras,  String vInGrpEntryText,  String vInGrpEntryPic){
        // Extras move from third to last place, matching the helper's parameter order rather than
        // this method's.
        return mHeroWidgetHelper.CreateGroupEntry(vInGrpName, vInGrpEntryName, vInGrpEntryText, vInGrpEntryPic, vInGrpEntryExtras);
    }

    public boolean HeroWidget_UpdateGroupEntryText( String vInGrpName,  String vInGrpEntryName,  String vInGrpEntryText){
        return false;
    }

    public boolean HeroWidget_DeleteGroupEntry( String vInGrpName,  String vInGrpEntryName){
        return false;
    }

    /**
     * Both arguments are ignored; the helper publishes without them.
     */
    public void HeroWidget_PubishWidget(String vInGrpName, String vInGrpEntryName){
        Log.d(TAG, "calling PubishWidget");
        mHeroWidgetHelper.PubishWidget();
        Log.d(TAG, "called PubishWidget");
    }
}
