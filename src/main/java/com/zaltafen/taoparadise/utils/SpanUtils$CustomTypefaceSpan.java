/*
 * Span that draws text in a given Typeface, faking any bold or italic that the paint's previous
 * typeface had but the new one lacks.
 */
package com.zaltafen.taoparadise.utils;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
class SpanUtils$CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface newType;

    private SpanUtils$CustomTypefaceSpan(Typeface type) {
        super("");
        this.newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        this.apply(ds, this.newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        this.apply(paint, this.newType);
    }

    private void apply(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Bits that the old style had and the new one lacks: an old BOLD_ITALIC (3) over a NORMAL
        // face gives 3, so both fake bold and a -0.25 skew apply.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & 2) != 0) {
            paint.setTextSkewX(-0.25F);
        }

        paint.getShader();
        paint.setTypeface(tf);
    }
}
