// Stand-in for the video/ad SDK's image helper: turns a bitmap into a drawable, null for none.
package com.nativex.msdk.base.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class i {
    private i() {
    }

    public static Drawable a(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }
}
