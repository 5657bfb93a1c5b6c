/*
 * Clips the image to a rounded rectangle through an outline provider that reads cornerRadius each
 * time the outline is computed.
 */
package com.dorrira.mychat.ui.custom.roundedImageView;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * The radius is 0 until setCornerRadius is called, which gives square corners.
     */
    private float cornerRadius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // This makes the provider run again, so the new radius applies without a new layout.
        invalidateOutline();
    }
}
