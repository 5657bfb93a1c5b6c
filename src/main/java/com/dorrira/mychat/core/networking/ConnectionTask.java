package com.dorrira.mychat.core.networking;

import android.os.AsyncTask;

/**
 * A connection attempt that runs in the background and can be cancelled before a new one starts.
 */
public abstract class ConnectionTask extends AsyncTask<Void, Void, Void> {
}
