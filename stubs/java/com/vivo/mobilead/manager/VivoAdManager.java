/* Stand-in for the vivo ad SDK, which no registry serves: only what the app calls. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        if (application == null || TextUtils.isEmpty(mediaId)) {
            callback.failed(new VivoAdError(-1, "no application or media id"));
        } else {
            callback.suceess();
        }
    }
}
