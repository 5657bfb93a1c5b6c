/*
 * Runs the chat server connection as a Socket.IO client inside an AsyncTask and registers itself
 * with App as the ConnectionListener, so other code sends commands, changes state and disconnects
 * through it. If a node port is already known it connects directly; otherwise a TestConnection
 * probe returns a JSON hello that supplies the port and HTTPS flag, and the connection only
 * proceeds when the major and minor versions match. Incoming server bytes are buffered by line and
 * handed to the CommandsHandler, and outgoing commands are framed with a two-character prefix. On
 * a connect error or timeout, the primary and secondary servers are swapped when a secondary
 * exists, and the connection is retried after five seconds.
 */
package com.dorrira.mychat.service;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.EventBusEvents;
import com.dorrira.mychat.common.FileLogging;
import com.dorrira.mychat.common.utils.NetworkUtils;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.core.ChannelsManager;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.CommandsHandler;
import com.dorrira.mychat.core.Statistics;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.core.interfaces.ConnectionListener;
import com.dorrira.mychat.core.interfaces.TestConnectionListener;
import com.dorrira.mychat.core.networking.Pingator;
import com.dorrira.mychat.core.networking.TestConnection;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.models.DelayedCommand;
import com.dorrira.mychat.ui.listeners.LoginPageListener;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;
import io.socket.engineio.client.Transport;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * disconnect() cancels this task, and that leads to onCancelled(), which calls disconnect() again;
 * the second call finds client already null, and the task is already cancelled.
 */
public class SocketConnectionWorker extends AsyncTask<Void, Void, Void> implements ConnectionListener {
    private String TAG = "SocketConnectionWorker";

    /**
     * Wire names of the custom Socket.IO events; the string values must equal the names the server
     * emits or listens for.
     */
    private static class Events {
        private static final String MTERROR = "MTERROR";
        private static final String MCTEST = "MCTEST";
        private static final String NEED_RECONNECT = "NRC";
        private static final String ANDROID_RECONNECT = "A_RC";
        private static final String WS_ERROR = "ERR";
        private static final String SOCKET_READY = "SC_RD";
        private static final String SERVER_TO_ANDROID = "S_T_A";
        private static final String ANDROID_TO_SERVER = "A_T_S";
        private static final String PUSH_PWD = "PWD";
        private static final String ANDROID_PUSH = "A_P";
        private static final String LIVE_RECONNECT = "LV_RC";
        private static final String SET_STATE = "STATE";

        /**
         * Emitted on every EVENT_CONNECT, reconnections included, with the socket token and the
         * client version.
         */
        private static final String SET_TOKEN = "S_TK";
    }

    /**
     * Holds received text that has no closing CRLF yet, across SERVER_TO_ANDROID events, so a line
     * split between two chunks is parsed only once it is complete.
     */
    private String commands = "";

    /**
     * Null before proceedConnection and after disconnect, goToBackground or a server swap; the
     * public methods check for null before using it.
     */
    private Socket client;

    private String socketId = "";

    private CommandsHandler parser;

    /**
     * Set in parseHelloMessage to mirror useSSL.
     */
    private boolean needEncryption = false;

    private boolean useSSL = MCOptions.isUseSSL();

    /**
     * Replaced in proceedConnection by the version line plus a JSON body, and sent to the server
     * when SOCKET_READY arrives.
     */
    private String helloMessage = "mc2023.6.0" + "\r\n";

    /**
     * Two-character prefix that starts every outgoing packet; incoming lines must also start with
     * it, as checked by checkIsCommand.
     */
    private String MAGIC_PACKET = "" + (char) 23 + (char) 6;

    /**
     * Built once at class load from the platform trust store; proceedConnection casts element 0 to
     * X509TrustManager for OkHttp.
     */
    public static TrustManager[] trustManagers = platformTrustManagers();

    /**
     * Delegates to the default HttpsURLConnection verifier and is handed to the OkHttp client.
     */
    public static HostnameVerifier myHostnameVerifier = new HostnameVerifier() {
        public boolean verify(String host, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }
    };

