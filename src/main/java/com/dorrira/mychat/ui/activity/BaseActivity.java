package com.dorrira.mychat.ui.activity;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

import com.dorrira.mychat.app.App;

import moxy.MvpAppCompatActivity;

/**
 * Base of the app's screens. While one of them is started the app counts as in the foreground;
 * a second after the last one stops, App hands the login over to push (App.goToBackground), and
 * the next start connects again.
 */
public abstract class BaseActivity extends MvpAppCompatActivity {

    protected abstract ViewBinding getRootView();

    protected abstract Activity getActivity();

    @Override
    protected void onStart() {
        super.onStart();
        App.getInstance().addActivity(getClass().getName(), this);
        App.purgeDisconnectTimer();
        if (App.isAfterLogin() && !App.getInstance().isConnected())
            App.getInstance().connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.getInstance().removeActivity(getClass().getName());
        App.scheduleDisconnectTimer();
    }
}
