// Stand-in for the ad SDK: an initialization status. Carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
