package com.dorrira.mychat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrira.mychat.ChatTest;
import com.dorrira.mychat.Peer;
import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.service.ConnectionService;
import com.dorrira.mychat.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

/**
 * J2-J5, J7: logging in from the login page, keeping, resuming and ending the login.
 */
public class LoginTest extends ChatTest {

    @Override
    protected String[] serverArgs() {
        return new String[]{"--ping-ms", "300"};
    }

    private static String error(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.loginError)).getText().toString();
    }

    @Test
    public void pushLoginFromPageAndDisconnect() throws Exception {
        HomeActivity home = login("alice", "pass1");
        assertEquals(Integer.valueOf(1), MCOptions.getUIN());
        assertEquals(View.VISIBLE, home.findViewById(R.id.listPage).getVisibility());
        // the server's ping is answered
        waitFor("pong", () -> server.received("0013", 1));

        // a reconnect still waiting when the user logs out does not log in again
        App.getInstance().reconnectPushWorker();
        App.getInstance().disconnect(false);
        waitFor("login page", () -> home.findViewById(R.id.loginPage).getVisibility() == View.VISIBLE && !MCOptions.isUserLogin());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MCOptions.isUserLogin());

        login("2", "pass2");
        assertEquals("bob", MCOptions.getNick());
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        HomeActivity home = typeLogin("alice", "nope");
        waitFor("error", () -> error(home).contains("Wrong password"));
        assertFalse(MCOptions.isUserLogin());
        assertEquals(View.VISIBLE, home.findViewById(R.id.loginPage).getVisibility());
    }

    /**
     * A port that answers the probe with a hello lacking its fields, once.
     */
    private static int brokenHello() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        new Thread(() -> {
            try (ServerSocket closing = socket; Socket probe = closing.accept()) {
                new BufferedReader(new InputStreamReader(probe.getInputStream())).readLine();
                probe.getOutputStream().write("\u0017\u0006800000{}\r\n".getBytes());
            } catch (IOException ignored) {
            }
        }).start();
        return socket.getLocalPort();
    }

    @Test
    public void connectionErrorsShowOnTheLoginPage() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        typeLogin(home, "alice", "pass1", closed);
        waitFor("error", () -> error(home).contains("mctest"));
        assertFalse(MCOptions.isUserLogin());

        typeLogin(home, "alice", "pass1", brokenHello());
        waitFor("hello error", () -> error(home).contains("NodePort"));
        PreferenceUtils.setBooleanSetting("use_push", false);
        typeLogin(home, "alice", "pass1", brokenHello());
        Robolectric.buildService(ConnectionService.class, shadowOf(App.getInstance()).getNextStartedService()).create();
        waitFor("service hello error", () -> error(home).contains("NodePort"));
    }

    @Test
    public void emptyLoginSendsNothing() throws Exception {
        HomeActivity home = typeLogin("", "");
        assertEquals(home.getString(R.string.login_fields_empty), error(home));
        assertEquals(null, App.getInstance().getConnectionListener());
    }

    @Test
    public void serviceModeLogsIn() throws Exception {
        PreferenceUtils.setBooleanSetting("use_push", false);
        typeLogin("carol", "pass3");
        Intent started = shadowOf(App.getInstance()).getNextStartedService();
        assertEquals(ConnectionService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ConnectionService.class, started).create().startCommand(0, 1);
        waitFor("login", () -> MCOptions.isUserLogin() && App.isLoginFinished());
        assertEquals(Integer.valueOf(3), MCOptions.getUIN());
    }

    @Test
    public void autologinConnectsAtNextStart() throws Exception {
        login("alice", "pass1");
        PreferenceUtils.setBooleanSetting("autologin", true);
        App.getInstance().disconnect(false);
        waitFor("logged out", () -> !App.getInstance().isConnected());
        MCOptions.setUserLogin(false);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.loginPage).getVisibility());
        waitFor("login", () -> MCOptions.isUserLogin());
    }

    @Test
    public void offlineReceiptReachesServerAfterLogin() throws Exception {
        CommandsExecutor.getInstance().readPrivateMsg(4, 2);
        login("alice", "pass1");
        waitFor("buffered 019D", () -> server.received("019D", 1));
    }

    @Test
    public void backgroundHandOffAndResume() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        typeLogin(controller.get(), "alice", "pass1");
        waitFor("login", () -> MCOptions.isUserLogin() && App.isLoginFinished());
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor("hand-off", () -> server.logged("<- A_P"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("disconnected", () -> !App.getInstance().isConnected());

        controller.start();
        waitFor("live reconnect", () -> server.received("01AF", 1) && App.getInstance().isConnected());
    }

    @Test
    public void serverHaltEndsApp() throws Exception {
        login("alice", "pass1");
        SecurityManager old = System.getSecurityManager();
        int[] exit = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            bob.send("0042", "{\"UIN\":1}");
            waitFor("halt", () -> exit[0] == 0);
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(PreferenceUtils.getBooleanSetting("halt", false));
    }
}
