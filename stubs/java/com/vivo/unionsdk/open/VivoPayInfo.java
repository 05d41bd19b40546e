/* Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: only what the app calls. */
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    /**
     * Drops every argument, unlike the SDK.
     */
    public VivoPayInfo(String productName, String productDesc, String orderAmount, String signature,
                       String appId, String unused1, String unused2, String notifyUrl,
                       String cpOrderNumber, String unused3, String openId) {
    }
}
