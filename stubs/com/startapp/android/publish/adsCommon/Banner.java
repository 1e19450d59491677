// Stand-in for the StartApp banner, which no registry here serves: a plain view that the
// startapp_banner layout colours as a placeholder.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
