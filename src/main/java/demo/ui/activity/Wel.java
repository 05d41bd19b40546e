/*
 * Hands itself to VivoPaySDK.initActivity on creation; the tests create it before paying and check
 * that VivoPaySDK.mActivity is this activity.
 */
package demo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import demo.sdk.VivoPaySDK;

public class Wel extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoPaySDK.getInstance().initActivity(this);
        Log.e("------>", "Wel started");
    }
}
