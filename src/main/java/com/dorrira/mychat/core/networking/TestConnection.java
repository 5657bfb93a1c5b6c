package com.dorrira.mychat.core.networking;

import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.core.interfaces.TestConnectionListener;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The TCP probe ("mctest"): sends the client signature to the server port and reads the one frame
 * the server answers, its hello (8000) or an error (8001). The result reaches the listener on the
 * main thread, as with an AsyncTask.
 */
public class TestConnection {

    private static final String MAGIC = "\u0017\u0006";

    private final String host;
    private final int port;
    private final int timeout;
    private final TestConnectionListener listener;

    public TestConnection(String host, int port, int timeout, TestConnectionListener listener) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.listener = listener;
    }

    public void execute() {
        new Thread(this::probe, "mctest").start();
    }

    private void probe() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeout);
            socket.setSoTimeout(timeout);
            OutputStream out = socket.getOutputStream();
            out.write((Constants.System.SIGNATURE + Constants.System.CRLF).getBytes(StandardCharsets.UTF_8));
            out.flush();
            String frame = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            if (frame == null || frame.length() < 8 || !frame.startsWith(MAGIC)) {
                deliver(() -> listener.error("mctest: no answer from " + host + ":" + port));
                return;
            }
            String code = frame.substring(2, 6);
            String body = frame.substring(8);
            if (code.equals(Constants.sc.sc_hello)) {
                deliver(() -> listener.helloMessage(body));
            } else {
                JSONObject error = new JSONObject(body);
                deliver(() -> listener.serverError(error.optInt("Code"), error.optString("Text")));
            }
        } catch (Exception e) {
            deliver(() -> listener.error("mctest: " + host + ":" + port + ": " + e.getMessage()));
        }
    }

    private void deliver(Runnable result) {
        App.handler().post(result);
    }
}
