// Stand-in for the video/ad SDK's third-party native ad adapter type, as the SDK calls it.
package com.nativex.msdk.out;

import android.view.View;

import java.util.List;

public interface Adapter {
    boolean init(Object... param);

    boolean loadAd(AdapterListener listener);

    void registerView(Campaign campaign, View view);

    void registerView(Campaign campaign, View view, List<View> views);

    void unregisterView(Campaign campaign, View view);

    void unregisterView(Campaign campaign, View view, List<View> views);
}
