// Stand-in for the mobile ads SDK, which no registry here serves: no network, no ads.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
