/* Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: only what the app calls. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Billing is not rebuilt: payV2 answers unpaid (a non-zero code) unless a test itself sets paid. */
public class VivoUnionSDK {

    private static boolean paid;

    /**
     * Empty here; the vivo union SDK initialises itself with this app id.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        final int code = paid ? 0 : -1;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onVivoPayResult(code, new OrderResultInfo());
            }
        });
    }
}
