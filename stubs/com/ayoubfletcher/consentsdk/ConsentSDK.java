// Stand-in for the consent library's ConsentSDK: it keeps no consent state and hands out a plain ad
// request.
package com.ayoubfletcher.consentsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

    /**
     * Context is ignored; the library builds its request from the stored consent.
     */
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }
}
