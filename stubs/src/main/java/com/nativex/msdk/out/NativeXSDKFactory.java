// Stand-in for the video/ad SDK's factory: hands out one shared SDK instance.
package com.nativex.msdk.out;

import com.nativex.msdk.NativeXSDK;

public final class NativeXSDKFactory {
    private static final NativeXSDK SDK = new NativeXSDK();

    private NativeXSDKFactory() {
    }

    public static NativeXSDK getNativeXSDK() {
        return SDK;
    }
}
