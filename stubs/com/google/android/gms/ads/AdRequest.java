// Stand-in for the ad service's request: the ad service is not rebuilt here. It only carries
// the default settings that the screens build.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            // In this stub build gives a request with no settings, unlike the real builder, which
            // carries any targeting added to it.
            return new AdRequest();
        }
    }
}
