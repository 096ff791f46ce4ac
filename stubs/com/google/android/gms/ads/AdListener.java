// Stand-in for the ad SDK's AdListener: the callback that an ad reports its closing to.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
