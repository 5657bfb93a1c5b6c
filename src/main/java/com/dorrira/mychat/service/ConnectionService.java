package com.dorrira.mychat.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.EventBusEvents;
import com.dorrira.mychat.common.FileLogging;
import com.dorrira.mychat.common.utils.NetworkUtils;
import com.dorrira.mychat.common.utils.NotificationUtils;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.CommandsHandler;
import com.dorrira.mychat.core.Statistics;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.core.interfaces.ConnectionListener;
import com.dorrira.mychat.core.interfaces.TestConnectionListener;
import com.dorrira.mychat.core.networking.TestConnection;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.ui.activity.BroadcastsPopUpActivity;
import com.dorrira.mychat.ui.listeners.LoginListener;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionService extends Service implements ConnectionListener {

    private String TAG = ConnectionService.class.getSimpleName();
    private Socket client;
    private App.PingTimer.TaskHandle handle;
    private String url;
    private String commands = "";
    private String protocol;
    private boolean needEncryption = false;
    private boolean useSSL = MCOptions.isUseSSL();
    private String helloMessage = "mc2023.6.0\r\n";
    private String MAGIC_PACKET = "\u0017\u0006";
    private CommandsHandler parser = CommandsHandler.getInstance();
    private static class Events {
        private static final String ANDROID_TO_SERVER = "A_T_S";
        private static final String SERVER_TO_ANDROID = "S_T_A";
        private static final String ANDROID_RECONNECT = "A_RC";
        private static final String NEED_RECONNECT = "NRC";
        private static final String LIVE_RECONNECT = "LV_RC";
        private static final String PUSH_PWD = "PWD";
        private static final String ANDROID_PUSH = "A_P";
        private static final String SOCKET_READY = "SC_RD";
        private static final String SET_TOKEN = "S_TK";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService, so it must become a foreground service at once.
        startForeground(Constants.Notifications.FOREGROUND, NotificationUtils.getForegroundNotification(this));
        App.getInstance().setConnectionListener(this);
        startConnection();
        startPingator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPingator();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void setConnected(boolean connected) {
    }

    @Override
    public void setAfterLogin(boolean afterLogin) {
    }

    @Override
    public void setState(int state) {
    }

    private void startConnection() {
        FileLogging.logFile("mctest: " + MCOptions.getConnectionAddress() + ":" + MCOptions.getConnectionPort(), FileLogging.LOG_TYPE.LOGIN);
        new TestConnection(
                MCOptions.getConnectionAddress(),
                MCOptions.getConnectionPort(),
                MCOptions.getTimeout(),
                new TestConnectionListener() {
                    @Override
                    public void error(String errorMsg) {
                        if (!App.getInstance().getUIListeners(LoginListener.class).isEmpty()) {
                            for (LoginListener listener : App.getInstance().getUIListeners(LoginListener.class)) {
                                listener.onConnectionError(errorMsg);
                            }
                        } else {
                            Utilities.disconnectInWork(errorMsg);
                        }
                        FileLogging.logFile(errorMsg, FileLogging.LOG_TYPE.ERROR);
                        if (!App.isAfterLogin()) {
                            ConnectionService.this.disconnect();
                            FileLogging.logFile("disconnect from mctest", FileLogging.LOG_TYPE.ERROR);
                        }
                    }

                    @Override
                    public void helloMessage(String message) {
                        parseHelloMessage(message);
                    }

                    @Override
                    public void serverError(int errorCode, String errorLanguage) {
                        if (!App.getInstance().getUIListeners(LoginListener.class).isEmpty()) {
                            for (LoginListener listener : App.getInstance().getUIListeners(LoginListener.class)) {
                                listener.onServerError(errorCode, errorLanguage, "");
                            }
                        } else {
                            Utilities.disconnectInWork("Error#" + errorCode + ": " + errorLanguage);
                        }
                        FileLogging.logFile("Error#" + errorCode + ": " + errorLanguage, FileLogging.LOG_TYPE.ERROR);
                        if (!App.isAfterLogin()) {
                            ConnectionService.this.disconnect();
                        }
                    }
                }
        ).execute();
    }

    private void parseHelloMessage(String _msg) {
        try {
            Log.e("Hello _msg", _msg);
            JSONObject hello_msg = new JSONObject(_msg);
            if (useSSL) {
                needEncryption = true;
            } else {
                needEncryption = false;
            }
            MCOptions.setServerPortNode(hello_msg.getInt("NodePort"));
            MCOptions.setServerUseHTTPS(hello_msg.getBoolean("HTTPS"));
            Log.e("ENCRYPTED", Boolean.toString(needEncryption));
            String currentVersion = Constants.System.CLIENT_VERSION;
            String serverVersion = hello_msg.getString("ServerVer");
            Log.e(TAG, "MCTEST HELLOMSG: " + _msg);
            String[] versionParts1 = serverVersion.split("\\.");
            String[] versionParts2 = currentVersion.split("\\.");

            // client and server must share the major and minor version
            if (versionParts1[0].equals(versionParts2[0]) && versionParts1[1].equals(versionParts2[1])) {
                proceedConnection();
            } else {
                String message = String.format(getString(R.string.incompatible_client_server), currentVersion, serverVersion);
                if (!App.getInstance().getUIListeners(LoginListener.class).isEmpty()) {
                    for (LoginListener listener : App.getInstance().getUIListeners(LoginListener.class)) {
                        listener.onConnectionError(message);
                    }
                } else {
                    Utilities.disconnectInWork(message);
                }
                FileLogging.logFile(message, FileLogging.LOG_TYPE.ERROR);
                disconnect();
            }
        } catch (JSONException je) {
            je.printStackTrace();
            for (LoginListener listener : App.getInstance().getUIListeners(LoginListener.class)) {
                listener.onConnectionError(je.getMessage());
            }
            disconnect();
        } catch (NoSuchAlgorithmException nae) {
            nae.printStackTrace();
        } catch (KeyManagementException kme) {
            kme.printStackTrace();
        }
    }

    private void proceedConnection() throws KeyManagementException, NoSuchAlgorithmException {
        protocol = MCOptions.isServerUseHTTPS() ? "https" : "http";
        url = protocol + "://" + MCOptions.getConnectionAddress() + ":" + MCOptions.getServerPortNode();
        Log.w("URL", url);

        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .hostnameVerifier(myHostnameVerifier)
                    .build();
            IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
            IO.setDefaultOkHttpCallFactory(okHttpClient);
            IO.Options opts = new IO.Options();
            opts.timeout = Integer.parseInt(PreferenceUtils.getStringSetting(Constants.Preferences.General.CONNECTION_TIMEOUT, "10000"));
            opts.reconnection = true;
            opts.callFactory = okHttpClient;
            opts.webSocketFactory = okHttpClient;
            FileLogging.logSocketIoConnection(url);
            helloMessage += "{\"Secured\":\"\"}";
            client = IO.socket(url, opts);
            client
                    .on(Socket.EVENT_CONNECT, args -> {
                        Log.e("SET TOKEN", Events.SET_TOKEN);
                        client.emit(Events.SET_TOKEN, NetworkUtils.getSocketIoToken());
                    })
                    .on(Socket.EVENT_CONNECT_ERROR, args -> {
                        MCOptions.setUserLogin(false);
                        Log.e("EVENT", Socket.EVENT_CONNECT_ERROR + ", " + args[0] );
                        FileLogging.logFile("Connection error: " + args[0], FileLogging.LOG_TYPE.ERROR);
                    })
                    .on(Socket.EVENT_CONNECT_TIMEOUT, args -> {
                        Log.e("EVENT", "connect_timeout");
                        MCOptions.setUserLogin(false);
                        if (!App.getInstance().getUIListeners(LoginListener.class).isEmpty()) {
                            for (LoginListener listener : App.getInstance().getUIListeners(LoginListener.class)) {
                                listener.onConnectionError("Connection timeout");
                            }
                            FileLogging.logFile("Connection timeout", FileLogging.LOG_TYPE.ERROR);
                        }
                        if (!App.isAfterLogin()) {
                            disconnect();
                        }
                    })
                    .on(Socket.EVENT_DISCONNECT, args -> {
                        Log.e("EVENT", Socket.EVENT_DISCONNECT + " " + Arrays.toString(args));
                        EventBus.getDefault().post(new EventBusEvents.ConnectionBusEvent(false));
                        MCOptions.setUserLogin(false);
                    })
                    .on(Events.ANDROID_RECONNECT, args -> Log.e("EVENT", Events.ANDROID_RECONNECT))
                    .on(Events.SERVER_TO_ANDROID, args -> {
                        try {
                            // buffer incoming data and parse only complete lines
                            commands += new String((byte[]) args[0]);
                            int eol = commands.lastIndexOf("\r\n");
                            if (eol != -1) {
                                String completeLines = commands.substring(0, eol + 2);
                                commands = commands.replace(completeLines, "");
                                String[] _events = completeLines.split("\r\n");
                                for (String ev : _events) {
                                    if (checkIsCommand(ev)) {
                                        parser.parse(ev.substring(2, 6), ev.substring(8));
                                    }
                                }
                                Arrays.fill(_events, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .on(Events.NEED_RECONNECT, args -> Log.e("EVENT", Events.NEED_RECONNECT))
                    .on(Events.SOCKET_READY, args -> {
                        Log.e("EVENT", Events.SOCKET_READY);
                        client.emit(Events.ANDROID_TO_SERVER, helloMessage);
                        client.emit(Events.PUSH_PWD, PreferenceUtils.getStringSetting("push_pwd", ""));
                    })
                    .on(Events.LIVE_RECONNECT, args -> {
                        FileLogging.logFile("LIVE RECONNECT", FileLogging.LOG_TYPE.INFO);
                        Log.e("EVENT", Events.LIVE_RECONNECT);
                        MCOptions.setUserLogin(true);
                        EventBus.getDefault().post(new EventBusEvents.ConnectionBusEvent(true));
                        App.getInstance().setConnected(true);
                        Statistics.sendStatisticsIfNeed();
                        client.emit(Events.PUSH_PWD, PreferenceUtils.getStringSetting("push_pwd", ""));
                        CommandsExecutor.getInstance().getOnlineList();
                        DatabaseManager db = DatabaseManager.getInstance(App.context());
                        int changeId = Users.getInstance().getUser(MCOptions.getUIN()) != null ? Users.getInstance().getUser(MCOptions.getUIN()).getChangeId().intValue() : 0;
                        CommandsExecutor.getInstance().liveReconnect(
                                db.getPrivateIdx(MCOptions.getUIN(), MCOptions.getServerHardwareID()), changeId, MCOptions.getState(), PreferenceUtils.getLongSetting("rights_crc32", 0L)
                        );
                    })
                    .on(Socket.EVENT_MESSAGE, new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            Log.e("MESSAGE", Arrays.toString(args));
                        }
                    });
            client.connect();
            Log.e("CLIENT", "CONNECT");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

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
        stopPingator();
        stopSelf();
    }

    @Override
    public void sendCommand(String code, String dataToSend) {
        PreferenceUtils.setLongSetting("last_cmd_dt", System.currentTimeMillis());
        String message = "";
        String hexByte = String.format("%02X", (byte) 0);
        if (dataToSend.length() == 0) {
            message = MAGIC_PACKET + code + hexByte;
        } else {
            message = MAGIC_PACKET + code + hexByte + dataToSend;
        }
        Log.e("----SENT", code + "  " + dataToSend);
        if (client != null)
            if (client.connected()) {
                client.emit(Events.ANDROID_TO_SERVER, message + "\r\n");
            } else {
                client.connect();
            }
    }

    @Override
    public void check() {
        if (client != null) {
            Log.e("WORKER", "CONNECTED: " + client.connected());
            if (!client.connected()) {
                client.connect();
            }
        }
    }

    @Override
    public void setNewPushPassword(String pwd) {
        if (client != null)
            if (client.connected()) {
                client.emit(Events.PUSH_PWD, pwd);
            } else {
                client.connect();
            }
    }

    @Override
    public void goToBackground() {
        try {
            if (client != null)
                client.emit(Events.ANDROID_PUSH, NetworkUtils.getSocketIoToken());

            new Handler().postDelayed(() -> {
                try {
                    if (client != null) {
                        client.disconnect();
                        client.close();
                        client = null;
                    }
                    stopPingator();
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkIsCommand(String command) {
        return command.substring(0, 2).equals(MAGIC_PACKET);
    }

    HostnameVerifier myHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    private void startPingator() {
        handle = PingTimer.setInterval(() -> {
            if (client != null && client.connected()) {
                try {
                    sendCommand("000B", "");
                    BroadcastsPopUpActivity.checkBroadcastState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        }, Constants.System.PING_TIMER_MILLIS);
    }

    private void stopPingator() {
        try {
            handle.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class PingTimer {
        public static App.PingTimer.TaskHandle setTimeout(Runnable task, long miliseconds) {
            Handler handler = new Handler();
            handler.postDelayed(task, miliseconds);
            return () ->handler.removeCallbacks(task);
        }
        public static App.PingTimer.TaskHandle setInterval(Runnable task, long miliseconds)
        {
            Timer timer = new Timer();
            Handler handler = new Handler(Looper.getMainLooper());
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    handler.post(task);
                }
            }, miliseconds, miliseconds);

            return () -> {
                timer.cancel();
                timer.purge();
            };
        }

        public interface TaskHandle {
            void invalidate();
        }
    }
}
