package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.databinding.ActivityBroadcastsPopUpBinding;

import butterknife.ButterKnife;

/**
 * The broadcasts the user has not read yet.
 */
public class BroadcastsPopUpActivity extends BaseActivity {

    RecyclerView broadcasts;
    TextView counter;

    private ActivityBroadcastsPopUpBinding binding;

    public static void checkBroadcastState() {
    }

    @Override
    protected ViewBinding getRootView() {
        return binding;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBroadcastsPopUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
    }
}
