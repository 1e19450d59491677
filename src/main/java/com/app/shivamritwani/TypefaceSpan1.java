/*
 * Applies one typeface, loaded from the app's assets when the span is built, to both measuring and
 * drawing, so text is laid out with the same metrics it is drawn with.
 */
package com.app.shivamritwani;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets the text it covers in a typeface loaded from the app's assets.
 */
public class TypefaceSpan1 extends MetricAffectingSpan {

    private final Typeface mTypeface;

    public TypefaceSpan1(Context context, String typefaceName) {
        mTypeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }
}
