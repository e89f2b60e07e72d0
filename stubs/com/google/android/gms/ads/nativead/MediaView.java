// Stand-in for Google Mobile Ads (MediaView): where a native ad's media would show.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.NativeMediaContent;

public class MediaView extends FrameLayout {
    public NativeMediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(NativeMediaContent content) {
        // Only stores the content; nothing is shown.
        mediaContent = content;
    }
}
