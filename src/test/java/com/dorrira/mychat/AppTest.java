package com.dorrira.mychat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.core.ChannelsManager;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.CommandsHandler;
import com.dorrira.mychat.core.OnlineUsersStates;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.core.networking.Pingator;
import com.dorrira.mychat.data.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests. Robolectric gives each test a new App but keeps static state, so the
 * connection is ended and the singletons are dropped after each test (the database helper would
 * keep the last test's file open, EventBus's main-thread poster the last test's looper queue).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetApp() throws Exception {
        App.getInstance().disconnect(false);
        MCOptions.setUserLogin(false);
        App.setLoginFinished(false);
        Pingator.getInstance().stopPingator();
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseManager.getInstance(App.context()).close();
        for (Class<?> type : new Class<?>[]{DatabaseManager.class, CommandsExecutor.class, CommandsHandler.class,
                Users.class, ChannelsManager.class, OnlineUsersStates.class, Pingator.class, EventBus.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, as Android would while the app waits for
     * the network.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
