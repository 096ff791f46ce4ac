// Stand-in for the ad SDK's AdRequest: a plain request that carries nothing.
package com.google.android.gms.ads;

/**
 * The library's AdRequest has no public constructor and is made through AdRequest.Builder.
 */
public class AdRequest {
}
