// Stand-in for the video/ad SDK's listener of a native ad adapter.
package com.nativex.msdk.out;

import java.util.List;

public interface AdapterListener {
    void onAdLoaded(List<Campaign> campaigns);

    void onFrameAdLoaded(List<Frame> frames);

    void onAdClicked(Campaign campaign);

    void onError(String message);
}
