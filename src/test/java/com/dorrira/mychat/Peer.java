package com.dorrira.mychat;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A second user for the tests: a bare socket.io client that speaks the client's protocol to the
 * server stand-in (hello, login, frames), so that the app under test has someone to talk to.
 */
public class Peer implements AutoCloseable {

    private static final String MAGIC = "\u0017\u0006";

    private final Socket socket;
    private final LinkedBlockingQueue<String[]> frames = new LinkedBlockingQueue<>();
    private String buffer = "";

    /**
     * Logs the user in and waits for the end of the login (8106).
     */
    public Peer(ChatServer server, String login, String password) throws Exception {
        socket = IO.socket("http://127.0.0.1:" + server.nodePort, new IO.Options());
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("S_TK", UUID.randomUUID().toString(), "2023.6.0"))
                .on("SC_RD", args -> socket.emit("A_T_S", "mc2023.6.0\r\n{\"Secured\":\"\"}"))
                .on("S_T_A", args -> receive(new String((byte[]) args[0], StandardCharsets.UTF_8)));
        socket.connect();
        await("8000");
        send("0001", "{}");
        await("8002");
        send("0003", new JSONObject().put("UIN", -1).put("Nick", login).put("Pass", password).toString());
        await("8106");
    }

    private synchronized void receive(String data) {
        buffer += data;
        int end = buffer.lastIndexOf("\r\n");
        if (end < 0)
            return;
        for (String line : buffer.substring(0, end).split("\r\n")) {
            if (line.startsWith(MAGIC))
                frames.add(new String[]{line.substring(2, 6), line.substring(8)});
        }
        buffer = buffer.substring(end + 2);
    }

    public void send(String code, String body) {
        socket.emit("A_T_S", MAGIC + code + "00" + body + "\r\n");
    }

    /**
     * The body of the next frame with this code; frames with other codes are skipped.
     */
    public JSONObject await(String code) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            String[] frame = frames.poll(100, TimeUnit.MILLISECONDS);
            if (frame != null && frame[0].equals(code))
                return new JSONObject(frame[1]);
        }
        throw new AssertionError("no frame " + code);
    }

    @Override
    public void close() {
        socket.disconnect();
        socket.close();
    }
}
