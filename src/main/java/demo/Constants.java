/*
 * Holds app-wide string constants for an analytics service key and channel, an app id, and ad
 * placement ids for interstitial, banner, native, splash and reward-video slots.
 */
package demo;

public class Constants {

    public static final String UMENG_CODE = "YOUR_UMENG_APP_KEY";
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    /**
     * Channel label reported alongside UMENG_CODE.
     */
    public static final String UMENG_CHANNEL = "vivo";

    /**
     * 插页广告id
     */
    public static final String INTERSTITIAL_ID = " ";
    public static final String INTERSTITIAL_VIDEO = " ";

    /**
     * 横幅广告id
     */
    public static final String AD_BANNER_POSID ="YOUR_BANNER_POS_ID";

    /**
     * 信息流广告
     */
    public static final String AD_NATIVE_POSID ="YOUR_NATIVE_AD_POS_ID";

    public static final String SPLASH_ID = "YOUR_SPLASH_POS_ID";

    /**
     * Placement id for reward-video ads.
     */
    public static final String REWARD_ID = "YOUR_REWARD_VIDEO_POS_ID";

    public static final String NATIVE_POSID = "YOUR_NATIVE_POS_ID";

    public static final String MEDIA_ID = "YOUR_MEDIA_ID";
}
