// Stand-in for the promo-ad library's content stream ad view.
package ru.mail.android.mytarget.nativeads.views;

import android.content.Context;
import android.view.View;

public class ContentStreamAdView extends View {
    public ContentStreamAdView(Context context) {
        super(context);
    }
}