    /**
     * Initialising the factory with a null KeyStore selects the system default trust store; a
     * failure is rethrown unchecked, so class initialisation fails.
     */
    private static TrustManager[] platformTrustManagers() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers();
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
    }

    private String protocol;

    private String url;

    public SocketConnectionWorker() {
        parser = CommandsHandler.getInstance();
    }

    /**
     * Registers the listener before connecting so that App routes calls here from the start;
     * Socket.IO connects asynchronously, so the connection outlives this method.
     */
    @Override
    protected Void doInBackground(Void... voids) {

        Log.e(TAG, "CREATED");

        App.getInstance().setConnectionListener(this);
        startConnection();
        Pingator.getInstance().startPingator();

        return null;
    }

    /**
     * Closes the socket, stops the pinger and unregisters from App, in that order.
     */
    @Override
    protected void onCancelled(Void result) {
        super.onCancelled(result);
        disconnect();
        Pingator.getInstance().stopPingator();
        Log.e(TAG, "STOPPED");
        App.getInstance().setConnectionListener(null);
    }

    /**
     * A positive node port means the port is already known, from an earlier hello or a server
     * swap, so the probe is skipped; exceptions from proceedConnection are only printed on this
     * path.
     */
    private void startConnection() {

        if (MCOptions.getNodePort() > 0) {
            Log.e("CONNECTION", "WITHOUT MCTEST");
            FileLogging.logFile("Direct web-server connection", FileLogging.LOG_TYPE.INFO);
            try {
                proceedConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //mctest
            FileLogging.logFile("mctest: " + MCOptions.getConnectionAddress() + ":" + MCOptions.getConnectionPort(), FileLogging.LOG_TYPE.LOGIN);
            Log.e("mctest", MCOptions.getConnectionAddress() + ":" + MCOptions.getConnectionPort());
            // Probe callbacks: a hello reply goes to parseHelloMessage, a server error posts login
            // event type 1 with the server's code, and a transport error posts type 0 and
            // reconnects the push worker.
            new TestConnection(MCOptions.getConnectionAddress(), MCOptions.getConnectionPort(), MCOptions.getTimeout(), new TestConnectionListener() {
                @Override
                public void helloMessage(String message) {
                    parseHelloMessage(message);
                    Log.e(Events.MCTEST + "_hello: ", message);
                }

                @Override
                public void serverError(int errorCode, String message) {
                    EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(1, errorCode, message, ""));
                    Log.e(Events.MCTEST + "_error: ", errorCode + ": " + message);
                }

                @Override
                public void error(String message) {
                    EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(0, message));
                    Log.e(Events.MCTEST + "_error: ", message);
                    App.getInstance().reconnectPushWorker();
                }
            }).execute();
        }
    }

    /**
     * Expects the JSON keys NodePort (int), HTTPS (boolean), ServerVer (string) and ServPass
     * (boolean); any missing or mistyped key throws JSONException, which the catch below turns
     * into a login error and a disconnect.
     */
    private void parseHelloMessage(String _msg) {
        try {
            Log.e("Hello _msg", _msg);
            JSONObject hm = new JSONObject(_msg);

            if (useSSL)
                needEncryption = true;
            else
                needEncryption = false;
            // The port and HTTPS flag go into both MCOptions pairs and are persisted for the
            // current server, so the next startConnection can skip the probe.
            MCOptions.setNodePort(hm.getInt("NodePort"));
            MCOptions.setHttps(hm.getBoolean("HTTPS"));
            MCOptions.setServerPortNode(hm.getInt("NodePort"));
            MCOptions.setServerUseHTTPS(hm.getBoolean("HTTPS"));

            DatabaseManager.getInstance(App.context()).updatePortsCurrentServer
                    (MCOptions.getNodePort(), MCOptions.isHttps());

            Log.e("ENCRYPTED", Boolean.toString(needEncryption));

            String serverVer = hm.getString("ServerVer");
            Log.e(TAG,Events.MCTEST + " HELLOMSG: " + _msg);
            String[] SV1 = serverVer.split("\\.");
            String[] SV2 = Constants.System.CLIENT_VERSION.split("\\.");

            // The value is discarded, but getBoolean still throws when the key is absent, so
            // ServPass is a required field.
            hm.getBoolean("ServPass");

            // Compares the first two dot-separated parts as strings: a server at "5.2.9" with a
            // client at "5.2.0" connects, while "5.3.0" does not, and "05" does not equal "5".
            if (SV1[0].equals(SV2[0]) && SV1[1].equals(SV2[1])) { //превый и второй параметр совпадают
                proceedConnection();
            } else {
                String errorMessage = String.format(App.context().getString(R.string.incompatible_client_server), Constants.System.CLIENT_VERSION, serverVer);

                EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(0, errorMessage));
                FileLogging.logFile(errorMessage, FileLogging.LOG_TYPE.ERROR);
                // Utilities.disconnectInWork also receives the error, but only when no
                // LoginPageListener is registered.
                if ((App.getInstance().getUIListeners(LoginPageListener.class)).isEmpty()) {
                    Utilities.disconnectInWork(errorMessage);
                }

                disconnect();
            }
        } catch (JSONException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(0, e.getMessage()));
            disconnect();
        }
    }

    private void proceedConnection() throws KeyManagementException, NoSuchAlgorithmException {

        protocol = MCOptions.isHttps() ? "https" : "http";

        url = protocol + "://" + MCOptions.getConnectionAddress() + ":" + MCOptions.getNodePort();
        FileLogging.logFile("Connection: " + url, FileLogging.LOG_TYPE.LOGIN);

        Log.w("URL", url);

        // A TLSv1.2 context with the platform trust managers supplies the socket factory for
        // OkHttp.
        final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

        sslContext.
                init(null, trustManagers, null);
        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        try {
            final OkHttpClient mHttpclient = new OkHttpClient.Builder()
                    .hostnameVerifier(myHostnameVerifier)
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                    .build();

            // The same OkHttp client is installed as the process-wide IO default and in the
            // per-socket options, for both polling and websocket transports.
            IO.setDefaultOkHttpWebSocketFactory(mHttpclient);
            IO.setDefaultOkHttpCallFactory(mHttpclient);

            IO.Options opts = new IO.Options();

            // The timeout is stored as a string preference, in milliseconds, with "10000" as the
            // default.
            opts.timeout = Integer.parseInt(PreferenceUtils.getStringSetting(Constants.Preferences.General.CONNECTION_TIMEOUT, "10000"));
            // With reconnection on, Socket.IO retries by itself, and each successful reconnection
            // fires EVENT_CONNECT again, so the token is sent again.
            opts.reconnection = true;
            opts.callFactory = mHttpclient;
            opts.webSocketFactory = mHttpclient;

            FileLogging.logSocketIoConnection(url);

            helloMessage = "mc2023.6.0" + "\r\n" + "{\"Secured\":\"\"}";

            client = IO.socket(url, opts);
            socketId = client.id();

            client
                    .on(Socket.EVENT_CONNECT, args -> {

                        Log.e("SET TOKEN", "sending token");
                        client.emit(Events.SET_TOKEN, NetworkUtils.getSocketIoToken(), Constants.System.CLIENT_VERSION);

                    })
                    .on(Socket.EVENT_CONNECT_ERROR, args -> {

                        // Returns early when client was already nulled by disconnect or a swap
                        // before this event ran.
                        if (client == null) {
                            Log.e("SOCKETIO", "Client is NULL (CONNECTION ERROR)");
                            return;
                        }

                        MCOptions.setUserLogin(false);

                        if (args[0] instanceof EngineIOException) {
                            ((EngineIOException) args[0]).printStackTrace();
                        }
                        Log.e("EVENT", "connect_error" + ", " + args[0]);
                        FileLogging.logFile("Connection error: " + args[0], FileLogging.LOG_TYPE.ERROR);

                        // By default the cause is the error's text; for an EngineIOException it
                        // becomes the message of the underlying cause, and if that cause is null
                        // the exception is caught and the original text is kept.
                        String cause = args[0].toString();

                        if (args[0] instanceof EngineIOException) {
                            try {
                                EngineIOException ex = (EngineIOException) args[0];
                                Log.e("CAUSE", String.valueOf(ex.getCause().getMessage()));
                                cause = String.valueOf(ex.getCause().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Swaps to the secondary server, if one is configured, before the error is
                        // shown.
                        swapServersIfNeed();

                        EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(0, "Connection error: " + cause));
                    })
                    .on(Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            if (client == null) {
                                Log.e("SOCKETIO", "Client is NULL (CONNECT TIMEOUT)");
                                return;
                            }
                            Log.e("EVENT", "connect_timeout");
                            MCOptions.setUserLogin(false);
                            EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(0, App.getInstance().getResources().getString(R.string.connection_error_after)));
                            swapServersIfNeed();
                        }
                    })
                    .on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {

                            Log.e("EVENT", "disconnect" + " " + Arrays.toString(args));
                            App.getInstance().setConnected(false);
                            Utilities.checkStoringPreference(false);
                            EventBus.getDefault().post(new EventBusEvents.ConnectionBusEvent(false));
                            MCOptions.setUserLogin(false);
                            EventBus.getDefault().post(new EventBusEvents.System.LoginPageEvents(0, "Server disconnect: "));

                        }
                    })
                    .on(Events.ANDROID_RECONNECT, args -> Log.e("EVENT", Events.ANDROID_RECONNECT))
                    .on(Events.SERVER_TO_ANDROID, new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            try {
                                // Each chunk arrives as a byte array and is decoded with the
                                // platform default charset before it is appended to the buffer.
                                commands += new String((byte[]) args[0]);

                                // Only the text up to and including the last CRLF is parsed; for
                                // example, a buffer "AB\r\nCD" parses "AB" and keeps "CD".
                                int i = commands.lastIndexOf("\r\n");
                                if (i != -1) {

                                    String completeLines = commands.substring(0, i + 2);
                                    commands = commands.replace(completeLines, "");

                                    String[] array = completeLines.split("\r\n");

                                    for (String item : array) {
                                        // Line layout: prefix (2 chars), command code (4), a
                                        // two-character field, then the payload, so
                                        // prefix+"ABCD00hello" parses as code "ABCD" with payload
                                        // "hello"; lines without the prefix are skipped.
                                        if (checkIsCommand(item)) {
                                            parser.parse(item.substring(2, 6), item.substring(8));
                                        }
                                    }
                                    Arrays.fill(array, null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .on(Events.NEED_RECONNECT, args -> {
                        Log.e("EVENT", Events.NEED_RECONNECT);

                    })
                    .on(Events.SOCKET_READY, args -> {
                        Log.e("EVENT", Events.SOCKET_READY);
                        PreferenceUtils.setStringSetting("push_pwd", args.length > 0 ? (String) args[0] : "");
                        App.setLoginFinished(false);
                        client.emit(Events.ANDROID_TO_SERVER, helloMessage);
                    })
                    .on(Events.LIVE_RECONNECT, args -> {
                        FileLogging.logFile("LIVE RECONNECT", FileLogging.LOG_TYPE.INFO);
                        Log.e("EVENT", Events.LIVE_RECONNECT);
                        PreferenceUtils.setStringSetting("push_pwd", args.length > 0 ? (String) args[0] : "");
                        MCOptions.setUserLogin(true);
                        EventBus.getDefault().post(new EventBusEvents.ConnectionBusEvent(true));
                        App.getInstance().setConnected(true);
                        App.setLoginFinished(false);
                        Statistics.sendStatisticsIfNeed();
                        client.emit(Events.SET_STATE, MCOptions.getState());
                        // st is 0 when the connection was started from an activity, and that flag
                        // is cleared here so it applies once; otherwise st is 1.
                        int st;
                        if (App.getInstance().connectFromActivity) {
                            st = 0;
                            App.getInstance().connectFromActivity = false;
                        } else
                            st = 1;

                        CommandsExecutor.getInstance().getOnlineList();

                        // liveReconnect gets the private index, the user's change id (0 when the
                        // user is not loaded), st and the stored rights checksum, which defaults
                        // to 0.
                        CommandsExecutor.getInstance().liveReconnect(
                                DatabaseManager.getInstance(App.context()).getPrivateIdx(
                                        MCOptions.getUIN(), MCOptions.getServerHardwareID()),
                                (Users.getInstance().getUser(MCOptions.getUIN()) != null ?
                                        Users.getInstance().getUser(MCOptions.getUIN()).getChangeId().intValue()
                                        : 0), st, PreferenceUtils.getLongSetting(
                                        "rights_crc32", 0L));

                        ChannelsManager.getInstance().writeChannelsDelta = true;

                    })
                    .on(Socket.EVENT_MESSAGE, args -> Log.e("MESSAGE", Arrays.toString(args)))
                    .on("transport", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {

                            Transport transport = (Transport) args[0];

                            transport.on(Transport.EVENT_REQUEST_HEADERS, new Emitter.Listener() {
                                @Override
                                public void call(Object... args) {
                                    @SuppressWarnings("unchecked")
                                    Map<String, List<String>> headers = (Map<String, List<String>>) args[0];

                                    // add authorization header
                                    headers.put("Authorization", Arrays.asList("Basic bXl1c2VyOm15cGFzczEyMw=="));
                                }
                            });
                        }
                    })
                    .on(Events.WS_ERROR, args -> {
                        try {
                            JSONObject error = new JSONObject(String.valueOf(args[0]));
                            FileLogging.logFile("TOKEN ERROR #" + error.getString("code") + ": " + error.getString("error"), FileLogging.LOG_TYPE.ERROR);

                            client.disconnect();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });

            // connect() returns at once; the outcome arrives through the handlers registered
            // above.
            client.connect();
            Log.e("CLIENT", "CONNECT");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the socket is not connected, only a reconnect is started, and the new password is not
     * queued for sending.
     */
    @Override
    public void setNewPushPassword(String newPassword) {
        if (client != null) {
            if (client.connected())
                client.emit(Events.PUSH_PWD, newPassword);
            else
                client.connect();
        }
    }

    /**
     * Asks the server to switch this client to push delivery and then closes the socket after 500
     * ms, so that the emit is issued before the disconnect; unlike disconnect, the task is not
     * cancelled.
     */
    @Override
    public void goToBackground() {
        try {
            if (client != null)
                client.emit(Events.ANDROID_PUSH, NetworkUtils.getSocketIoToken());

            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none; the outer catch absorbs this.
            new Handler().postDelayed(() -> {

                try {
                    if (client != null) {
                        client.disconnect();
                        client.close();
                        client = null;
                    }

                    Pingator.getInstance().stopPingator();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropped while disconnected; LIVE_RECONNECT sends MCOptions.getState() again when the session
     * resumes.
     */
    @Override
    public void setState(int state) {
        if (client != null && client.connected())
            client.emit(Events.SET_STATE, state);
    }

    @Override
    public void check() {

    }

    /**
     * Can be called more than once: the socket is closed only when it is present, and the task is
     * cancelled each time.
     */
    @Override
    public void disconnect() {
        try {
            if (client != null) {
                client.disconnect();
                client.close();
                client = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Pingator.getInstance().stopPingator();
        SocketConnectionWorker.this.cancel(true);
    }

    /**
     * Packet layout is prefix, code, the "00" field, then the message, with CRLF added on emit;
     * for example, code "ABCD" with message "x" is sent as prefix+"ABCD00x\r\n".
     */
    @Override
    public void sendCommand(final String code, String message) {

        PreferenceUtils.setLongSetting("last_cmd_dt", System.currentTimeMillis());
        // Formatting byte 0 with "%02X" gives "00", which fills the two-character slot that the
        // receiving side skips with substring(8).
        final String crc32 = String.format("%02X", (byte) (0 & 0xFF));

        final String packet;
        if (message.length() == 0) {
            packet = MAGIC_PACKET + code + crc32;
        } else {
            packet = MAGIC_PACKET + code + crc32 + message;
        }
        Log.e("----SENT", code + "  " + message);
        FileLogging.logFile("SENT:" + code + " " + message, FileLogging.LOG_TYPE.TRAFFIC);

        // With no socket the command is only logged; while disconnected, a reconnect starts and
        // the command is stored in App.delayedCommands under the current time in milliseconds.
        if (client != null) {
            if (client.connected()) {
                client.emit(Events.ANDROID_TO_SERVER, packet + "\r\n");
            } else {
                client.connect();
                App.getInstance().delayedCommands.put(System.currentTimeMillis(), new DelayedCommand(code, message));
            }
        }
    }


    private boolean checkIsCommand(String value) {
        return value.substring(0, 2).equals(MAGIC_PACKET);
    }

    /**
     * Does nothing when no secondary address is set or when client is already null, so a second
     * error after teardown does not swap the servers back.
     */
    private void swapServersIfNeed() {
        if (MCOptions.getSecondConnectionAddress() == null || MCOptions.getSecondConnectionAddress().isEmpty())
            return;

        if (client != null) {
            try {
                // The timeout and error listeners are removed first, so that closing this socket
                // cannot set off another swap.
                client.off(Socket.EVENT_CONNECT_TIMEOUT);
                client.off(Socket.EVENT_CONNECT_ERROR);
                client.disconnect();
                client.close();
                client = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            String address = MCOptions.getConnectionAddress();
            Integer port = MCOptions.getNodePort();

            // Exchanges the address and node-port pairs; for example, primary A:3000 with
            // secondary B:4000 becomes primary B:4000 with secondary A:3000.
            MCOptions.setConnectionAddress(MCOptions.getSecondConnectionAddress());
            MCOptions.setSecondConnectionAddress(address);

            MCOptions.setNodePort(MCOptions.getSecondNodePort());
            MCOptions.setSecondNodePort(port);

            Log.e("SWAP", "SERVERS");
            FileLogging.logFile("Servers swap", FileLogging.LOG_TYPE.INFO);

            // Retries after 5000 ms on App's handler; if the new node port is 0 or less,
            // startConnection runs the probe first.
            App.handler().postDelayed(SocketConnectionWorker.this::startConnection, 5000);
        }
    }

    /**
     * Interface callback with no effect in this implementation, like check() and setConnected().
     */
    @Override
    public void setAfterLogin(boolean login) {

    }

    @Override
    public void setConnected(boolean connected) {

    }
}
