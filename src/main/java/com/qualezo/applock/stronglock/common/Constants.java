/*
 * Builds one AdRequest when the interface is initialized and shares it.
 */
package com.qualezo.applock.stronglock.common;

import com.google.android.gms.ads.AdRequest;

public interface Constants {

    AdRequest adRequest = new AdRequest.Builder().build();
}
