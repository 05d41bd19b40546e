/*
 * Shows a splash ad as the app's entry screen and then moves on to Wel. onCreate sets up the
 * analytics, ad and union SDKs, and onStart builds the ad parameters and starts loading the ad.
 * The listener's dismiss and no-ad callbacks both call jump. onPause sets isForceMain and closes
 * the ad, so the next onResume jumps instead of waiting for the ad, for example after the user has
 * left the screen. jump finishes the activity, so the splash screen does not stay in the back
 * stack.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

import demo.ui.activity.Wel;
import demo.util.AppUtil;

public class SplashActivity extends Activity{
    private String TAG = "SplashActivity";
    private VivoSplashAd vivoSplashAd;
    private SplashAdParams adParams;
    /**
     * Callbacks from VivoSplashAd. Only dismissal and failure leave the screen; presentation and
     * click just log.
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            //跳转到主页等等...
            Log.e(TAG, "onADDismissed: ");
            jump();
        }

        @Override
        public void onNoAD(AdError error) {
            //拉取开屏广告失败
            Log.e(TAG, "onNoAD: " + error.getErrorMsg());
            // The ad object is closed before leaving, the same way onPause does.
            vivoSplashAd.close();
            jump();
        }

        @Override
        public void onADPresent() {
            Log.e(TAG, "onADPresent: ");
            //开屏广告展示
        }

        @Override
        public void onADClicked() {
            //开屏广告点击
            Log.e(TAG, "onADClicked: ");
        }
    };

    /**
     * Set in onPause and never cleared. Once the screen has been paused, the next onResume goes
     * straight on to Wel whether or not the ad finished.
     */
    private boolean isForceMain = false;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // SDK setup runs once per activity creation, before onStart builds and loads the ad in
        // initProtraitParams.
        initSDK();
        Log.e("------>","SplashActivity  "+"onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so a new VivoSplashAd is built and
        // loaded each time and replaces the previous field value.
        initProtraitParams();
        Log.e("------>","SplashActivity  "+"onStart");
    }

    private void initSDK(){
        UMConfigure.preInit(this,Constants.UMENG_CODE,Constants.UMENG_CHANNEL);
        UMConfigure.setLogEnabled(false);

        Log.e("------>", "初始化广告SDK");
        // The init result reaches the callback and is only logged. Nothing here waits for it
        // before onStart loads the ad.
        VivoAdManager.getInstance().init(AppUtil._myapplication, "YOUR_VIVO_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError error) {
                VOpenLog.e("SDKInit", "failed: " + error.toString());
            }
        });
        VOpenLog.setEnableLog(true);

        Log.e("------>", "初始化联运SDK");
        // A failed union SDK init is caught and logged, so the splash screen still loads the ad
        // and reaches Wel.
        try {
            VivoUnionSDK.initSdk(SplashActivity.this, "YOUR_VIVO_APP_ID", false);
        }catch (Exception e){
            Log.e("------> ","SplashActivity -> "+e.toString());
        }
    }

    private void initProtraitParams() {
        SplashAdParams.Builder builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(3000);
        builder.setAppTitle("抖抖音乐日历");
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(2);
        adParams = builder.build();
        // The listener is bound here. From this point the dismiss and no-ad callbacks drive
        // navigation through jump.
        vivoSplashAd = new VivoSplashAd(SplashActivity.this, mSplashAdListener, adParams);
        vivoSplashAd.loadAd();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
        // onPause always comes after onStart, so vivoSplashAd has already been set when it is
        // closed here.
        vivoSplashAd.close();
    }

    private void goToMainActivity() {
        jump();
    }

    private void jump()
    {
        Log.e("------> ","SplashActivity -> jump");
        Intent intent=new Intent(SplashActivity.this, Wel.class);
        startActivity(intent);

        // Finishing removes the splash from the back stack, so pressing Back in Wel does not
        // return here.
        finish();
    }


}
