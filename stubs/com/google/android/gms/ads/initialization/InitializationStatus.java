// Stand-in for the ad SDK's InitializationStatus: what initialization hands its listener.
package com.google.android.gms.ads.initialization;

/**
 * The library's interface declares getAdapterStatusMap; this one is empty.
 */
public interface InitializationStatus {
}
