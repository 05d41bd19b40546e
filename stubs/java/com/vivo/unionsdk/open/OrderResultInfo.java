/* Stand-in for the vivo union SDK (sign-in and billing), which no registry serves: only what the app calls. */
package com.vivo.unionsdk.open;

public class OrderResultInfo {
}
