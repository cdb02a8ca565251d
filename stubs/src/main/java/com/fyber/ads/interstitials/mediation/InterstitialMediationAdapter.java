// Stand-in for the mediation host's interstitial adapter type.
package com.fyber.ads.interstitials.mediation;

import com.fyber.mediation.MediationAdapter;

public abstract class InterstitialMediationAdapter<V extends MediationAdapter> {
}
