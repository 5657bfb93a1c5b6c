/*
 * Holds process-wide state for the chat client and drives its server connection. On start it
 * records the application context and main-thread handler, prepares the database, preferences,
 * current server settings and tokens, initialises WebRTC and Firebase, and listens for screen
 * unlocks. Connecting goes through startConnectionForegroundService, which in push mode runs one
 * SocketConnectionWorker and otherwise starts ConnectionService. The connection reports back
 * through a ConnectionListener, and most methods here forward to it and do nothing while it is
 * null. The static afterLogin flag and the persisted halt setting decide whether a start connects
 * automatically, and UI listeners are kept per listener type in one map.
 */
package com.dorrira.mychat.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.dorrira.mychat.R;
import com.dorrira.mychat.common.FileLogging;
import com.dorrira.mychat.common.NotifierManager;
import com.dorrira.mychat.common.utils.NotificationUtils;
import com.dorrira.mychat.common.utils.NotificationsKotlin;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.core.CommandsExecutor;
import com.dorrira.mychat.core.Rights;
import com.dorrira.mychat.core.interfaces.BaseUIListener;
import com.dorrira.mychat.core.interfaces.ConnectionListener;
import com.dorrira.mychat.core.interfaces.TestConnectionListener;
import com.dorrira.mychat.core.networking.ConnectionTask;
import com.dorrira.mychat.core.networking.TestConnection;
import com.dorrira.mychat.core.networking.UploadServiceBuilder;
import com.dorrira.mychat.data.DatabaseManager;
import com.dorrira.mychat.models.DelayedCommand;
import com.dorrira.mychat.models.Server;
import com.dorrira.mychat.service.ConnectionService;
import com.dorrira.mychat.service.SocketConnectionWorker;
import com.dorrira.mychat.ui.activity.AnnouncementsBoardActivity;
import com.dorrira.mychat.ui.activity.BroadcastsPopUpActivity;
import com.dorrira.mychat.ui.activity.HomeActivity;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioUtils;

public class App extends Application {

    /**
     * Set in handleApplicationStarted before anything else in onCreate, so context() and handler()
     * return null until then; volatile makes the writes visible to threads such as the one started
     * by needConnectFromActivity.
     */
    private static volatile Context applicationContext;
    private static volatile Handler applicationHandler;
    private static App instance;
    private static Timer disconnectTimer = new Timer();
    private static boolean afterLogin = false;
    private static boolean loginFinished = false;
    private static Handler disconnectHandler = new Handler();
    /**
     * Runs one second after scheduleDisconnectTimer unless purgeDisconnectTimer removes it first.
     * It acts only in push mode, where use_push defaults to true so an unset preference counts as
     * push, and only when addActivity has no entries; then the connection goes to background.
     */
    private static final Runnable disconnectRunnable = () -> {
        if (PreferenceUtils.getBooleanSetting("use_push", true)) {
            if (!App.getInstance().activitiesRunning()) {
                App.getInstance().goToBackground();
            } else Log.e("TIMER", "activitiesRunning = true");
        }
    };
    private ConnectionListener connectionListener;
    /**
     * One collection per listener class, created on first lookup by getOrCreateUIListeners and
     * never removed here.
     */
    private Map<Class<? extends BaseUIListener>, Collection<? extends BaseUIListener>> uiListeners;
    private boolean connected = false;
    private UnlockReceiver receiver;
    /**
     * Non-null while a push-mode worker runs or is pending; disconnect and goToBackground cancel
     * and null it so the next start builds a fresh one.
     */
    private SocketConnectionWorker worker;
    private ConnectionTask socketConnection;
    PingTimer.TaskHandle handle;
    PingTimer.TaskHandle statTimer;
    public boolean connectFromActivity = false;

    public HashMap<Long, DelayedCommand> delayedCommands = new HashMap<>();
    /**
     * Keyed by class name, so adding the same name again replaces the earlier object instead of
     * counting it twice.
     */
    private HashMap<String, Object> activitiesRunning = new HashMap<>();

