package com.dorrira.mychat;

import android.view.View;
import android.widget.EditText;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Base of the tests that run the app against the server stand-in, one fresh server a test.
 */
public abstract class ChatTest extends AppTest {

    protected ChatServer server;

    /**
     * Arguments for the server stand-in, e.g. a short ping interval.
     */
    protected String[] serverArgs() {
        return new String[0];
    }

    @Before
    public void startServer() throws Exception {
        server = new ChatServer(serverArgs());
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Types the server of this test and the account on HomeActivity's login page and presses the
     * login button.
     */
    protected HomeActivity typeLogin(String login, String password) {
        return typeLogin(Robolectric.buildActivity(HomeActivity.class).setup().get(), login, password, server.port);
    }

    protected HomeActivity typeLogin(HomeActivity home, String login, String password) {
        return typeLogin(home, login, password, server.port);
    }

    protected static HomeActivity typeLogin(HomeActivity home, String login, String password, int port) {
        ((EditText) home.findViewById(R.id.serverAddress)).setText("127.0.0.1");
        ((EditText) home.findViewById(R.id.serverPort)).setText(String.valueOf(port));
        ((EditText) home.findViewById(R.id.login)).setText(login);
        ((EditText) home.findViewById(R.id.password)).setText(password);
        home.findViewById(R.id.loginButton).performClick();
        return home;
    }

    /**
     * Logs in from the login page and waits until the login is complete.
     */
    protected HomeActivity login(String login, String password) throws InterruptedException {
        HomeActivity home = typeLogin(login, password);
        waitFor("login", () -> MCOptions.isUserLogin() && App.isLoginFinished()
                && home.findViewById(R.id.listPage).getVisibility() == View.VISIBLE);
        return home;
    }
}
