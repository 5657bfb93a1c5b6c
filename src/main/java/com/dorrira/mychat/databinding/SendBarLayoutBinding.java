/*
 * Binds the five views of send_bar_layout to fields: an emoji-aware edit text, a Lottie animation
 * view, two image views and the frame layout sendButtonLayout. inflate turns the layout into a
 * view tree and passes its root to bind. bind finds the views in the order messageEditText,
 * modifyHint, sendBtn, sendButtonLayout, smileys, and stops at the first absent one. On success
 * the private constructor stores the references and getRoot returns the LinearLayout root. On
 * failure bind throws NullPointerException naming that id.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrira.mychat.R;
import com.vanniktech.emoji.EmojiEditText;

public final class SendBarLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;

    /**
     * The messageEditText
     */
    public final EmojiEditText messageEditText;

    /**
     * The modifyHint
     */
    public final LottieAnimationView modifyHint;

    /**
     * The sendBtn
     */
    public final ImageView sendBtn;

    /**
     * The sendButtonLayout
     */
    public final FrameLayout sendButtonLayout;

    /**
     * The smileys
     */
    public final ImageView smileys;

    /**
     * Private, so bind is the only path here, and it supplies references already checked for null.
     */
    private SendBarLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull EmojiEditText messageEditText, @NonNull LottieAnimationView modifyHint,
            @NonNull ImageView sendBtn, @NonNull FrameLayout sendButtonLayout,
            @NonNull ImageView smileys) {
        this.rootView = rootView;
        this.messageEditText = messageEditText;
        this.modifyHint = modifyHint;
        this.sendBtn = sendBtn;
        this.sendButtonLayout = sendButtonLayout;
        this.smileys = smileys;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout parameters here; attaching is done by addView,
        // which requires a non-null parent when attachToParent is true. bind runs after that, so a
        // failed lookup leaves the view already attached.
        View root = inflater.inflate(R.layout.send_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendBarLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // For example, when smileys is the only missing view, the first four lookups succeed, id
        // ends at R.id.smileys, and the thrown message carries the resource name of smileys.
        missingId: {
            id = R.id.messageEditText;
            EmojiEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
            if (messageEditText == null) {
                break missingId;
            }

            id = R.id.modifyHint;
            LottieAnimationView modifyHint = ViewBindings.findChildViewById(rootView, id);
            if (modifyHint == null) {
                break missingId;
            }

            id = R.id.sendBtn;
            ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.sendButtonLayout;
            FrameLayout sendButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendButtonLayout == null) {
                break missingId;
            }

            id = R.id.smileys;
            ImageView smileys = ViewBindings.findChildViewById(rootView, id);
            if (smileys == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups have succeeded, and throws
            // ClassCastException when the layout's top view is not a LinearLayout.
            return new SendBarLayoutBinding((LinearLayout) rootView, messageEditText, modifyHint,
                    sendBtn, sendButtonLayout, smileys);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
