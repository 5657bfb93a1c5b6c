/*
 * CommandsExecutor is tested on two paths. Online, a private text with Cyrillic, an emoji
 * surrogate pair and embedded quotes goes through the test server and reaches a second peer
 * unchanged. Offline, a recording ConnectionListener stands in for the connection and captures
 * each code plus its JSON body. That test checks that delivery receipts wait in the buffer, that
 * login goes out at once and that other requests are dropped.
 */
package com.dorrira.mychat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrira.mychat.ChatTest;
import com.dorrira.mychat.Peer;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.core.interfaces.ConnectionListener;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * J6: commands are escaped, framed and sent; offline they are buffered or dropped.
 */
public class CommandsExecutorTest extends ChatTest {

    @Test
    public void nonAsciiTextReachesThePeerIntact() throws Exception {
        login("alice", "pass1");
        try (Peer bob = new Peer(server, "bob", "pass2")) {
            CommandsExecutor.getInstance().sendTextMessagePrivate(2, "Привет \uD83D\uDE00 \"q\"", 1);
            // Blocks until bob gets a frame with code 800B; its JSON body carries the text in Msg
            // and the sender in UINFrom.
            JSONObject message = bob.await("800B");
            assertEquals("Привет \uD83D\uDE00 \"q\"", message.getString("Msg"));
            assertEquals(1, message.getInt("UINFrom"));
        }
    }

    @Test
    public void offlineReceiptsWaitHandshakePassesOthersDrop() {
        List<String> sent = new ArrayList<>();
        App.getInstance().setConnectionListener(new ConnectionListener() {
            public void setConnected(boolean connected) {
            }

            public void setAfterLogin(boolean afterLogin) {
            }

            public void setState(int state) {
            }

            public void disconnect() {
            }

            // Joins code and body into one string, so an entry reads like "0003{...}".
            public void sendCommand(String code, String data) {
                sent.add(code + data);
            }

            public void check() {
            }

            public void setNewPushPassword(String password) {
            }

            public void goToBackground() {
            }
        });
        CommandsExecutor executor = CommandsExecutor.getInstance();
        // The same receipt is queued twice; after flushing, only one 019E frame appears.
        executor.gotPrivateMsg(2, 7);
        executor.gotPrivateMsg(2, 7);
        // Sent while offline and never seen in the recorded list, not even after the flushes.
        executor.getUinInfo(2);
        executor.login();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("0003{"));

        App.getInstance().setConnected(true);
        executor.sendBuffer();
        // The second flush adds nothing, so the first one emptied the buffer.
        executor.sendBuffer();
        assertEquals(2, sent.size());
        assertEquals("019E{\"UIN\":2,\"ID\":7}", sent.get(1));
        // Clears the listener so later tests do not send into this recorder.
        App.getInstance().setConnectionListener(null);
    }
}
