/*
 * Checks what remains after Robolectric starts App from the manifest: the App singleton, a
 * database with five tables and a default server, preference defaults, and connection options. It
 * also checks that HomeActivity opens on its login page, and that a HALT extra makes HomeActivity
 * finish at once.
 */
package com.dorrira.mychat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dorrira.mychat.AppTest;
import com.dorrira.mychat.R;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J1: Android starts App and the launcher.
 */
public class AppStartTest extends AppTest {

    @Test
    public void appStartsWithDatabaseDefaultsAndServer() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Reference equality: the instance Robolectric created must be the one App.getInstance
        // returns.
        assertTrue(app == App.getInstance());

        SQLiteDatabase db = DatabaseManager.getInstance(app).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN "
                + "('servers_master','private_history','channels_history','privates_list','important_notifiers')", null)) {
            // Only the five named tables are counted, so 5 means all of them exist.
            assertEquals(5, c.getCount());
        }
        assertEquals("chat-server.example", DatabaseManager.getInstance(app).getCurrentServer().getServerAddress());

        assertTrue(PreferenceUtils.getBooleanSetting("use_push", false));
        assertEquals("10000", PreferenceUtils.getStringSetting("connection_timeout", ""));
        // A socket token must already be present after the first start.
        assertFalse(PreferenceUtils.getStringSetting("socket_token", "").isEmpty());

        assertEquals("chat-server.example", MCOptions.getConnectionAddress());
        assertEquals(2004, MCOptions.getConnectionPort());
        // The node port is a boxed Integer, so the expected value is boxed too.
        assertEquals(Integer.valueOf(443), MCOptions.getNodePort());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.loginPage).getVisibility());
    }

    @Test
    public void haltExtraClosesHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("HALT", true));
        // setup runs create through resume; isFinishing being true means HomeActivity finished
        // itself on seeing the HALT extra.
        assertTrue(controller.setup().get().isFinishing());
    }
}
