package com.dorrira.mychat.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.databinding.ActivityBbsBinding;

import butterknife.ButterKnife;

/**
 * The announcements board.
 */
public class AnnouncementsBoardActivity extends BaseActivity {

    RecyclerView bbsList;
    Spinner spinner;

    private ActivityBbsBinding binding;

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
        binding = ActivityBbsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
    }
}
