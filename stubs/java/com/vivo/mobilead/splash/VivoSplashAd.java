/* Stand-in for the vivo ad SDK, which no registry serves: only what the app calls. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/** No ad server stands behind it: once the fetch timeout has passed, loadAd reports that no ad came. */
public class VivoSplashAd {

    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean closed;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    listener.onNoAD(new AdError(-1, "no ad server: no splash ad for " + params.positionId));
                }
            }
        }, params.fetchTimeout);
    }

    public void close() {
        closed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
