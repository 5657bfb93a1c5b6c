/*
 * Binds the two buttons of the sample_file_picker layout, pickFile and requestPermission, to
 * fields of a binding whose root is a LinearLayout. inflate builds the view tree and passes its
 * root to bind, which looks the buttons up in that order and throws NullPointerException naming
 * the first absent id.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class SampleFilePickerBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;

    /**
     * The pickFile
     */
    public final Button pickFile;

    /**
     * The requestPermission
     */
    public final Button requestPermission;

    private SampleFilePickerBinding(@NonNull LinearLayout rootView, @NonNull Button pickFile,
            @NonNull Button requestPermission) {
        this.rootView = rootView;
        this.pickFile = pickFile;
        this.requestPermission = requestPermission;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SampleFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SampleFilePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sample_file_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SampleFilePickerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // If pickFile is missing, the break leaves id at R.id.pickFile, so the message names
        // pickFile and requestPermission is never looked up.
        missingId: {
            id = R.id.pickFile;
            Button pickFile = ViewBindings.findChildViewById(rootView, id);
            if (pickFile == null) {
                break missingId;
            }

            id = R.id.requestPermission;
            Button requestPermission = ViewBindings.findChildViewById(rootView, id);
            if (requestPermission == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new SampleFilePickerBinding((LinearLayout) rootView, pickFile, requestPermission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
