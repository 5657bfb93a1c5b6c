/*
 * Binds the single scanner view of the scanner_connection_activity layout, found under the id
 * scanner_view and exposed as the field scannerView, alongside the LinearLayout root. With only
 * one lookup, bind checks it inline rather than through a labeled block, throwing
 * NullPointerException with the resource name when the view is absent.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ScannerConnectionActivityBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;

    /**
     * The scannerView
     */
    public final ZXingScannerView scannerView;

    private ScannerConnectionActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ZXingScannerView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScannerConnectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScannerConnectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false applies its layout parameters to the root without attaching
        // it. addView then attaches only on request, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.scanner_connection_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScannerConnectionActivityBinding bind(@NonNull View rootView) {
        int id = R.id.scanner_view;
        ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
        if (scannerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the top view is a LinearLayout and throws ClassCastException otherwise.
        return new ScannerConnectionActivityBinding((LinearLayout) rootView, scannerView);
    }
}