    public static Context context() {
        return applicationContext;
    }

    public static Handler handler() {
        return applicationHandler;
    }

    public static void setLoginFinished(boolean param) {
        loginFinished = param;
    }

    public static boolean isLoginFinished() {
        return loginFinished;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("START", String.valueOf(System.currentTimeMillis()));
        // Must run first: it sets instance and applicationContext, which the receiver and
        // callbacks registered below reach through getInstance and context().
        handleApplicationStarted();
        initializeWebRtc();

        //initialize firebase app
        FirebaseApp.initializeApp(this);
        //register unlock receiver
        receiver = new UnlockReceiver();
        // ACTION_USER_PRESENT arrives after the user unlocks the device; UnlockReceiver then pings
        // and re-checks the connection.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
        // Initialize the Emoji Manager
        EmojiManager.install(new GoogleEmojiProvider());
        // The FCM token is requested on a separate thread and is only logged, not stored here; the
        // catch sees exceptions thrown while starting the request, and only the success path is
        // observed.
        new Thread(() -> {
            try {
                FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(new OnSuccessListener<String>() {
                            @Override
                            public void onSuccess(String s) {
                                Log.e("Manual fcm", s);
                                FileLogging.logFile("Manual fcm generated token: " + s, FileLogging.LOG_TYPE.LOGIN);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                FileLogging.logFile(e.getMessage(), FileLogging.LOG_TYPE.ERROR);
            }
        }).start();

        // Registered last; AppLifecycleTracker only logs foreground and background transitions.
        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
    }

    /**
     * Reads the app id from the AGConnect config, asks HMS for a token in the "HCM" scope and
     * stores it as huawei_push_token, then creates socket_token if it is absent, as setSocketToken
     * does. Any exception is printed and written to the error log.
     */
    private void fetchHuaweiPushToken() {
        String appId;
        String token;
        try {
            appId = AGConnectServicesConfig.fromContext(this).getString("client/app_id");
            token = HmsInstanceId.getInstance(context()).getToken(appId, "HCM");
            Log.e("TOKEN", token);
            FileLogging.logFile("TOKEN: " + token, FileLogging.LOG_TYPE.WARN);
            PreferenceUtils.setStringSetting("huawei_push_token", token);
            if (PreferenceUtils.getStringSetting("socket_token", "").isEmpty())
                PreferenceUtils.setStringSetting("socket_token", UUID.randomUUID().toString());
        } catch (Exception e) {
            e.printStackTrace();
            FileLogging.logFile(e.getMessage(), FileLogging.LOG_TYPE.ERROR);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
        Log.e("TERMINATE", "YES");
    }

    /**
     * With autologin on the login page is never needed; otherwise it is shown until
     * setAfterLogin(true) has run, for example through needConnect or needConnectFromActivity.
     */
    public static boolean needShowLoginPage() {
        if (PreferenceUtils.getBooleanSetting("autologin", false))
            return false;

        return !afterLogin;
    }

    public void needConnect() {
        // Reloads the stored login data into MCOptions before anything checks it.
        PreferenceUtils.getLoginDataFromSpref();

        if (PreferenceUtils.getBooleanSetting("autologin", false)) {
            // The session is marked as after-login even when the halt flag then blocks the
            // connect, so needShowLoginPage returns false while no connection starts.
            setAfterLogin(true);
            if (PreferenceUtils.getBooleanSetting("halt", false))
                return;
            connect();
        }
    }

    public void needConnectFromActivity() {
        // Unlike needConnect this runs on a new thread, ignores the halt flag and sets
        // connectFromActivity; connect then clears halt itself.
        new Thread(() -> {
            PreferenceUtils.getLoginDataFromSpref();
            if (PreferenceUtils.getBooleanSetting("autologin", false)) {
                connectFromActivity = true;
                setAfterLogin(true);
                connect();
            }
        }).start();
    }

    /**
     * The persisted halt flag stops needConnect from auto-connecting on the next start, and
     * connect clears it again. ConnectionService is stopped only in non-push mode because only that
     * mode starts it. System.exit ends the process, so nothing after it runs.
     */
    public static void halt() {
        FileLogging.logFile("HALT", FileLogging.LOG_TYPE.ERROR);
        PreferenceUtils.setBooleanSetting("halt", true);
        if (!PreferenceUtils.getBooleanSetting("use_push", true))
            context().stopService(new Intent(context(), ConnectionService.class));
        NotifierManager.clearAll();
        System.exit(0);
    }

    private static class UnlockReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is null-checked before equals because a broadcast may carry no action.
            if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                CommandsExecutor.getInstance().specialPing();
                App.getInstance().checkConnected();
            }
        }
    }

    public static App getInstance() {
        return instance;
    }

    private void handleApplicationStarted() {
        Log.d("APPLICATION", "STARTED");
        PackageInfo pInfo = null;

        instance = this;
        applicationContext = getApplicationContext();
        applicationHandler = new Handler(applicationContext.getMainLooper());
        uiListeners = new HashMap<>();
        MCOptions.setAndroid_id(this);

        // An IOException from creating the database is printed and start-up continues.
        try {
            DatabaseManager.getInstance(context()).createDataBase(context());
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            pInfo = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        MCOptions.setClientVersion(pInfo.versionName);

        // Defaults are applied before setCurrentServer and getLoginDataFromSpref read settings;
        // the database created above supplies the current server row.
        setPreferences();
        setCurrentServer();
        setSocketToken();
        // push_pwd is generated once as a random UUID and kept across starts, like socket_token.
        if (PreferenceUtils.getStringSetting("push_pwd", "").isEmpty()) {
            PreferenceUtils.setStringSetting("push_pwd", UUID.randomUUID().toString());
        }
        PreferenceUtils.getLoginDataFromSpref();
        MCOptions.setBlockedUsers(PreferenceUtils.getBlockedUsers());

        // connected is still false here because nothing has called setConnected yet.
        Utilities.checkStoringPreference(isConnected());
        new UploadServiceBuilder().configure(this);
    }

    public void connect() {
        // Clearing halt first lets the next application start auto-connect again.
        PreferenceUtils.setBooleanSetting("halt", false);
        PreferenceUtils.getLoginDataFromSpref();

        // The timeout preference is stored as a string and parsed, defaulting to "10000"; a
        // non-numeric value makes Integer.valueOf throw out of connect.
        MCOptions.setTimeout(Integer.valueOf(PreferenceUtils.getStringSetting(Constants.Preferences.General.CONNECTION_TIMEOUT, "10000")));

        // Skipped only when all four login fields are unset: UIN -1 and empty password, nick and
        // email. With UIN -1 but a stored email, for example, startConnection still runs.
        if ((MCOptions.getUIN().equals(-1) && MCOptions.getPassword().isEmpty() && MCOptions.getNick().isEmpty() && MCOptions.getEmail().isEmpty())) {
            Log.d("APPLICATION", "LOGIN FIELDS EMPTY");
        } else {
            startConnection();
        }
    }

    public static void setPreferences() {

        // With readAgain false the main screen defaults are applied only if defaults were never
        // set before; existing values are not overwritten in either call.
        PreferenceManager.setDefaultValues(App.context(), R.xml.preferences_screen, false);
        if (!PreferenceUtils.isSoundsPreferencesApplied()) {
            // The sounds screen is read with readAgain true, but its own applied flag limits this
            // to a single time.
            PreferenceManager.setDefaultValues(App.context(), R.xml.sounds_nested_screen, true);
            PreferenceUtils.setSoundsPreferencesApplied();
        }

        // A stored rights string is restored at start; split("") yields one element per character,
        // passed together with the full string to Rights.setRights. The CRC32 is only logged.
        String rightsString = PreferenceUtils.getStringSetting("rights_string", "");
        if (!rightsString.isEmpty()) {
            Log.e("RIGHTS", "CRC32: " + PreferenceUtils.getLongSetting("rights_crc32", 0L));
            Rights.setRights(Arrays.asList(rightsString.split("")), rightsString);
        }
    }

    /**
     * Marks the app disconnected before telling the listener, stops the push worker and stores
     * isAfterLogin; passing false makes needShowLoginPage true again unless autologin is on.
     */
    public void disconnect(boolean isAfterLogin) {
        setConnected(false);
        if (connectionListener != null)
            connectionListener.disconnect();
        if (worker != null) {
            worker.cancel(true);
            worker = null;
        }
        setAfterLogin(isAfterLogin);
    }

    /**
     * Same teardown as disconnect, but the listener is told first and afterLogin is left
     * unchanged, so needShowLoginPage is unaffected.
     */
    public void goToBackground() {
        Log.e("TIMER", "goToBackground");
        if (connectionListener != null)
            connectionListener.goToBackground();
        setConnected(false);

        if (worker != null) {
            worker.cancel(true);
            worker = null;
        }
    }

    private void startConnection() {
        startConnectionForegroundService();
    }

    /**
     * Commands are dropped without notice while no ConnectionListener is set.
     */
    public void sendMessage(String command, String body) {
        if (connectionListener != null)
            connectionListener.sendCommand(command, body);
    }

    public void sendMessageWithError(String command, String body, Context context) {
        if (connectionListener != null) {
            connectionListener.sendCommand(command, body);
        }
    }

    private void setupContactsList() {
        DatabaseManager.getInstance(context()).getContactsListCaches(MCOptions.getServerHardwareID(), MCOptions.getUIN());
    }

    private void reconnect() {
        // Any pending socketConnection is cancelled and reconnect info cleared even when
        // afterLogin is false; only a logged-in session goes on to retry.
        Log.e("RECONNECT", "INIT");

        if (socketConnection != null) {
            socketConnection.cancel(true);
            socketConnection = null;
        }

        Utilities.clearReconnectInfo();

        if (isAfterLogin()) {
            PreferenceUtils.getLoginDataFromSpref();
            FileLogging.logFile("RECONNECT", FileLogging.LOG_TYPE.INFO);
            setConnected(false);
            MCOptions.setUserLogin(false);

            int reconnectTime = Integer.valueOf(PreferenceUtils.getStringSetting(Constants.Preferences.General.RECONNECT_DELAY, "15000"));

            // After RECONNECT_DELAY (default 15000 ms) on the main handler, TestConnection probes
            // the server: an error schedules this whole cycle again after the same delay, a hello
            // message starts the real connection, and a server error ends the cycle with no
            // further attempt.
            handler().postDelayed(() -> new TestConnection(MCOptions.getConnectionAddress(), MCOptions.getConnectionPort(), MCOptions.getTimeout(), new TestConnectionListener() {
                @Override
                public void error(final String error) {
                    App.this.reconnect();
                }

                @Override
                public void helloMessage(final String body) {
                    App.this.startConnection();
                }

                @Override
                public void serverError(final int errorCode, final String error) {

                }
            }).execute(), reconnectTime);
        }
    }

    /**
     * Creates a random UUID only when socket_token is absent or empty; an existing token is kept.
     */
    private void setSocketToken() {
        if (PreferenceUtils.getStringSetting("socket_token", "").isEmpty())
            PreferenceUtils.setStringSetting("socket_token", UUID.randomUUID().toString());
    }

    /**
     * Copies the current server row into MCOptions and selects its main address. With no current
     * server MCOptions keeps its earlier connection settings and only the hardware ID is
     * refreshed, empty when serverId is unset.
     */
    public void setCurrentServer() {
        Server server = DatabaseManager.getInstance(context()).getCurrentServer();

        if (server != null) {
            MCOptions.setConnectionAddress(server.getServerAddress());
            MCOptions.setSecondConnectionAddress(server.getServerSecondAddress());

            MCOptions.setConnectionPort(server.getServerPort());
            MCOptions.setSecondConnectionPort(server.getServerSecondPort());

            MCOptions.setServerPass(server.getServerPassword());
            MCOptions.setUseSSL(server.isForceEncrypt());
            // The node port goes to both the server node port and the node port, as the HTTPS flag
            // goes to both HTTPS setters below.
            MCOptions.setServerPortNode(server.getServerNodePort());
            MCOptions.setNodePort(server.getServerNodePort());
            MCOptions.setSecondNodePort(server.getServerSecondNodePort());
            MCOptions.setHttps(server.isHttps());
            MCOptions.setServerUseHTTPS(server.isHttps());

            MCOptions.setUseMainAddress(true);
        }

        MCOptions.setServerHardwareID(PreferenceUtils.getStringSetting("serverId", ""));
    }

    /**
     * Push mode keeps at most one SocketConnectionWorker. Otherwise ConnectionService runs, and
     * Android O and later require startForegroundService for it. last_cmd_dt is stamped in both
     * cases.
     */
    public void startConnectionForegroundService() {
        Log.e("Start connection", "command to start");
        if (PreferenceUtils.getBooleanSetting("use_push", true)) {
            if (worker == null) {
                worker = new SocketConnectionWorker();
                worker.execute();
                Log.e("START", "SocketConnectionWorker()");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context().startForegroundService(new Intent(context(), ConnectionService.class));
            } else {
                context().startService(new Intent(context(), ConnectionService.class));
            }
            Log.e("START", "ConnectionService.class");
        }
        PreferenceUtils.setLongSetting("last_cmd_dt", System.currentTimeMillis());
    }


    /**
     * Acts only when a worker exists and the user has logged in. The cancelled worker stays in the
     * field during the delay, so startConnectionForegroundService will not start a second one in
     * that window. A disconnect or goToBackground in that window drops it, and then no new worker
     * starts. The delay is reconnect_time, 10000 ms by default here.
     */
    public void reconnectPushWorker() {
        Log.e("reconnect", "true");
        if (worker != null && isAfterLogin()) {
            SocketConnectionWorker cancelled = worker;
            worker.cancel(true);
            handler().postDelayed(() -> {
                // The identity check makes this callback do nothing if the worker was replaced or
                // cleared during the delay.
                if (worker != cancelled) return;
                worker = new SocketConnectionWorker();
                worker.execute();
            }, Long.parseLong(PreferenceUtils.getStringSetting(Constants.Preferences.General.RECONNECT_DELAY, "10000")));
        }
    }

    /**
     * Stores the flag and forwards it so the connection side keeps the same state.
     */
    public void setConnected(boolean param) {
        this.connected = param;
        if (connectionListener != null)
            connectionListener.setConnected(param);
    }

    /**
     * Called on every unlock through UnlockReceiver; does nothing while no listener is set.
     */
    public void checkConnected() {
        if (connectionListener != null)
            connectionListener.check();
    }

    public void showBbs() {
        NotificationsKotlin.notifyBBSChanged();
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        startActivity(new Intent(this, AnnouncementsBoardActivity.class).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void showBroadcast() {
        NotificationsKotlin.notifyBroadcast();
    }

    public boolean isConnected() {
        return connected;
    }

    private void startSpecialPing() {
        stopSpecialPing();
        this.handle = PingTimer.setInterval(() -> {
            if (MCOptions.isUserLogin()) {
                try {
                    if (connectionListener != null)
                        connectionListener.sendCommand("000B", "");
                    acquireWakeLock();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, Constants.System.PING_TIMER_MILLIS);

        statTimer = PingTimer.setInterval(() -> MCOptions.isUserLogin(), Constants.System.STATISTICS_TIMER_MILLIS);
    }

    /**
     * Exceptions, for example from timers that were never created, are caught and printed so
     * callers need not check.
     */
    public void stopSpecialPing() {
        try {
            handle.invalidate();
            statTimer.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a partial wake lock with a 50 ms timeout and releases it at once; a new lock object is
     * made per call, so nothing stays held between calls.
     */
    private void acquireWakeLock() {
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.dorrira.mychat:wakelock");
        wl.acquire(50);
        wl.release();
    }

    public static boolean isAfterLogin() {
        return afterLogin;
    }

    /**
     * The listener is notified before the static field is written through this instance.
     */
    public void setAfterLogin(boolean param) {
        if (connectionListener != null)
            connectionListener.setAfterLogin(param);
        this.afterLogin = param;
    }

    /**
     * The unchecked cast relies on each collection being stored under the class of the listeners
     * it holds, which all callers here keep by keying on type.
     */
    private <T extends BaseUIListener> Collection<T> getOrCreateUIListeners(
            final Class<T> type) {
        Collection<T> uiListenersForType = (Collection<T>) uiListeners.get(type);
        if (uiListenersForType == null) {
            uiListenersForType = new ArrayList<T>();
            uiListeners.put(type, uiListenersForType);
        }
        return uiListenersForType;
    }

    private <T extends BaseUIListener> Collection<T> getOrCreateUIListeners(
            final Class<T> type, boolean clearMode) {
        Collection<T> uiListenersForType = (Collection<T>) uiListeners.get(type);
        if (uiListenersForType == null) {
            uiListenersForType = new ArrayList<T>();
            uiListeners.put(type, uiListenersForType);
        }
        // The collection is cleared whatever clearMode holds, so the listener added afterwards
        // becomes the only one for its type.
        uiListenersForType.clear();
        return uiListenersForType;
    }

    public static void closeApp() {
        // NEW_TASK with CLEAR_TASK replaces the whole task with a fresh HomeActivity; the HALT
        // extra is set to true for it to read.
        Intent intent = new Intent(context(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("HALT", true);
        context().startActivity(intent);
    }

    public static void startLoginAfterDisconnect() {
        // Same task reset as closeApp but without the HALT extra.
        Intent intent = new Intent(App.context(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context().startActivity(intent);
    }

    public static void showBroadcastDialog() {
        // From Android 10 a background app generally cannot start activities, so there the
        // broadcast is posted as a notification whose FLAG_INSISTENT repeats its sound until it is
        // handled; a later post under the same BROADCAST id replaces it. Older versions open
        // BroadcastsPopUpActivity directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Notification notification = NotificationUtils.getBroadcastNotification(context(),
                    "_broadcast", "broadcast");
            notification.flags |= Notification.FLAG_INSISTENT;

            //BROADCAST TAG 9
            NotificationManagerCompat.from(context()).notify(Constants.Notifications.BROADCAST, notification);
        } else {
            Intent intent = new Intent(App.context(), BroadcastsPopUpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context().startActivity(intent);
        }
    }

    public static void scheduleDisconnectTimer() {
        Log.e("TIMER", "scheduleDisconnectTimer");
        // Each call posts another copy; purgeDisconnectTimer removes every pending copy, so a
        // purge within the second cancels the background switch entirely.
        disconnectHandler.postDelayed(disconnectRunnable, 1000);
    }

    public static void purgeDisconnectTimer() {
        Log.e("TIMER", "purgeDisconnectTimer");
        disconnectHandler.removeCallbacks(disconnectRunnable);
    }

    public void setState(int state) {
        if (connectionListener != null)
            connectionListener.setState(state);
    }

    public <T extends BaseUIListener> Collection<T> getUIListeners(
            final Class<T> type) {
        // A read-only view over the live list, so listeners added later show up in it; looking up
        // an unseen type also creates an empty entry.
        return Collections.unmodifiableCollection(getOrCreateUIListeners(type));
    }

    public <T extends BaseUIListener> void addUIListener(final Class<T> type,
                                                         final T listener) {
        // The same listener can be added more than once; removeUIListener removes only its first
        // occurrence.
        getOrCreateUIListeners(type).add(listener);
    }

    public <T extends BaseUIListener> void addUIListener(final Class<T> type,
                                                         final T listener, boolean clearMode) {
        getOrCreateUIListeners(type, clearMode).add(listener);
    }

    public <T extends BaseUIListener> void removeUIListener(final Class<T> type,
                                                            final T listener) {
        getOrCreateUIListeners(type).remove(listener);
    }

    public boolean ifActivitiesRunning() {
        // Counts listener types with an entry, not listeners, so it stays true once any type was
        // looked up even after its list empties; activitiesRunning checks the addActivity map
        // instead.
        return !uiListeners.isEmpty();
    }

    public ConnectionListener getConnectionListener() {
        return connectionListener;
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public static class PingTimer {
        public interface TaskHandle {
            void invalidate();
        }

        /**
         * new Handler() binds to the calling thread's looper, so this needs a thread that has one
         * and the callback runs there; invalidate removes it only if still pending.
         */
        public static TaskHandle setTimeout(Runnable callback, long delay) {
            final Handler handler = new Handler();

            handler.postDelayed(callback, delay);
            return () -> handler.removeCallbacks(callback);
        }

        /**
         * A java.util.Timer thread fires at fixed rate, first after one interval (30000 gives 30
         * s, 60 s, ...), and posts the callback to the main looper, so it runs on the main thread.
         * Each call creates its own Timer thread; invalidate cancels it, but a callback already
         * posted can still run once.
         */
        public static TaskHandle setInterval(Runnable callback, long interval) {
            final Timer timer = new Timer();
            final Handler handler = new Handler(Looper.getMainLooper());

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    handler.post(callback);
                }
            };

            timer.scheduleAtFixedRate(task, interval, interval);

            return () -> {
                timer.cancel();
                timer.purge();
            };
        }
    }

    /**
     * Models in the first set switch to WebRTC's software echo canceller, and any model missing
     * from the second set is barred from OpenSL ES, so only listed models use it; both checks
     * compare Build.MODEL exactly. If the native library cannot be loaded the error is logged as a
     * warning and start-up continues without WebRTC initialised.
     */
    private void initializeWebRtc() {
        try {
            Set<String> HARDWARE_AEC_BLACKLIST =
                    new HashSet<String>() {
                        {
                            add("Pixel");
                            add("Pixel XL");
                            add("Moto G5");
                        }
                    };
            Set<String> OPEN_SL_ES_WHITELIST =
                    new HashSet<String>() {
                        {
                            add("Pixel");
                            add("Pixel XL");
                        }
                    };
            if (HARDWARE_AEC_BLACKLIST.contains(Build.MODEL)) {
                WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
            }

            if (!OPEN_SL_ES_WHITELIST.contains(Build.MODEL)) {
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            }
            PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(this).createInitializationOptions());
        } catch (UnsatisfiedLinkError e) {
            Log.w("INITIALIZATION_WEBRTC", e);
        }
    }

    public void addActivity(String ClassName, Object activity) {
        activitiesRunning.put(ClassName, activity);
    }

    /**
     * Removing a name that was never added does nothing.
     */
    public void removeActivity(String ClassName) {
        activitiesRunning.remove(ClassName);
    }

    /**
     * True while at least one name is recorded; disconnectRunnable reads this to decide whether to
     * go to background.
     */
    public boolean activitiesRunning() {
        return !activitiesRunning.isEmpty();
    }

    /**
     * Counts started minus stopped activities and logs when the count leaves or reaches zero. For
     * example A starts (1), B starts (2), A stops (1) with no log, then B stops (0) and the
     * background log appears.
     */
    class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        private int numStarted = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            if (numStarted == 0) {
                Log.e("LIFECYCLE", "WENT TO FOREGROUND");
            }
            numStarted++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            numStarted--;
            if (numStarted == 0) {
                Log.e("LIFECYCLE", "WENT TO BACKGROUND");
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
