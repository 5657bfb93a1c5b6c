/*
 * Stores the messenger's local data in one SQLite file through a single shared SQLiteOpenHelper:
 * server profiles, saved accounts, private and channel message history, the private chat list with
 * its read and delivery indexes, cached user records, contact-list caches, broadcasts and system
 * notifications. Tables exist only after createDataBase has run on a device with no database file,
 * because onCreate is empty. On older files, onUpgrade applies the later schema steps in order.
 * Most history, list and cache rows are scoped by a server id column (hwid, servId or server_id)
 * and the owning account's uin. Deleting a message is a soft delete: the text becomes "-" and mod
 * becomes DELETED, and the history readers drop such rows together with two hidden message types.
 * Most methods catch and print their exceptions, so callers get defaults such as 0, -1, null or an
 * empty list instead of an error.
 */
package com.dorrira.mychat.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.FileLogging;
import com.dorrira.mychat.common.utils.DateTimeUtils;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.core.ChannelsManager;
import com.dorrira.mychat.data.database.Database;
import com.dorrira.mychat.models.AccountsStoreUser;
import com.dorrira.mychat.models.Broadcast;
import com.dorrira.mychat.models.CallItem;
import com.dorrira.mychat.models.ChannelItem;
import com.dorrira.mychat.models.ChannelMessage;
import com.dorrira.mychat.models.ChatItem;
import com.dorrira.mychat.models.ContactsListCache;
import com.dorrira.mychat.models.ImportantNotify;
import com.dorrira.mychat.models.PrivateMessage;
import com.dorrira.mychat.models.SentFile;
import com.dorrira.mychat.models.Server;
import com.dorrira.mychat.models.User;
import com.dorrira.mychat.ui.listeners.ChatsListListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * Process-wide helper created by the first getInstance call. Every method reaches the database
     * through this one helper, so all callers share one connection.
     */
    private static DatabaseManager sInstance;

    /**
     * Schema version passed to SQLiteOpenHelper. When a file was written with a lower number,
     * opening it runs onUpgrade with that old number. A fresh file is opened at this version
     * straight away and skips onUpgrade, because createDataBase builds the full current schema
     * itself.
     */
    private static final int DATABASE_VERSION = 7;

    // Database Name
    private static final String DATABASE_NAME = "mychat_messenger_main_db";

    // Table names
    private static final String TABLE_MASTER_SERVERS = "servers_master";
    /**
     * Holds saved login profiles keyed by uin; see addAccount and getAccountsList.
     */
    private static final String TABLE_ACCOUNTS_STORE = "acc_store";
    /**
     * Single-purpose table that setEmptyStatJson appends to. Each call adds a new row rather than
     * replacing one.
     */
    private static final String TABLE_OPTIONS = "options";

    // Private history table
    private static final String TABLE_PRIVATE_HISTORY = "private_history";
    /**
     * Channel messages, one row per message, identified by hwid, uin_owner, uid and msgIdx.
     */
    private static final String TABLE_CHANNELS_HISTORY = "channels_history";
    /**
     * Broadcast rows keyed by hwid, uin_owner and id. The files list is stored as Gson JSON text.
     */
    private static final String TABLE_BROADCASTS = "broadcasts";
    /**
     * One stored index per owner and server. updatePrivateIdx upserts it, and deletePrivateDialogs
     * resets it to 0.
     */
    private static final String TABLE_PV_DLG_IDX = "pv_dlg_idx";
    /**
     * Cached user records per server: display name, sex, avatar id, change id and team-lead flag.
     * updateChangeId uses the change id to decide whether a stored record needs rewriting.
     */
    private static final String TABLE_UINS = "uins";
    /**
     * Per channel uid and server: a checksum value plus a users list text. A checksum of 0 is read
     * as "no row" by getChannelInfo and updateChannelInfo.
     */
    private static final String TABLE_CHANNEL_INFO = "channel_info";

    //Chats
    private static final String TABLE_PRIVATES_LIST = "privates_list";

    /**
     * Index on the three columns that every private history lookup filters on. The statement has
     * no IF NOT EXISTS, so running it against a file that already has the index throws.
     * createDataBase catches that error so that table creation still completes.
     */
    private static final String CREATE_PRIVATE_INDEX = "CREATE INDEX byprivatehistory ON private_history (hwid, uin_with, uin_owner);";

    /**
     * One row per server and owner, holding two counters and two list texts. getContactsListCaches
     * creates the row on demand.
     */
    private static final String TABLE_CACHES = "caches";
    /**
     * One integer per uin and server. getTechId inserts 0 the first time it finds no row.
     */
    private static final String TABLE_TECH_ID = "tech_id";
    /**
     * Table name for system notifications. Its CREATE statement comes from
     * Database.SYSTEM_NOTIFICATIONS, not from this class.
     */
    private static final String TABLE_SYSTEM_NOTIFICATIONS = "important_notifiers";

    //Servers
    private static final String KEY_SERVER_NAME = "server_name";
    /**
     * Column names of servers_master. They must match the CREATE_TABLE_SERVERS text in
     * createDataBase and the ALTER statements in onUpgrade, because every server method builds its
     * SQL from these names.
     */
    private static final String KEY_SERVER_ADDRESS = "server_address";
    private static final String KEY_SERVER_SECOND_ADDRESS = "server_second_address";
    private static final String KEY_SERVER_PORT = "server_port";
    private static final String KEY_SERVER_SECOND_PORT = "server_second_port";
    /**
     * Flag column: 1 marks the server that getCurrentServer returns. setEqualityCurrentServer
     * clears it on every row, and setCurrentServer sets it by server name.
     */
    private static final String KEY_CURRENT_SERVER = "current_server";
    private static final String KEY_DOMAIN_NAME = "server_domain_name";
    private static final String KEY_SERVER_PASSWORD = "server_password";
    private static final String KEY_NEED_PASSWORD = "need_password";
    private static final String KEY_HELLO_MSG = "hello_msg";
    private static final String KEY_SERVER_VERSION = "server_version";
    private static final String KEY_BUILD_DATE = "release_date";
    private static final String KEY_FORCE_ENCRYPT = "force_encrypt";
    private static final String KEY_NODE_PORT = "node_port";
    private static final String KEY_NODE_SECOND_PORT = "node_second_port";
    private static final String KEY_HTTPS = "https";

    /**
     * Column name shared by privates_list (and the chats table). getPrivateChat and
     * getPrivateChatsList read it into ChatItem's unread count.
     */
    private static final String KEY_COUNT_UNREAD_MESSAGES = "count_unread_messages";

    //Common message columns
    private static final String KEY_HWID = "hwid";
    /**
     * Column names used in channels_history. KEY_HWID, KEY_MSG and KEY_MOD are also used against
     * private_history, where columns with the same names exist.
     */
    private static final String KEY_UIN = "uin";
    private static final String KEY_DT = "dt";
    private static final String KEY_MSG = "msg";
    private static final String KEY_MSG_TYPE = "msgType";
    private static final String KEY_STATE = "state";
    private static final String KEY_MOD = "mod";
    private static final String KEY_CUSTOM = "custom";

    //Private history
    private static final String KEY_PRH_IDX = "idx";
    /**
     * Column names of private_history. Several have the same text as the common keys above, which
     * is why methods here mix KEY_HWID, KEY_UIN_OWNER and KEY_PRH_* freely in one query.
     */
    private static final String KEY_PRH_DT = "dt";
    private static final String KEY_PRH_UIN_TO = "uin_to";
    private static final String KEY_PRH_UIN_FROM = "uin_from";
    private static final String KEY_PRH_UIN_WITH = "uin_with";
    private static final String KEY_PRH_UIN_OWNER = "uin_owner";
    private static final String KEY_PRH_MSG = "msg";
    private static final String KEY_PRH_TOP = "top";
    private static final String KEY_PRH_CLIENT_TYPE = "client_type";
    private static final String KEY_PRH_MSG_TYPE = "msg_type";
    private static final String KEY_PRH_MOD = "mod";
    private static final String KEY_PRH_CUSTOM = "custom";
    private static final String KEY_PRH_STATE = "state";

    //Channels history
    private static final String KEY_MSG_INDEX = "msgIdx";
    /**
     * Same text, "uin_owner", as the private history owner column, so private queries also use
     * this constant.
     */
    private static final String KEY_UIN_OWNER = "uin_owner";
    /**
     * Channel identifier column. Channel queries pair it with hwid and uin_owner.
     */
    private static final String KEY_UID = "uid";

    /**
     * Stored and read back as an integer with each channel message; nothing here filters on it.
     */
    private static final String KEY_SENDER_TYPE = "senderType";

    // Message types hidden from history lists
    private static final int NEW_SET_TOPIC = 28;
    /**
     * Readers compare these two values against getMsgType() and drop matching rows the same way
     * they drop rows whose mod is DELETED.
     */
    private static final int NEW_DELETE_MESSAGES_BETWEEN = 51;

    // Broadcasts table
    private static final String KEY_BC_ID = "id";
    /**
     * Column names of the broadcasts table. KEY_BC_UIN holds the broadcast's own getUinOwner
     * value, while KEY_BC_UIN_OWNER holds the account that stored it, so the two must not be
     * swapped.
     */
    private static final String KEY_BC_SEX = "sex";
    private static final String KEY_BC_STATE = "state";
    private static final String KEY_BC_MSG_TYPE = "msgType";
    private static final String KEY_BC_MSG = "msg";
    private static final String KEY_BC_CREATED_DT = "createdDT";
    private static final String KEY_BC_DISPLAY_NAME = "displayName";
    private static final String KEY_BC_READ_NOTIFY = "readNotify";
    private static final String KEY_BC_FILES = "files";
    private static final String KEY_BC_HWID = "hwid";
    private static final String KEY_BC_UIN = "uin";
    private static final String KEY_BC_UIN_OWNER = "uin_owner";
    private static final String KEY_AVATAR = "avatar";

    //Private IDX
    private static final String KEY_PV_UIN_OWNER = "uin_owner";
    /**
     * pv_dlg_idx is keyed by owner and server id; one idx per pair is expected by
     * updatePrivateIdx.
     */
    private static final String KEY_PV_SERVER_ID = "server_id";
    private static final String KEY_PV_IDX = "idx";

    //Caches
    private static final String KEY_CACHE_SERVER_ID = "server_id";
    /**
     * Column names of caches. The two *_cache columns are integer counters and the two *_list
     * columns are texts; each pair is written by its own update method.
     */
    private static final String KEY_CACHE_UIN_OWNER = "uin_owner";
    private static final String KEY_CACHE_PRIVATE_LIST = "private_list";
    private static final String KEY_CACHE_SHARED_LIST = "shared_list";
    private static final String KEY_CACHE_PRIVATE = "private_cache";
    private static final String KEY_CACHE_SHARED = "shared_cache";

    //UINS
    private static final String KEY_UINS_SERVER_ID = "server_id";
    /**
     * Column names of uins. The avatar column is shared through KEY_AVATAR, which the broadcasts
     * table also uses.
     */
    private static final String KEY_UINS_UIN = "uin";
    private static final String KEY_UINS_CHANGE_ID = "change_id";
    private static final String KEY_UINS_DISPLAY_NAME = "display_name";
    private static final String KEY_UINS_SEX = "sex";
    /**
     * Added by onUpgrade step 5 to files older than that step. Only addChangeIdRange writes it.
     */
    private static final String KEY_UINS_TEAM_LEAD = "teamLead";

    /**
     * Column names of privates_list. Unlike the other tables, the server id is "servId" and the
     * owner is "uinOwner", so WHERE clauses for this table must not reuse the history keys.
     */
    private static final String KEY_PL_SERVER_ID = "servId";
    private static final String KEY_PL_UIN_OWNER = "uinOwner";
    private static final String KEY_PL_UIN = "uin";
    private static final String KEY_PL_SPEAKER = "speaker";
    private static final String KEY_PL_MESSAGE = "msg";
    private static final String KEY_PL_DT = "dt";
    private static final String KEY_PL_MESSAGE_TYPE = "msgType";
    private static final String KEY_PL_LAST_IDX = "lastIdx";
    private static final String KEY_PL_LAST_READ_IDX = "lastReadIdx";
    /**
     * The four index columns hold delivery and read positions. The
     * gotPrivateMessage/readPrivateMessage pair writes the peer's side, and the two *Self* methods
     * write the owner's side.
     */
    private static final String KEY_PL_LAST_SELF_READ_IDX = "selfLastReadIdx";
    private static final String KEY_PL_LAST_GOT_IDX = "lastGotIdx";
    private static final String KEY_PL_LAST_SELF_GOT_IDX = "selfLastGotIdx";

    /**
     * Value column of tech_id, read and written by getTechId, addTechId and updateTechId.
     */
    private static final String KEY_TECH = "id";

    //Options
    private static final String KEY_STAT_JSON = "STAT_JSON";
    /**
     * Both go into the options table via setEmptyStatJson.
     */
    private static final String KEY_LAST_STAT_DT = "last_stat_dt";

    //Accounts store
    private static final String KEY_STORE_UIN = "uin";
    /**
     * Column names of acc_store. The uin acts as the account key for getAccount, updateAccount and
     * removeAccount.
     */
    private static final String KEY_STORE_PASS = "password";
    private static final String KEY_STORE_NICK = "nick";
    private static final String KEY_STORE_AVATAR = "avatar";
    private static final String KEY_STORE_AUTH_TYPE = "auth_type";

    //Important notifications
    private static final String KEY_NOTIFY_ID = "id";
    /**
     * Column names of the system notifications table, whose CREATE statement lives in
     * Database.SYSTEM_NOTIFICATIONS. These names must match that statement, because
     * addSystemNotifications inserts by name.
     */
    private static final String KEY_NOTIFY_MSG_TYPE = "msgType";
    private static final String KEY_NOTIFY_TITLE_JSON = "msgTitleJson";
    private static final String KEY_NOTIFY_BODY_JSON = "msgBodyJson";
    private static final String KEY_NOTIFY_DT_START = "dtStartUtc";
    private static final String KEY_NOTIFY_DT_VALID_UNTIL = "dtValidUntilUtc";
    private static final String KEY_NOTIFY_LOCK_LANG = "lockLang";
    private static final String KEY_NOTIFY_FOR_LICENSE = "forLicenseType";
    private static final String KEY_NOTIFY_FOR_USERS = "forUsers";
    private static final String KEY_NOTIFY_ONLY_FOR_VERSION = "onlyForVer";
    private static final String KEY_NOTIFY_FOR_APP = "forApp";
    private static final String KEY_NOTIFY_ACTUAL = "actual";
    private static final String KEY_NOTIFY_DT_CREATED = "dtCreatedUtc";
    private static final String KEY_NOTIFY_SERVER_ID = "serv_id";
    private static final String KEY_NOTIFY_OWNER = "uin_owner";
    private static final String KEY_NOTIFY_VIEWED = "viewed";

    /**
     * Kept as a constant because both createDataBase and onUpgrade step 3 run it. IF NOT EXISTS
     * makes a repeat run harmless.
     */
    private static final String CREATE_TABLE_TECH_ID = "CREATE TABLE IF NOT EXISTS "+ TABLE_TECH_ID +" (" +
            "server_id TEXT, " +
            "uin INTEGER, " +
            "id INTEGER"+")";

    /**
     * Used by createDataBase and by onUpgrade step 1. The avatar column is declared INTEGER and
     * read back with getLong.
     */
    private static final String CREATE_TABLE_ACC_STORE = "CREATE TABLE IF NOT EXISTS " + TABLE_ACCOUNTS_STORE + " (" +
            KEY_STORE_UIN +" INTEGER, " +
            KEY_STORE_PASS +" TEXT, " +
            KEY_STORE_NICK + " TEXT, " +
            KEY_STORE_AUTH_TYPE + " INTEGER, " +
            KEY_STORE_AVATAR+" INTEGER"+")";

    /**
     * Used by createDataBase and by onUpgrade step 4.
     */
    private static final String CREATE_TABLE_CHANNEL_INFO = "CREATE TABLE IF NOT EXISTS " + TABLE_CHANNEL_INFO + " (" +
            "server_id TEXT, " +
            "uid INTEGER, " +
            "users_crc32 INTEGER, " +
            "users_list TEXT"+")";

    /**
     * Only names the file and the version. Nothing is opened until the first getReadableDatabase
     * or getWritableDatabase call.
     */
    public DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized, so two threads racing on the first call still get one helper. The context is
     * kept only from that first call; later calls ignore their argument.
     */
    public static synchronized DatabaseManager getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new DatabaseManager(context);
        }
        return sInstance;
    }

    /**
     * Closes the shared helper's database. A later get*Database call on the same helper reopens
     * it.
     */
    public void dbClose() {
        sInstance.close();
    }

    /**
     * Appends a row with the current time in milliseconds (as text) and the stat JSON text from
     * Constants. An insert failure is printed and the row is skipped.
     */
    public void setEmptyStatJson() {
        SQLiteDatabase dbWrite = this.getWritableDatabase();
        ContentValues statValues = new ContentValues();
        statValues.put(KEY_LAST_STAT_DT, String.valueOf(System.currentTimeMillis()));
        statValues.put(KEY_STAT_JSON, Constants.System.STAT_JSON);
        try {
            dbWrite.insertOrThrow(TABLE_OPTIONS, null, statValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the whole schema and seeds data, but only when the database file is missing. Because
     * onCreate is empty, this is the only place a fresh install gets its tables.
     */
    public void createDataBase(Context context) throws IOException {
        // Must run before getWritableDatabase, because opening creates the file and would make
        // this check true on the first launch.
        if (!doesDatabaseExist(context)) {
            // On a new file this open goes through onCreate, which does nothing, and stamps
            // DATABASE_VERSION, so onUpgrade is not run afterwards.
            SQLiteDatabase dbWrite = this.getWritableDatabase();

            String CREATE_TABLE_SERVERS = "CREATE TABLE IF NOT EXISTS servers_master (server_name TEXT, server_address TEXT, " +
                    "server_second_address TEXT, server_port INTEGER, server_second_port INTEGER, server_domain_name TEXT, " +
                    "server_password TEXT, need_password BOOLEAN, hello_msg TEXT, server_version TEXT, release_date TEXT, force_encrypt BOOLEAN," +
                    " node_port INTEGER, node_second_port INTEGER, https BOOLEAN, current_server BOOLEAN)";
            String CREATE_TABLE_CHATS = "CREATE TABLE IF NOT EXISTS chats (hwid TEXT, uin_owner INTEGER, uin INTEGER, display_name TEXT, sex INTEGER, avatar INTEGER, last_message TEXT, last_message_dt TEXT, last_message_type INTEGER, count_unread_messages INTEGER)";
            String CREATE_TABLE_OPTIONS = "CREATE TABLE IF NOT EXISTS options (last_stat_dt TEXT, STAT_JSON TEXT, info TEXT)";
            String CREATE_TABLE_FILES = "CREATE TABLE IF NOT EXISTS sent_files (hash TEXT, filename TEXT, path TEXT, msg_type INTEGER, utc_write_time TEXT, size REAL, whhere TEXT, id INTEGER)";
            String CREATE_TABLE_PRIVATE_HISTORY = "CREATE TABLE IF NOT EXISTS private_history (idx INTEGER, hwid TEXT, dt TEXT, uin_to INTEGER, uin_from INTEGER, uin_with INTEGER, uin_owner INTEGER, msg TEXT, nick TEXT, top INTEGER, sex INTEGER, msg_type INTEGER, client_type INTEGER, mod INTEGER, custom TEXT, state INTEGER)";

            String CREATE_TABLE_CHANNELS_HISTORY = "CREATE TABLE IF NOT EXISTS channels_history (msgIdx INTEGER, hwid TEXT, dt TEXT, uin_owner INTEGER, uin INTEGER, uid INTEGER, msg TEXT, msgType INTEGER, senderType INTEGER, state INTEGER, mod INTEGER, custom TEXT)";
            String CREATE_TABLE_PRIVATES_LIST = "CREATE TABLE IF NOT EXISTS privates_list (servId TEXT, uinOwner INTEGER, uin INTEGER, speaker INTEGER, msg TEXT, dt TEXT, msgType INTEGER, selfLastGotIdx INTEGER, selfLastReadIdx INTEGER, lastIdx INTEGER, lastReadIdx INTEGER, lastGotIdx INTEGER, count_unread_messages INTEGER)";

            String CREATE_TABLE_CACHES = "CREATE TABLE IF NOT EXISTS "+ TABLE_CACHES +" (server_id TEXT NOT NULL, private_list TEXT NOT NULL, shared_list TEXT NOT NULL, uin_owner INTEGER NOT NULL, private_cache INTEGER DEFAULT 0, shared_cache INTEGER DEFAULT 0)";

            String CREATE_TABLE_UINS = "CREATE TABLE IF NOT EXISTS "+ TABLE_UINS +" (" +
                    "server_id TEXT, " +
                    "uin INTEGER, " +
                    "change_id INTEGER, " +
                    "display_name TEXT, " +
                    "sex INTEGER, " +
                    "teamLead BOOLEAN, " +
                    "avatar INTEGER)";

            String CREATE_TABLE_BROADCASTS = "CREATE TABLE IF NOT EXISTS "+ TABLE_BROADCASTS +" (" +
                    KEY_BC_ID +" INTEGER, " +
                    KEY_BC_UIN_OWNER +" INTEGER, " +
                    KEY_BC_UIN +" INTEGER, " +
                    KEY_BC_SEX +" INTEGER, " +
                    KEY_BC_MSG_TYPE +" INTEGER, " +
                    KEY_BC_STATE +" INTEGER, " +
                    KEY_BC_MSG +" TEXT, " +
                    KEY_BC_CREATED_DT +" TEXT, " +
                    KEY_BC_DISPLAY_NAME +" TEXT, " +
                    KEY_BC_READ_NOTIFY +" BOOLEAN, " +
                    KEY_BC_FILES +" TEXT, " +
                    KEY_BC_HWID +" TEXT, "+
                    KEY_AVATAR + " INTEGER"+")";

            String CREATE_TABLE_PV_DLG_IDX = "CREATE TABLE IF NOT EXISTS "+ TABLE_PV_DLG_IDX +" (" +
                    KEY_PV_UIN_OWNER +" INTEGER, " +
                    KEY_PV_SERVER_ID +" TEXT, " +
                    KEY_PV_IDX +" INTEGER"+")";

            // Tables are created before the index and the seed row, because both depend on
            // private_history and servers_master existing.
            dbWrite.execSQL(CREATE_TABLE_SERVERS);
            dbWrite.execSQL(CREATE_TABLE_CHATS);
            dbWrite.execSQL(CREATE_TABLE_OPTIONS);
            dbWrite.execSQL(CREATE_TABLE_FILES);
            dbWrite.execSQL(CREATE_TABLE_PRIVATE_HISTORY);
            dbWrite.execSQL(CREATE_TABLE_CHANNELS_HISTORY);
            dbWrite.execSQL(CREATE_TABLE_BROADCASTS);
            dbWrite.execSQL(CREATE_TABLE_PV_DLG_IDX);
            dbWrite.execSQL(CREATE_TABLE_PRIVATES_LIST);
            dbWrite.execSQL(CREATE_TABLE_CACHES);
            dbWrite.execSQL(CREATE_TABLE_UINS);
            dbWrite.execSQL(CREATE_TABLE_ACC_STORE);
            dbWrite.execSQL(CREATE_TABLE_TECH_ID);
            dbWrite.execSQL(CREATE_TABLE_CHANNEL_INFO);
            dbWrite.execSQL(Database.SYSTEM_NOTIFICATIONS.CREATE_TABLE);
            // Caught separately so a failure here does not stop the seeding that follows.
            try {
                dbWrite.execSQL(CREATE_PRIVATE_INDEX);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Seeds one default server profile with flag current_server = 1, so getCurrentServer
            // has a row to return on first start. insertOrThrow is not caught here, so a failure
            // escapes createDataBase.
            ContentValues newServerValues = new ContentValues();
            newServerValues.put(KEY_SERVER_NAME, "MyChat Server");
            newServerValues.put(KEY_SERVER_ADDRESS, "chat-server.example");
            newServerValues.put(KEY_SERVER_SECOND_ADDRESS, "");
            newServerValues.put(KEY_SERVER_PORT, 2004);
            newServerValues.put(KEY_SERVER_SECOND_PORT, 2004);
            newServerValues.put(KEY_DOMAIN_NAME, "");
            newServerValues.put(KEY_SERVER_PASSWORD, "");
            newServerValues.put(KEY_NEED_PASSWORD, 0);
            newServerValues.put(KEY_HELLO_MSG, "");
            newServerValues.put(KEY_SERVER_VERSION, "");
            newServerValues.put(KEY_BUILD_DATE, "");
            newServerValues.put(KEY_FORCE_ENCRYPT, 1);
            newServerValues.put(KEY_NODE_PORT, 443);
            newServerValues.put(KEY_NODE_SECOND_PORT, 80);
            newServerValues.put(KEY_HTTPS, true);
            newServerValues.put(KEY_CURRENT_SERVER, 1);
            dbWrite.insertOrThrow(TABLE_MASTER_SERVERS, null, newServerValues);
            // When a legacy database is found, its current server is copied in as an extra row and
            // flagged current. setCurrentServer does not clear the flag on the seeded row, so two
            // rows can carry current_server = 1.
            if (Utilities.oldDbExists()){
                // Carry the current server and login data over from the legacy database
                try {
                    MC8Updater mc8Updater = MC8Updater.getInstance(App.context());
                    Server server = mc8Updater.getCurrentServer();
                    this.addServer(server);
                    this.setCurrentServer(server);

                    // Login values are read from the legacy preferences with fallbacks (-1 for
                    // UIN, empty strings, 0 for state and style). They are pushed into MCOptions
                    // and then persisted via PreferenceUtils.
                    SharedPreferences accountsPref = App.context().getSharedPreferences("MyChat_Settings", Context.MODE_PRIVATE);
                    int uin = accountsPref.getInt("UIN", -1);
                    String password = accountsPref.getString("Pass", "");
                    String email = accountsPref.getString("Email", "");
                    String domain = accountsPref.getString("Domain", "");
                    String servPass = accountsPref.getString("ServPass", "");
                    String nick = accountsPref.getString("Nick", "");
                    int state = accountsPref.getInt("State", 0);
                    int style = accountsPref.getInt("Style", 0);
                    boolean useSSL = accountsPref.getBoolean("UseSSL", false);
                    boolean userUseSSL = accountsPref.getBoolean("UserUseSSL", true);

                    MCOptions.setUIN(uin);
                    MCOptions.setPassword(password);
                    MCOptions.setEmail(email);
                    MCOptions.setDomainName(domain);
                    MCOptions.setServerPass(servPass);
                    MCOptions.setNick(nick);
                    MCOptions.setState(state);
                    MCOptions.setStyle(style);
                    MCOptions.setUseSSL(useSSL);
                    MCOptions.setUseSSL(userUseSSL);
                    // Runs after all MCOptions setters, so the saved login data reflects the
                    // values just copied.
                    PreferenceUtils.saveLoginDataToSpref();
                    FileLogging.logFile("update from old database done: ", FileLogging.LOG_TYPE.INFO);
                } catch (Exception e) {
                    e.printStackTrace();
                    FileLogging.logFile("old database updating error: "+e.getMessage(), FileLogging.LOG_TYPE.ERROR);
                }
            }
        }
    }
    private boolean checkDataBase(){
        File db = new File("/data/data/com.dorrira.mychat/databases/mychat_messenger_main_db");

        return db.exists();
    }

    /**
     * Asks the platform where the named database lives and checks whether that file exists,
     * without opening it.
     */
    private static boolean doesDatabaseExist(Context context){
        File db = context.getDatabasePath(DATABASE_NAME);
        return db.exists();
    }


    /**
     * Intentionally empty; see createDataBase, which creates the tables before normal use.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * oldVersion selects the first step to run, and each later case runs after it. For example, a
     * file at version 4 creates channel_info, adds the teamLead column to uins and creates the
     * notifications table, then stops at the break under case 6. CREATE TABLE steps use IF NOT
     * EXISTS and tolerate repeats; the ALTER TABLE steps throw if the column already exists.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step falls through so that all later migrations are applied too
        switch (oldVersion) {
            case 1:
                db.execSQL(CREATE_TABLE_ACC_STORE);
            case 2:
                db.execSQL("ALTER TABLE servers_master ADD COLUMN node_port INTEGER;");
                db.execSQL("ALTER TABLE servers_master ADD COLUMN node_second_port INTEGER;");
                db.execSQL("ALTER TABLE servers_master ADD COLUMN https BOOLEAN;");
            case 3:
                db.execSQL(CREATE_TABLE_TECH_ID);
            case 4:
                db.execSQL(CREATE_TABLE_CHANNEL_INFO);
            case 5:
                db.execSQL("ALTER TABLE uins ADD COLUMN teamLead BOOLEAN");
            case 6:
                db.execSQL(Database.SYSTEM_NOTIFICATIONS.CREATE_TABLE);
                break;
            default:
                break;
        }
        // The same message goes to logcat and to the file log, so upgrades are visible in both.
        Log.e("DATABASE", String.format("Database upgraded from version %s to %s. App version: %s", oldVersion, newVersion, "2023.6.0.0"));
        FileLogging.logFile(String.format("Database upgraded from version %s to %s. App version: %s",
                        oldVersion, newVersion, "2023.6.0.0"), FileLogging.LOG_TYPE.INFO);
    }

    public void hasUnreadChats(String hwid, int uinOwner){
    }

    /**
     * Wraps a single insert in a transaction. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back; the error is only printed. No duplicate check is
     * made, so storing the same msgIdx twice yields two rows.
     */
    public void addChannelMessage(ChannelMessage message) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_HWID, message.getHwid());
            contentValues.put(KEY_UIN_OWNER, message.getUin_owner());
            contentValues.put(KEY_UIN, message.getUin());
            contentValues.put(KEY_UID, message.getUid());
            contentValues.put(KEY_MSG_INDEX, message.getMsgIdx());
            contentValues.put(KEY_DT, message.getDt());
            contentValues.put(KEY_MSG, message.getMsg());
            contentValues.put(KEY_MSG_TYPE, message.getMsgType());
            contentValues.put(KEY_SENDER_TYPE, message.getSenderType());
            contentValues.put(KEY_STATE, message.getState());
            contentValues.put(KEY_MOD, message.getMod());
            contentValues.put(KEY_CUSTOM, message.getCustom());

            db.insertOrThrow(TABLE_CHANNELS_HISTORY, null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction. If any insert throws, nothing from the list is
     * kept. For example, with 100 messages and a failure on the 57th, all 56 earlier inserts roll
     * back as well. An empty list commits an empty transaction.
     */
    public void addChannelHistory(ArrayList<ChannelMessage> channelMessages) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            for (ChannelMessage channelMessage : channelMessages) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(KEY_HWID, channelMessage.getHwid());
                contentValues.put(KEY_UIN_OWNER, channelMessage.getUin_owner());
                contentValues.put(KEY_UIN, channelMessage.getUin());
                contentValues.put(KEY_UID, channelMessage.getUid());
                contentValues.put(KEY_MSG_INDEX, channelMessage.getMsgIdx());
                contentValues.put(KEY_DT, channelMessage.getDt());
                contentValues.put(KEY_MSG, channelMessage.getMsg());
                contentValues.put(KEY_MSG_TYPE, channelMessage.getMsgType());
                contentValues.put(KEY_SENDER_TYPE, channelMessage.getSenderType());
                contentValues.put(KEY_STATE, channelMessage.getState());
                contentValues.put(KEY_MOD, channelMessage.getMod());
                contentValues.put(KEY_CUSTOM, channelMessage.getCustom());

                db.insertOrThrow(TABLE_CHANNELS_HISTORY, null, contentValues);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns up to amountLast newest messages of one channel, oldest first. Rows are fetched by
     * msgIdx descending with LIMIT, then the list is reversed. uin_owner and uid are formatted
     * into the SQL text; a null Integer becomes the word null, and "= null" matches no row, so the
     * list comes back empty.
     */
    public ArrayList<ChannelMessage> getLastChannelsMessages(String hwid, Integer uin_owner, Integer uid, int amountLast) {
        ArrayList<ChannelMessage> history = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s ORDER BY %s DESC LIMIT %s",
                TABLE_CHANNELS_HISTORY,
                KEY_HWID,
                KEY_UIN_OWNER, uin_owner,
                KEY_UID, uid,
                KEY_MSG_INDEX, amountLast);

        // hwid is the one bound argument; String.valueOf turns a null hwid into the text "null",
        // which then matches only rows whose hwid is literally that text.
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    ChannelMessage message = new ChannelMessage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN_OWNER)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_INDEX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_DT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SENDER_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSTOM)));
                    history.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reversing here puts the oldest fetched message at position 0, which the filter below
        // then treats specially.
        Collections.reverse(history);

        Iterator<ChannelMessage> itr = history.iterator();
        int index = 0;
        while (itr.hasNext()) {
            ChannelMessage element = itr.next();
            // Drops deleted rows and the two hidden message types, except at position 0, which is
            // always kept. index counts every element visited, including removed ones, so only the
            // first element is exempt. For example, [deleted, normal, deleted, normal] becomes
            // [deleted, normal, normal].
            if ((element.getMod().equals(Constants.MsgModifier.DELETED) || element.getMsgType().equals(NEW_SET_TOPIC) || element.getMsgType().equals(NEW_DELETE_MESSAGES_BETWEEN)) && index != 0) {
                itr.remove();
            }
            index++;
        }

        return history;
    }

    /**
     * Overwrites the text of one channel message and marks it MODIFIED. A message is addressed by
     * uid, owner, hwid and msgIdx; if no row matches, nothing changes and no error is raised.
     */
    public void modifyChannelMessage(Integer channelMessageIndex, String newMessage, Integer uid, Integer uin_owner, String hwid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_MSG, newMessage);
        values.put(KEY_MOD, Constants.MsgModifier.MODIFIED);
        try {
            db.update(TABLE_CHANNELS_HISTORY, values, "uid = ? AND uin_owner = ? AND hwid = ? AND msgIdx = ?",
                    new String[]{String.valueOf(uid), String.valueOf(uin_owner), hwid, String.valueOf(channelMessageIndex)});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Soft-deletes one channel message for the account and server currently set in MCOptions: text
     * becomes "-" and mod becomes DELETED, so the row and its msgIdx stay in place. The readers
     * then filter it out.
     */
    public void deleteChannelMessage(Integer channelMessageIndex, Integer uidChannel) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        // Only hwid is bound; the uid, owner uin and index are formatted into the SQL text.
        String sql = String.format("UPDATE %s SET %s='%s', %s=%s where %s=%s and %s=? and %s=%s and %s=%s",
                TABLE_CHANNELS_HISTORY,
                KEY_MSG, "-",
                KEY_MOD, Constants.MsgModifier.DELETED,
                KEY_UID, uidChannel,
                KEY_HWID,
                KEY_UIN_OWNER, MCOptions.getUIN(),
                KEY_MSG_INDEX, channelMessageIndex);
        try {

            // rawQuery only prepares the statement. moveToFirst makes it run, and close releases
            // it, so removing either call would leave the UPDATE unexecuted or the cursor open.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(MCOptions.getServerHardwareID())});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Soft-deletes every message of one channel whose dt lies in [dt_from, dt_to], both ends
     * included. dt is a TEXT column, so the bounds are compared as strings; they must be in the
     * same format as the stored dt values for the range to match in time order.
     */
    public void deleteChannelMessagesRange(int uidChannel, int uin_owner, String hwid, String dt_from, String dt_to) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_MSG, "-");
        contentValues.put(KEY_MOD, Constants.MsgModifier.DELETED);
        try {
            db.update(TABLE_CHANNELS_HISTORY, contentValues, "uid = ? AND uin_owner = ? AND hwid = ? AND dt >= ? AND dt <= ?",
                    new String[]{String.valueOf(uidChannel), String.valueOf(uin_owner), hwid, dt_from, dt_to});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same soft delete as the overload above, but across every channel of the owner on that
     * server.
     */
    public void deleteChannelMessagesRange(int uin_owner, String hwid, String dt_from, String dt_to) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_MSG, "-");
        contentValues.put(KEY_MOD, Constants.MsgModifier.DELETED);
        try {
            db.update(TABLE_CHANNELS_HISTORY, contentValues, "uin_owner = ? AND hwid = ? AND dt >= ? AND dt <= ?",
                    new String[]{String.valueOf(uin_owner), hwid, dt_from, dt_to});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns channel messages with from_idx < msgIdx < to_idx in ascending msgIdx order; both
     * bounds are exclusive. For example, (120, 171) returns indexes 121 to 170 at most. The same
     * hiding rule as getLastChannelsMessages then drops deleted and hidden rows except the first
     * one.
     */
    public ArrayList<ChannelMessage> getRangeChannelsMessages(String hwid, Integer uin_owner, Integer uid, int from_idx, int to_idx) {
        ArrayList<ChannelMessage> history = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s AND %s > %s AND %s < %s ORDER BY %s",
                TABLE_CHANNELS_HISTORY,
                KEY_HWID,
                KEY_UIN_OWNER, uin_owner,
                KEY_UID, uid,
                KEY_MSG_INDEX, from_idx,
                KEY_MSG_INDEX, to_idx,
                KEY_MSG_INDEX);

        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    ChannelMessage message = new ChannelMessage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN_OWNER)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_INDEX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_DT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SENDER_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSTOM)));
                    history.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Iterator<ChannelMessage> itr = history.iterator();
        int index = 0;
        while (itr.hasNext()) {
            ChannelMessage element = itr.next();
            if ((element.getMod().equals(Constants.MsgModifier.DELETED) || element.getMsgType().equals(NEW_SET_TOPIC) || element.getMsgType().equals(NEW_DELETE_MESSAGES_BETWEEN)) && index != 0) {
                itr.remove();
            }
            index++;
        }
        return history;
    }

    /**
     * Fills a page of visible messages by reading backwards in blocks of 50 indexes. Each level
     * reads (from_idx, to_idx), drops every deleted or hidden row (the first included), and
     * appends the newer messages it was given, so older rows come first.
     */
    public ArrayList<ChannelMessage> getChannelMessagesBuffer(String hwid, int uin_owner, int uid, int from_idx, int to_idx, ArrayList<ChannelMessage> last) {
        ArrayList<ChannelMessage> onlyPositiveMessages = getRangeChannelsMessages(hwid, uin_owner, uid, from_idx, to_idx);
        Iterator<ChannelMessage> itr = onlyPositiveMessages.iterator();
        while (itr.hasNext()) {
            ChannelMessage element = itr.next();
            if (element.getMod().equals(Constants.MsgModifier.DELETED) || element.getMsgType().equals(NEW_SET_TOPIC) || element.getMsgType().equals(NEW_DELETE_MESSAGES_BETWEEN)) {
                itr.remove();
            }
        }
        // `last` holds the newer messages found by the caller's level. Appending them after this
        // block keeps the whole list in ascending msgIdx order.
        if (last != null && !last.isEmpty()) {
            onlyPositiveMessages.addAll(last);
        }
        // Not enough visible messages yet: load the previous block in front of them
        if (onlyPositiveMessages.size() < 49 && from_idx > 0) {
            int min = Math.max(from_idx - 50, 0);
            onlyPositiveMessages = getChannelMessagesBuffer(hwid, uin_owner, uid, min, from_idx + 1, onlyPositiveMessages);
        }
        return onlyPositiveMessages;
    }

    /**
     * Smallest msgIdx stored for one channel. If the query throws, the initial 0 is returned.
     */
    public Integer getMinChannelMessageIdx(String hwid, Integer uin_owner, Integer idChannel) {
        Integer minIdx = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = String.format("SELECT MIN(%s) FROM %s WHERE %s = ? AND %s = %s AND %s = %s", KEY_MSG_INDEX,
                TABLE_CHANNELS_HISTORY, KEY_HWID, KEY_UIN_OWNER, uin_owner, KEY_UID, idChannel);
        // Closed in the finally block below, unlike most readers here, which use
        // try-with-resources.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(hwid)});
        try {

            cursor.moveToFirst();
            minIdx = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return minIdx;
    }

    /**
     * Largest msgIdx stored for one channel. If the query throws, the initial 0 is returned.
     */
    public Integer getMaxChannelMessageIdx(String hwid, Integer uin_owner, Integer idChannel) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = String.format("SELECT MAX(%s) FROM %s WHERE %s = ? AND %s = %s AND %s = %s", KEY_MSG_INDEX, TABLE_CHANNELS_HISTORY,
                KEY_HWID, KEY_UIN_OWNER, uin_owner, KEY_UID, idChannel);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(hwid)});

        Integer maxIdx = 0;
        try {
            cursor.moveToFirst();
            maxIdx = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return maxIdx;

    }
    /**
     * Returns the channel row with the highest msgIdx, or null when nothing matches.
     */
    public ChannelMessage getMaxChannelMessage(String hwid, Integer uin_owner, Integer idChannel) {
        ChannelMessage channelMessage = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // In SQLite, a bare "*" next to MAX() takes its other columns from the row that holds the
        // maximum, so one query returns that whole message.
        String selectQuery = String.format("SELECT *, MAX(%s) FROM %s WHERE %s = ? AND %s = %s AND %s = %s", KEY_MSG_INDEX,
                TABLE_CHANNELS_HISTORY, KEY_HWID, KEY_UIN_OWNER, uin_owner, KEY_UID, idChannel);
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    channelMessage = new ChannelMessage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN_OWNER)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_INDEX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_DT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SENDER_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSTOM)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An aggregate over zero rows still returns one row, with every column NULL. A null dt
        // marks that case, and it is turned into a null result.
        if (channelMessage != null && channelMessage.getDt() == null) {
            channelMessage = null;
        }
        return channelMessage;
    }

    /**
     * Same single-query technique as getMaxChannelMessage with MIN: the other columns come from
     * the row holding the smallest msgIdx. No null check follows, so callers get whatever object
     * that row produces.
     */
    public ChannelMessage getMinChannelMessage(String hwid, Integer uin_owner, Integer idChannel) {
        ChannelMessage channelMessage = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = String.format("SELECT *, MIN(%s) FROM %s WHERE %s = ? AND %s = %s AND %s = %s", KEY_MSG_INDEX,
                TABLE_CHANNELS_HISTORY, KEY_HWID, KEY_UIN_OWNER, uin_owner, KEY_UID, idChannel);
        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    channelMessage = new ChannelMessage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN_OWNER)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_INDEX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_DT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SENDER_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSTOM)));
                } while (cursor.moveToNext());
            }
        } catch (
                Exception e) {
            e.printStackTrace();

        }
        return channelMessage;
    }

    /**
     * Returns every message of one type in a channel, oldest first: rows come back by msgIdx
     * descending and are reversed. Deleted rows and the two hidden types are all removed, with no
     * exception for the first row.
     */
    public ArrayList<ChannelMessage> getChannelMessagesByType(String hwid, int uid, int uin_owner, int msgType, int amountLast) {
        ArrayList<ChannelMessage> history = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s AND %s = %s ORDER BY %s DESC",
                TABLE_CHANNELS_HISTORY,
                KEY_HWID,
                KEY_UIN_OWNER, uin_owner,
                KEY_UID, uid,
                KEY_MSG_TYPE, msgType,
                KEY_MSG_INDEX);

        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    ChannelMessage message = new ChannelMessage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN_OWNER)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_INDEX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_DT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SENDER_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSTOM)));
                    history.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Collections.reverse(history);

        Iterator<ChannelMessage> itr = history.iterator();
        while (itr.hasNext()) {
            ChannelMessage element = itr.next();
            if (element.getMod().equals(Constants.MsgModifier.DELETED) || element.getMsgType().equals(NEW_SET_TOPIC) || element.getMsgType().equals(NEW_DELETE_MESSAGES_BETWEEN)) {
                itr.remove();
            }
        }

        return history;
    }

    /**
     * Replaces the custom text of one channel message. The two bound values are custom then hwid,
     * in that order, because that is the order of the "?" marks in the SQL; the other keys are
     * formatted into the text.
     */
    public void updateChannelCustom(Integer uin_owner, Integer uid, String hwid, Integer idx, String custom) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=? WHERE %s=%s AND %s=%s AND %s=? AND %s=%s",
                TABLE_CHANNELS_HISTORY,
                KEY_CUSTOM,
                KEY_UIN_OWNER, uin_owner,
                KEY_UID, uid,
                KEY_HWID,
                KEY_MSG_INDEX, idx);
        try {
            db.beginTransaction();

            // As in other UPDATEs here, moveToFirst is what executes the statement prepared by
            // rawQuery.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(custom), String.valueOf(hwid)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Hard-deletes all channel history of one owner on one server. Returns false only when the
     * delete throws; matching zero rows still returns true.
     */
    public boolean clearChannelsHistory(Integer uin_owner, String hwid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_CHANNELS_HISTORY, "uin_owner = ? AND hwid = ?",
                    new String[]{String.valueOf(uin_owner), hwid});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Private history ////////////////////////////////////////////////

    public Integer getMinPrivateMessageIdx(String hwid, Integer uin_owner, Integer uin_with) {
        // Smallest idx in the private history with one peer. It keeps 0 when the query throws.
        Integer minIdx = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = String.format("SELECT MIN(%s) FROM %s WHERE %s = ? AND %s = %s AND %s = %s", KEY_PRH_IDX,
                TABLE_PRIVATE_HISTORY, KEY_HWID, KEY_UIN_OWNER, uin_owner, KEY_PRH_UIN_WITH, uin_with);

        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(hwid)})) {
            cursor.moveToFirst();
            minIdx = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return minIdx;
    }

    /**
     * Largest idx in the private history with one peer. It keeps 0 when the query throws.
     */
    public Integer getMaxPrivateMessageIdx(String hwid, Integer uin_owner, Integer uin_with) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = String.format("SELECT MAX(%s) FROM %s WHERE %s = ? AND %s = %s AND %s = %s", KEY_PRH_IDX,
                TABLE_PRIVATE_HISTORY, KEY_HWID, KEY_UIN_OWNER, uin_owner, KEY_PRH_UIN_WITH, uin_with);

        Integer maxIdx = 0;

        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(hwid)})) {
            cursor.moveToFirst();
            maxIdx = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return maxIdx;
    }

    /**
     * Returns the text, dt and type of the highest-idx message with one peer, using the
     * bare-column rule of SQLite's MAX().
     */
    public PrivateMessage.LastPrivateMessage getMaxPrivateMessage(String hwid, Integer uin_owner, Integer uin_with) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = String.format("SELECT *, MAX(%s) FROM %s WHERE %s = ? AND %s = %s AND %s = %s", KEY_PRH_IDX,
                TABLE_PRIVATE_HISTORY, KEY_HWID, KEY_UIN_OWNER, uin_owner, KEY_PRH_UIN_WITH, uin_with);
        PrivateMessage.LastPrivateMessage lastPrivateMessage = null;
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(hwid)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    lastPrivateMessage = new PrivateMessage.LastPrivateMessage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_MSG)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_DT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MSG_TYPE)));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // With no matching rows the aggregate row is all NULL, so the message text is null. That
        // case and a failed query both return a placeholder with empty text, empty dt and type 1,
        // never null.
        if (lastPrivateMessage == null || lastPrivateMessage.getMsg() == null) {
            lastPrivateMessage = new PrivateMessage.LastPrivateMessage("", "", 1);
        }
        return lastPrivateMessage;

    }


    /**
     * Private counterpart of getLastChannelsMessages: up to amountLast newest messages with one
     * peer, reversed to oldest first. The same filter removes deleted and hidden rows except at
     * position 0.
     */
    public ArrayList<PrivateMessage> getLastPrivateMessages(String hwid, Integer uin_owner, Integer uin_with, int amountLast) {
        ArrayList<PrivateMessage> history = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s ORDER BY %s DESC LIMIT %s",
                TABLE_PRIVATE_HISTORY,
                KEY_HWID,
                KEY_UIN_OWNER, uin_owner,
                KEY_PRH_UIN_WITH, uin_with,
                KEY_PRH_IDX, amountLast);

        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    PrivateMessage message = new PrivateMessage(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_IDX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_DT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_WITH)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_FROM)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_TO)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_OWNER)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_TOP)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_CLIENT_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_CUSTOM)));
                    history.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.reverse(history);

        Iterator<PrivateMessage> itr = history.iterator();
        int index = 0;
        while (itr.hasNext()) {
            PrivateMessage element = itr.next();
            if ((element.getMod().equals(Constants.MsgModifier.DELETED) || element.getMsgType().equals(NEW_SET_TOPIC) || element.getMsgType().equals(NEW_DELETE_MESSAGES_BETWEEN)) && index != 0) {
                itr.remove();
            }
            index++;
        }

        return history;
    }

    /**
     * Overwrites the text of one private message and marks it MODIFIED. The row is matched by
     * peer, owner, hwid and idx; if none matches, nothing happens.
     */
    public void modifyPrivateMessage(Integer privateMessageIndex, String newMessage, Integer uin_with, Integer uin_owner, String hwid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_MSG, newMessage);
        values.put(KEY_MOD, Constants.MsgModifier.MODIFIED);
        try {
            db.update(TABLE_PRIVATE_HISTORY, values, "uin_with = ? AND uin_owner = ? AND hwid = ? AND idx = ?",
                    new String[]{String.valueOf(uin_with), String.valueOf(uin_owner), hwid, String.valueOf(privateMessageIndex)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Soft-deletes one private message for the account and server held in MCOptions. The text
     * becomes "-" and mod becomes DELETED, so idx numbering is kept and readers hide the row.
     */
    public void deletePrivateMessage(Integer privateMessageIndex, Integer uin_with) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        // The "-" is written inside double quotes. In SQLite, a double-quoted token that does not
        // name a column is taken as a string literal.
        String sql = String.format("UPDATE %s SET %s=\"%s\", %s=%s where %s=%s and %s=? and %s=%s and %s=%s",
                TABLE_PRIVATE_HISTORY,
                KEY_MSG, "-",
                KEY_MOD, Constants.MsgModifier.DELETED,
                KEY_PRH_UIN_WITH, uin_with,
                KEY_HWID,
                KEY_UIN_OWNER, MCOptions.getUIN(),
                KEY_PRH_IDX, privateMessageIndex);
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(MCOptions.getServerHardwareID())});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Soft-deletes private messages with one peer whose dt text lies between the two bounds, both
     * inclusive. As with channels, the comparison is on strings.
     */
    public void deletePrivateMessagesRange(int uin_with, int uin_owner, String hwid, String dt_from, String dt_to) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_MSG, "-");
        contentValues.put(KEY_MOD, Constants.MsgModifier.DELETED);
        try {
            db.update(TABLE_PRIVATE_HISTORY, contentValues, "uin_with = ? AND uin_owner = ? AND hwid = ? AND dt >= ? AND dt <= ?",
                    new String[]{String.valueOf(uin_with), String.valueOf(uin_owner), hwid, dt_from, dt_to});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, but across all peers of the owner on that server.
     */
    public void deletePrivateMessagesRange(int uin_owner, String hwid, String dt_from, String dt_to) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_MSG, "-");
        contentValues.put(KEY_MOD, Constants.MsgModifier.DELETED);
        try {
            db.update(TABLE_PRIVATE_HISTORY, contentValues, "uin_owner = ? AND hwid = ? AND dt >= ? AND dt <= ?",
                    new String[]{String.valueOf(uin_owner), hwid, dt_from, dt_to});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns rows with from_idx < idx < to_idx, ascending. Unlike getRangeChannelsMessages, it
     * returns deleted and hidden rows too; getPrivateMessagesBuffer filters them.
     */
    public ArrayList<PrivateMessage> getRangePrivateMessages(String hwid,
                                                             Integer uin_owner,
                                                             Integer uin_with,
                                                             int from_idx,
                                                             int to_idx) {
        ArrayList<PrivateMessage> history = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s AND %s > %s AND %s < %s ORDER BY %s",
                TABLE_PRIVATE_HISTORY,
                KEY_HWID,
                KEY_UIN_OWNER, uin_owner,
                KEY_PRH_UIN_WITH, uin_with,
                KEY_PRH_IDX, from_idx,
                KEY_PRH_IDX, to_idx,
                KEY_PRH_IDX);
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    PrivateMessage message = new PrivateMessage(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_IDX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_DT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_WITH)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_FROM)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_TO)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_OWNER)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_TOP)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_CLIENT_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_CUSTOM)));
                    history.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return history;
    }

    /**
     * Private counterpart of getChannelMessagesBuffer: reads backwards in blocks of 50 indexes
     * until at least 49 visible messages are gathered or from_idx reaches 0. Older blocks are
     * placed in front of the newer messages passed in as `last`.
     */
    public ArrayList<PrivateMessage> getPrivateMessagesBuffer(String hwid,
                                                              int uin_owner,
                                                              int uin_with,
                                                              int from_idx,
                                                              int to_idx,
                                                              ArrayList<PrivateMessage> last) {
        ArrayList<PrivateMessage> onlyPositiveMessages = getRangePrivateMessages(hwid, uin_owner, uin_with, from_idx, to_idx);
        Iterator<PrivateMessage> itr = onlyPositiveMessages.iterator();
        while (itr.hasNext()) {
            PrivateMessage element = itr.next();
            if (element.getMod().equals(Constants.MsgModifier.DELETED) || element.getMsgType().equals(NEW_SET_TOPIC) || element.getMsgType().equals(NEW_DELETE_MESSAGES_BETWEEN)) {
                itr.remove();
            }
        }
        if (last != null && !last.isEmpty()) {
            onlyPositiveMessages.addAll(last);
        }
        // Not enough visible messages yet: load the previous block in front of them
        if (onlyPositiveMessages.size() < 49 && from_idx > 0) {
            // Clamping at 0 keeps the next lower bound valid. Since the lower bound is strict, a
            // row with idx 0 is never returned by this path.
            int min = Math.max(from_idx - 50, 0);
            onlyPositiveMessages = getPrivateMessagesBuffer(hwid, uin_owner, uin_with, min, from_idx + 1, onlyPositiveMessages);
        }
        return onlyPositiveMessages;
    }


    /**
     * Inserts one private message unless a row with the same hwid, owner, peer and idx already
     * exists, so repeated delivery of one message stores it once.
     */
    public void addPrivateMessage(PrivateMessage privateMessage) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_PRH_CLIENT_TYPE, privateMessage.getClientType());
            contentValues.put(KEY_PRH_DT, privateMessage.getDt());
            contentValues.put(KEY_HWID, privateMessage.getHwid());
            contentValues.put(KEY_PRH_IDX, privateMessage.getIdx());
            contentValues.put(KEY_PRH_MSG, privateMessage.getMsg());
            contentValues.put(KEY_PRH_MSG_TYPE, privateMessage.getMsgType());
            contentValues.put(KEY_PRH_TOP, privateMessage.getTop());
            contentValues.put(KEY_PRH_UIN_WITH, privateMessage.getUinWith());
            contentValues.put(KEY_PRH_UIN_FROM, privateMessage.getUinFrom());
            contentValues.put(KEY_PRH_UIN_TO, privateMessage.getUinTo());
            contentValues.put(KEY_PRH_UIN_OWNER, privateMessage.getUinOwner());
            contentValues.put(KEY_PRH_STATE, privateMessage.getState());
            contentValues.put(KEY_PRH_CUSTOM, privateMessage.getCustom());
            // The existence check runs on the helper's shared database while this transaction is
            // open. The transaction still commits when the row already exists, because nothing was
            // written.
            if (!isMessageExists(privateMessage)) {
                db.insertOrThrow(TABLE_PRIVATE_HISTORY, null, contentValues);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Batch form of addPrivateMessage in one transaction. Rows already stored are skipped one by
     * one, and any insert failure rolls back the whole batch. For example, if 30 of 40 messages
     * are already stored, only 10 rows are added.
     */
    public void addPrivateHistory(ArrayList<PrivateMessage> privateMessages) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            for (PrivateMessage privateMessage : privateMessages) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(KEY_PRH_CLIENT_TYPE, privateMessage.getClientType());
                contentValues.put(KEY_PRH_DT, privateMessage.getDt());
                contentValues.put(KEY_HWID, privateMessage.getHwid());
                contentValues.put(KEY_PRH_IDX, privateMessage.getIdx());
                contentValues.put(KEY_PRH_MSG, privateMessage.getMsg());
                contentValues.put(KEY_PRH_MSG_TYPE, privateMessage.getMsgType());
                contentValues.put(KEY_PRH_TOP, privateMessage.getTop());
                contentValues.put(KEY_PRH_UIN_WITH, privateMessage.getUinWith());
                contentValues.put(KEY_PRH_UIN_FROM, privateMessage.getUinFrom());
                contentValues.put(KEY_PRH_UIN_TO, privateMessage.getUinTo());
                contentValues.put(KEY_PRH_UIN_OWNER, privateMessage.getUinOwner());
                contentValues.put(KEY_PRH_STATE, privateMessage.getState());
                contentValues.put(KEY_PRH_MOD, privateMessage.getMod());
                contentValues.put(KEY_PRH_CUSTOM, privateMessage.getCustom());
                if (!isMessageExists(privateMessage)) {
                    db.insertOrThrow(TABLE_PRIVATE_HISTORY, null, contentValues);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
    /**
     * Replaces the custom text of one private message. The bound values are custom then hwid,
     * matching the order of the "?" marks.
     */
    public void updatePrivateCustom(Integer uin_owner, Integer uin_with, String hwid, Integer idx, String custom) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=? WHERE %s=%s AND %s=%s AND %s=? AND %s=%s",
                TABLE_PRIVATE_HISTORY,
                KEY_PRH_CUSTOM,
                KEY_UIN_OWNER, uin_owner,
                KEY_PRH_UIN_WITH, uin_with,
                KEY_HWID,
                KEY_PRH_IDX, idx);
        try {
            db.beginTransaction();

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(custom), String.valueOf(hwid)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns all private messages of one type with one peer. rows come back in ascending idx
     * order, and the Collections.reverse call below then puts them in descending order. Deleted
     * rows and the two hidden types are then removed.
     */
    public ArrayList<PrivateMessage> getPrivateMessagesByType(String hwid, int uin_owner, int uin_with, int msgType, int amountLast) {
        ArrayList<PrivateMessage> history = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String type = String.valueOf(msgType);
        // For the two listed types, the type text is replaced by an OR expression. The parentheses
        // in the WHERE format keep that OR inside, so the query matches either value while still
        // requiring the same hwid, owner and peer. Other types match one value only.
        switch (msgType) {
            case Constants.MsgType.IMAGE_NEW:
                type = "44 OR msg_type = 2";
                break;

            case Constants.MsgType.FILE_NEW:
                type = "45 OR msg_type = 23";
                break;
        }
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s AND (%s = %s) ORDER BY %s",
                TABLE_PRIVATE_HISTORY, KEY_HWID,
                KEY_UIN_OWNER, uin_owner,
                KEY_PRH_UIN_WITH, uin_with,
                KEY_PRH_MSG_TYPE, type,
                KEY_PRH_IDX);

        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    PrivateMessage message = new PrivateMessage(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_IDX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_DT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_WITH)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_FROM)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_TO)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_OWNER)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_TOP)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_CLIENT_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_CUSTOM))
                    );
                    history.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Collections.reverse(history);

        Iterator<PrivateMessage> itr = history.iterator();
        while (itr.hasNext()) {
            PrivateMessage element = itr.next();
            if (element.getMod().equals(Constants.MsgModifier.DELETED) || element.getMsgType().equals(NEW_SET_TOPIC) || element.getMsgType().equals(NEW_DELETE_MESSAGES_BETWEEN)) {
                itr.remove();
            }
        }
        return history;
    }

    ///////////////////////////////////////////////////////////////////

    public void gotPrivateMessage(String serv, Integer uin_owner, Integer uin_with, Integer idx) {
        // Records the peer's last delivered index for one chat row. The quoted numbers are text
        // literals; the INTEGER affinity of these columns stores and compares them as integers.
        // Only the server id is bound.
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s = '%s' WHERE %s = '%s' AND %s = '%s' AND %s = ?",
                TABLE_PRIVATES_LIST, KEY_PL_LAST_GOT_IDX, idx, KEY_PL_UIN_OWNER, uin_owner,
                KEY_PL_UIN, uin_with,
                KEY_PL_SERVER_ID);

        try {
            db.beginTransaction();

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serv)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Records the peer's last read index for one chat row in privates_list. If no chat row exists
     * yet, the UPDATE changes nothing.
     */
    public void readPrivateMessage(String serv, Integer uin_owner, Integer uin_with, Integer idx) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s = '%s' WHERE %s = '%s' AND %s = '%s' AND %s = ?",
                TABLE_PRIVATES_LIST, KEY_PL_LAST_READ_IDX, idx,
                KEY_PL_UIN_OWNER, uin_owner,
                KEY_PL_UIN, uin_with,
                KEY_PL_SERVER_ID);
        try {
            db.beginTransaction();

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serv)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Records the owner's own last delivered index for one chat row. It leaves the self read index
     * alone.
     */
    public void gotSelfPrivateMessage(String serv, Integer uin_owner, Integer uin_with, Integer idx) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s = '%s' WHERE %s = '%s' AND %s = '%s' AND %s = ?",
                TABLE_PRIVATES_LIST, KEY_PL_LAST_SELF_GOT_IDX, idx,
                KEY_PL_UIN_OWNER, uin_owner,
                KEY_PL_UIN, uin_with,
                KEY_PL_SERVER_ID);

        try {
            db.beginTransaction();

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serv)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }


    }

    /**
     * Sets both self read and self delivered indexes to idx in one statement, so marking a message
     * read also counts it as delivered.
     */
    public void readSelfPrivateMessage(String serv, Integer uin_owner, Integer uin_with, Integer idx) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s = '%s', %s = '%s' WHERE %s = '%s' AND %s = '%s' AND %s = ?",
                TABLE_PRIVATES_LIST, KEY_PL_LAST_SELF_READ_IDX, idx,
                KEY_PL_LAST_SELF_GOT_IDX, idx,
                KEY_PL_UIN_OWNER, uin_owner,
                KEY_PL_UIN, uin_with,
                KEY_PL_SERVER_ID);

        try {
            db.beginTransaction();

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serv)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Builds the call log for one owner on one server from stored call messages, newest dt first.
     * Each call's details come from the JSON in the message text.
     */
    public ArrayList<CallItem> getCallsList(String hwid, Integer uin_owner) {
        ArrayList<CallItem> list = new ArrayList<>();
        ArrayList<PrivateMessage> privateMessages = new ArrayList<>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s ORDER BY %s DESC",
                TABLE_PRIVATE_HISTORY, KEY_HWID,
                KEY_UIN_OWNER, uin_owner,
                KEY_PRH_MSG_TYPE, Constants.MsgType.MEDIA_CALL,
                KEY_PRH_DT);
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hwid)})) {
            if (cursor.moveToFirst()) {
                do {
                    PrivateMessage message = new PrivateMessage(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_IDX)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_HWID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_DT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_WITH)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_FROM)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_TO)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_UIN_OWNER)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_MSG)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_TOP)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_CLIENT_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_STATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PRH_MOD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRH_CUSTOM)));
                    privateMessages.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows that are deleted or of the two hidden types are skipped here, so they never become
        // calls.
        if (!privateMessages.isEmpty()) {
            for (PrivateMessage message : privateMessages) {
                if (!message.getMsgType().equals(NEW_SET_TOPIC) && !message.getMod().equals(Constants.MsgModifier.DELETED) && !message.getMsgType().equals(NEW_DELETE_MESSAGES_BETWEEN)) {
                    JSONObject data;
                    try {
                        data = new JSONObject(message.getMsg());
                        // State, UINFrom and UINTo are required keys. Type falls back to 0 through
                        // optInt, and Duration falls back to 0 when absent. A row with bad JSON is
                        // printed and skipped, and the other calls are still listed.
                        CallItem callItem = new CallItem(data.getInt("State"), data.optInt("Type"), data.has("Duration") ? data.getInt("Duration") : 0,
                                data.getInt("UINFrom"),
                                data.getInt("UINTo"),
                                message.getUinWith(),
                                message.getDt());
                        list.add(callItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;

    }

    /**
     * Duplicate key used by the private inserts: hwid, owner, peer and idx. A failed query counts
     * as "not present", so the insert would then go ahead.
     */
    private boolean isMessageExists(PrivateMessage message) {
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s=? AND %s=%s AND %s=%s AND %s=%s", TABLE_PRIVATE_HISTORY,
                KEY_HWID,
                KEY_UIN_OWNER, message.getUinOwner(),
                KEY_PRH_UIN_WITH, message.getUinWith(),
                KEY_PRH_IDX, message.getIdx());

        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(message.getHwid())})) {
            if (cursor.getCount() > 0) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Hard-deletes all private history of one owner on one server. It returns false only when the
     * delete throws.
     */
    public boolean clearPrivateHistory(int uin_owner, String hwid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_PRIVATE_HISTORY, "uin_owner = ? AND hwid = ?",
                    new String[]{String.valueOf(uin_owner), hwid});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Inserts one owner/server/idx row in its own transaction. updatePrivateIdx calls it when no
     * row exists yet.
     */
    public void addPrivateIdx(Integer uin_owner, String server_id, Integer idx) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_PV_UIN_OWNER, uin_owner);
        contentValues.put(KEY_PV_SERVER_ID, server_id);
        contentValues.put(KEY_PV_IDX, idx);

        try {
            db.insertOrThrow(TABLE_PV_DLG_IDX, null, contentValues);
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upsert keyed on owner and server id. For example, the first call with idx 5 inserts a row,
     * and a later call with 9 updates that row to 9.
     */
    public void updatePrivateIdx(Integer uin_owner, String server_id, Integer idx) {
        // getPrivateIdx returns -1 both when no row exists and when the query fails, and this
        // check treats both as "insert".
        if (getPrivateIdx(uin_owner, server_id).equals(-1)) {
            addPrivateIdx(uin_owner, server_id, idx);
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=%s WHERE %s=%s AND %s=?", TABLE_PV_DLG_IDX,
                KEY_PV_IDX, idx,
                KEY_PV_UIN_OWNER, uin_owner,
                KEY_PV_SERVER_ID);
        try {
            db.beginTransaction();

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * When several rows match, the loop leaves the last one's idx. It returns -1 when none match.
     */
    public Integer getPrivateIdx(Integer uin_owner, String server_id) {
        Integer idx = -1;
        String sql = String.format("SELECT * FROM %s WHERE %s=%s AND %s=?", TABLE_PV_DLG_IDX,
                KEY_PV_UIN_OWNER, uin_owner,
                KEY_PV_SERVER_ID);
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)})) {
            if (cursor.moveToFirst()) {
                do {
                    idx = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PV_IDX));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idx;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///Блок методов для работы с таблицей диалогов


    public ChatItem getPrivateChat(String serverId, Integer uinOwner, Integer uin_with) {
        // Looks up one chat row by server id, owner and peer. Errors are swallowed, so a failed
        // query and a missing row both return null, and updatePrivateChat treats either as
        // "insert".
        ChatItem chat = null;
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s",
                TABLE_PRIVATES_LIST,
                KEY_PL_SERVER_ID,
                KEY_PL_UIN_OWNER, uinOwner,
                KEY_PL_UIN, uin_with);
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverId)})) {
            if (cursor.moveToFirst()) {
                do {
                    chat = new ChatItem(
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PL_SERVER_ID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_UIN_OWNER)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_SPEAKER)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PL_MESSAGE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PL_DT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_MESSAGE_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_COUNT_UNREAD_MESSAGES)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_IDX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_READ_IDX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_GOT_IDX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_SELF_GOT_IDX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_SELF_READ_IDX))
                    );
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {

        }
        return chat;
    }

    /**
     * Inserts a chat row in a transaction, taking every field from the item except the last read
     * index, which the rule below derives.
     */
    public void addPrivateChat(ChatItem privateListItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_PL_SERVER_ID, privateListItem.getServID());
            contentValues.put(KEY_PL_UIN, privateListItem.getUinWith());
            contentValues.put(KEY_PL_UIN_OWNER, privateListItem.getUinOwner());
            contentValues.put(KEY_PL_SPEAKER, privateListItem.getSpeaker());
            contentValues.put(KEY_PL_MESSAGE, privateListItem.getMsg());
            contentValues.put(KEY_PL_DT, privateListItem.getDt());
            contentValues.put(KEY_PL_MESSAGE_TYPE, privateListItem.getMsgType());
            contentValues.put(KEY_COUNT_UNREAD_MESSAGES, privateListItem.getCountUnread());

            contentValues.put(KEY_PL_LAST_IDX, privateListItem.getLastIdx());
            // Stored last read index: if the item's read index is 0 and lastIdx is not, lastIdx -
            // 1 is stored; otherwise lastIdx itself is stored. For example, lastIdx 10 with read 0
            // stores 9, and lastIdx 10 with read 7 stores 10.
            if (privateListItem.getLastReadIdx() == 0 && privateListItem.getLastIdx() != 0){
                contentValues.put(KEY_PL_LAST_READ_IDX, privateListItem.getLastIdx() - 1);
            } else {
                contentValues.put(KEY_PL_LAST_READ_IDX, privateListItem.getLastIdx());
            }
            contentValues.put(KEY_PL_LAST_GOT_IDX, privateListItem.getLastGotIdx());
            contentValues.put(KEY_PL_LAST_SELF_GOT_IDX, privateListItem.getSelfLastGotIdx());
            contentValues.put(KEY_PL_LAST_SELF_READ_IDX, privateListItem.getSelfLastReadIdx());
            db.insertOrThrow(TABLE_PRIVATES_LIST, null, contentValues);
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Lists all chat rows of one owner on one server, ordered by the dt text descending. String
     * order matches time order only if dt values share one sortable format.
     */
    public ArrayList<ChatItem> getPrivateChatsList(String serverId, Integer uinOwner) {
        ArrayList<ChatItem> list = new ArrayList<>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s ORDER BY %s DESC",
                TABLE_PRIVATES_LIST,
                KEY_PL_SERVER_ID,
                KEY_PL_UIN_OWNER, uinOwner,
                KEY_PL_DT);
        SQLiteDatabase db = this.getReadableDatabase();

        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverId)})) {
            if (cursor.moveToFirst()) {
                do {
                    ChatItem privateListItem = new ChatItem(
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PL_SERVER_ID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_UIN_OWNER)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_SPEAKER)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PL_MESSAGE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_PL_DT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_MESSAGE_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_COUNT_UNREAD_MESSAGES)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_IDX)),

                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_READ_IDX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_GOT_IDX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_SELF_GOT_IDX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PL_LAST_SELF_READ_IDX))
                    );
                    list.add(privateListItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Upsert of a chat row keyed on owner, peer and server id. When the row is missing,
     * addPrivateChat's insert rules apply instead of the ones below.
     */
    public void updatePrivateChat(ChatItem privateListItem) {
        if (getPrivateChat(privateListItem.getServID(), privateListItem.getUinOwner(), privateListItem.getUinWith()) == null) {
            addPrivateChat(privateListItem);
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // An empty message text leaves the stored preview text unchanged, while dt, type and
        // speaker are still overwritten.
        if (!privateListItem.getMsg().isEmpty()) {
            contentValues.put(KEY_PL_MESSAGE, privateListItem.getMsg());
        }
        contentValues.put(KEY_PL_DT, privateListItem.getDt());
        contentValues.put(KEY_PL_MESSAGE_TYPE, privateListItem.getMsgType());
        contentValues.put(KEY_PL_SPEAKER, privateListItem.getSpeaker());
        contentValues.put(KEY_COUNT_UNREAD_MESSAGES, privateListItem.getCountUnread());
        contentValues.put(KEY_PL_LAST_IDX, privateListItem.getLastIdx());

        // A read index of 0 leaves the stored one in place, so an item that carries no read
        // position does not reset it.
        if (!privateListItem.getLastReadIdx().equals(0)) {
            contentValues.put(KEY_PL_LAST_READ_IDX, privateListItem.getLastReadIdx());
        }
        contentValues.put(KEY_PL_LAST_GOT_IDX, privateListItem.getLastGotIdx());
        contentValues.put(KEY_PL_LAST_SELF_GOT_IDX, privateListItem.getSelfLastGotIdx());
        contentValues.put(KEY_PL_LAST_SELF_READ_IDX, privateListItem.getSelfLastReadIdx());
        try {
            db.update(TABLE_PRIVATES_LIST, contentValues, "uinOwner = ? AND uin = ? AND servId = ?",
                    new String[]{String.valueOf(privateListItem.getUinOwner()), String.valueOf(privateListItem.getUinWith()), privateListItem.getServID()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites every field of an existing chat row, read index included, with no existence
     * check; if the row is missing, nothing is written. Message and dt are bound; the numeric
     * fields are formatted as quoted text.
     */
    public void updateSelfPrivateChat(ChatItem privateListItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s = ?, %s = ?, %s = '%s', %s = '%s', %s = '%s', %s = '%s', %s = '%s', %s = '%s', %s = '%s', %s = '%s' WHERE %s = '%s' AND %s = '%s' AND %s = ?",
                TABLE_PRIVATES_LIST, KEY_PL_MESSAGE,
                KEY_PL_DT,
                KEY_PL_MESSAGE_TYPE, privateListItem.getMsgType(),
                KEY_COUNT_UNREAD_MESSAGES, privateListItem.getCountUnread(),
                KEY_PL_LAST_IDX, privateListItem.getLastIdx(),
                KEY_PL_SPEAKER, privateListItem.getSpeaker(),
                KEY_PL_LAST_READ_IDX, privateListItem.getLastReadIdx(),
                KEY_PL_LAST_GOT_IDX, privateListItem.getLastGotIdx(),
                KEY_PL_LAST_SELF_GOT_IDX, privateListItem.getSelfLastGotIdx(),
                KEY_PL_LAST_SELF_READ_IDX, privateListItem.getSelfLastReadIdx(),
                KEY_PL_UIN_OWNER, privateListItem.getUinOwner(),
                KEY_PL_UIN, privateListItem.getUinWith(),
                KEY_PL_SERVER_ID);

        try {
            db.beginTransaction();

            // The three bound values must follow the "?" order in the SQL: message, dt, then
            // server id in the WHERE clause.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(privateListItem.getMsg()),
                    String.valueOf(privateListItem.getDt()),
                    String.valueOf(privateListItem.getServID())});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes one chat row by peer, owner and server id. History rows for that peer are not
     * touched.
     */
    public void deletePrivateChat(int uin, String server_id, Integer uin_owner) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("DELETE FROM %s WHERE %s = %s and %s = ? and %s = %s",
                TABLE_PRIVATES_LIST,
                KEY_PL_UIN, uin,
                KEY_PL_SERVER_ID,
                KEY_PL_UIN_OWNER, uin_owner);
        try {
            db.beginTransaction();

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Wipes all private data of one owner on one server: history rows and chat rows. The same
     * string serves as hwid in history and as servId in the chat list.
     */
    public void deletePrivateDialogs(String hwid, Integer uin_owner) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_PRIVATE_HISTORY, "hwid = ? AND uin_owner = ?",
                    new String[]{hwid, String.valueOf(uin_owner)});
            db.delete(TABLE_PRIVATES_LIST, "servId = ? AND uinOwner = ?",
                    new String[]{hwid, String.valueOf(uin_owner)});
            // VACUUM rebuilds the file so the space freed by the large deletes is given back.
            // SQLite refuses VACUUM inside a transaction, and none is open here.
            db.execSQL("vacuum");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the stored private idx for this owner and server to 0, inserting the row if
        // needed. This runs even when the deletes above threw.
        updatePrivateIdx(uin_owner, hwid, 0);

        // Tells every registered chats-list listener to redraw now that its rows are gone.
        for (ChatsListListener chl : App.getInstance().getUIListeners(ChatsListListener.class)){
            chl.updateList();
        }
    }

    /**
     * Deletes every chat row of one owner on one server and leaves the history intact; compare
     * deletePrivateDialogs.
     */
    public void deletePrivateChats(String hwid, Integer uin_owner) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("DELETE FROM %s WHERE %s = ? and %s = %s",
                TABLE_PRIVATES_LIST,
                KEY_PL_SERVER_ID,
                KEY_PL_UIN_OWNER, uin_owner);
        try {
            db.beginTransaction();

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(hwid)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Hard-deletes all channel history of one owner on one server, compacts the file, then clears
     * the in-memory channel state. If the delete or vacuum throws, the in-memory clear is skipped.
     */
    public void deleteChannels(String hwid, Integer uin_owner) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_CHANNELS_HISTORY, "hwid = ? AND uin_owner = ?",
                    new String[]{hwid, String.valueOf(uin_owner)});
            db.execSQL("vacuum");
            ChannelsManager.getInstance().clearChannels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hard-deletes the stored history of one channel for one owner and server, then compacts the
     * file.
     */
    public void deleteChannel(String hwid, Integer uin_owner, Integer uid_delete) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_CHANNELS_HISTORY, "hwid = ? AND uin_owner = ? AND uid = ?",
                    new String[]{hwid, String.valueOf(uin_owner), String.valueOf(uid_delete)});
            db.execSQL("vacuum");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///Блок методов для работы с таблицей серверов
    public Server getCurrentServer() {
        // Returns the server flagged current, or null when no row carries the flag. If several
        // rows do, the loop leaves the last one read.
        Server lastServer = null;
        String selectQuery = String.format("SELECT * FROM %s WHERE %s=1", TABLE_MASTER_SERVERS, KEY_CURRENT_SERVER);
        SQLiteDatabase db = this.getReadableDatabase();

        // Defaults used when reading a column fails: ports 2004, node ports -1, and empty strings
        // and false elsewhere.
        String serverName = "";
        String serverAddress = "";
        String serverSecondAddress = "";
        int serverPort = 2004;
        int serverSecondPort = 2004;
        String serverDomainName = "";
        String serverPassword = "";
        boolean needPassword = false;
        String helloMsg = "";
        String serverVersion = "";
        String buildDate = "";
        boolean forceEncrypt = false;
        int nodePort = -1;
        int nodeSecondPort = -1;
        boolean https = false;

        try (Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor.moveToFirst()) {
                do {

                    serverName = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_NAME));
                    serverAddress = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_ADDRESS));
                    serverSecondAddress = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_SECOND_ADDRESS));
                    serverPort = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_PORT));
                    serverSecondPort = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_SECOND_PORT));
                    serverDomainName = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DOMAIN_NAME));
                    serverPassword = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_PASSWORD));
                    needPassword = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NEED_PASSWORD)) > 0;
                    helloMsg = cursor.getString(cursor.getColumnIndexOrThrow(KEY_HELLO_MSG));
                    serverVersion = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_VERSION));
                    buildDate = cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUILD_DATE));
                    forceEncrypt = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_FORCE_ENCRYPT)) > 0;
                    nodePort = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NODE_PORT));
                    nodeSecondPort = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NODE_SECOND_PORT));
                    https = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_HTTPS)) > 0;
                    // Each column is copied into a local first so that, if a later read fails, the
                    // catch below still has the values read up to that point.
                    lastServer = new Server(serverName, serverAddress, serverSecondAddress, serverPort, serverSecondPort, serverDomainName,
                            serverPassword, needPassword, helloMsg, serverVersion, buildDate, forceEncrypt, nodePort, nodeSecondPort, https);
                } while (cursor.moveToNext());

            }
        } catch (IllegalStateException e) {
            // On IllegalStateException, a Server is built from the values read so far plus
            // defaults. For example, a failure while reading node_port leaves nodePort at -1. That
            // object is then written back and flagged current.
            FileLogging.logFile("database update exception, set default data", FileLogging.LOG_TYPE.ERROR);
            lastServer = new Server(serverName, serverAddress, serverSecondAddress, serverPort, serverSecondPort, serverDomainName,
                    serverPassword, needPassword, helloMsg, serverVersion, buildDate, forceEncrypt, nodePort, nodeSecondPort, https);
            // The write-back matches on the Server's own name and address, so it overwrites the
            // row it came from when those were read before the failure.
            DatabaseManager instance = getInstance(App.context());
            instance.updateServer(lastServer, lastServer.getServerName(), lastServer.getServerAddress());
            instance.setCurrentServer(lastServer);
            return lastServer;
        } catch (Exception e) {
            e.printStackTrace();
            FileLogging.logFile(e.toString(), FileLogging.LOG_TYPE.ERROR);
        }
        return lastServer;
    }

    /**
     * Returns every stored server profile in the order the rows are read. Errors are swallowed
     * silently and the list gathered so far is returned.
     */
    public ArrayList<Server> getServersList() {
        ArrayList<Server> serversList = new ArrayList<>();
        String selectQuery = String.format("SELECT * FROM %s", TABLE_MASTER_SERVERS);
        SQLiteDatabase db = this.getReadableDatabase();
        // The transaction is only marked successful when the whole read loop completes; it is
        // ended after the try block either way.
        db.beginTransaction();

        try (Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor.moveToFirst()) {
                do {
                    Server server = new Server(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_NAME)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_ADDRESS)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_SECOND_ADDRESS)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_PORT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_SERVER_SECOND_PORT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_DOMAIN_NAME)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_PASSWORD)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NEED_PASSWORD)) > 0,
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_HELLO_MSG)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVER_VERSION)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUILD_DATE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_FORCE_ENCRYPT)) > 0,
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NODE_PORT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NODE_SECOND_PORT)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_HTTPS)) > 0
                    );
                    serversList.add(server);
                } while (cursor.moveToNext());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
        }
        db.endTransaction();
        return serversList;
    }

    /**
     * Clears the current flag on every server row. Callers pair it with setCurrentServer, in that
     * order, so that one profile ends up flagged.
     */
    public void setEqualityCurrentServer() {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s set %s='0'", TABLE_MASTER_SERVERS, KEY_CURRENT_SERVER);

        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets the current flag on every row whose name equals the server's name. It does not clear
     * other rows, so setEqualityCurrentServer must run first.
     */
    public void setCurrentServer(Server server) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_CURRENT_SERVER, 1);
        try {
            db.update(TABLE_MASTER_SERVERS, contentValues, String.format("%s = ?", KEY_SERVER_NAME),
                    new String[]{server.getServerName()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the rows matching both name and address. Deleting the current server leaves no row
     * flagged until setCurrentServer is called again.
     */
    public void removeServer(String serverName, String serverAddress) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("DELETE FROM %s WHERE %s=? AND %s=?",
                TABLE_MASTER_SERVERS,
                KEY_SERVER_NAME,
                KEY_SERVER_ADDRESS);
        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverName), String.valueOf(serverAddress)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts a profile without setting current_server, so the column is NULL and getCurrentServer
     * ignores the row until setCurrentServer flags it.
     */
    public void addServer(Server server) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_SERVER_NAME, server.getServerName());
            contentValues.put(KEY_SERVER_ADDRESS, server.getServerAddress());
            contentValues.put(KEY_SERVER_SECOND_ADDRESS, server.getServerSecondAddress());
            contentValues.put(KEY_SERVER_PORT, server.getServerPort());
            contentValues.put(KEY_SERVER_SECOND_PORT, server.getServerSecondPort());
            contentValues.put(KEY_DOMAIN_NAME, server.getDomainName());
            contentValues.put(KEY_SERVER_PASSWORD, server.getServerPassword());
            contentValues.put(KEY_NEED_PASSWORD, server.isNeedPassword());
            contentValues.put(KEY_HELLO_MSG, server.getHelloMsg());
            contentValues.put(KEY_SERVER_VERSION, server.getServerVersion());
            contentValues.put(KEY_BUILD_DATE, server.getReleaseDate());
            contentValues.put(KEY_FORCE_ENCRYPT, server.isForceEncrypt() ? 1 : 0);
            contentValues.put(KEY_NODE_PORT, server.getServerNodePort());
            contentValues.put(KEY_NODE_SECOND_PORT, server.getServerSecondNodePort());
            contentValues.put(KEY_HTTPS, server.isHttps() ? 1 : 0);
            db.insertOrThrow(TABLE_MASTER_SERVERS, null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites the row matched by the old name and address. Text fields are bound, and numeric and
     * boolean fields are formatted into the SQL, with booleans as 1 or 0.
     */
    public void updateServer(Server server, String oldServerName, String oldServerAddress) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=?, %s=?, %s=?, %s='%s', %s='%s', %s=?, %s=?, %s='%s', %s=?, %s=?, %s=?, %s='%s', %s = '%s', %s = '%s', %s = '%s' WHERE %s=? AND %s=?",
                TABLE_MASTER_SERVERS,
                KEY_SERVER_NAME,
                KEY_SERVER_ADDRESS,
                KEY_SERVER_SECOND_ADDRESS,
                KEY_SERVER_PORT, server.getServerPort(),
                KEY_SERVER_SECOND_PORT, server.getServerSecondPort(),
                KEY_DOMAIN_NAME,
                KEY_SERVER_PASSWORD,
                KEY_NEED_PASSWORD, server.isNeedPassword() ? 1 : 0,
                KEY_HELLO_MSG,
                KEY_SERVER_VERSION,
                KEY_BUILD_DATE,
                KEY_FORCE_ENCRYPT, server.isForceEncrypt() ? 1 : 0,
                KEY_NODE_PORT, server.getServerNodePort(),
                KEY_NODE_SECOND_PORT, server.getServerSecondNodePort(),
                KEY_HTTPS, server.isHttps() ? 1 : 0,
                KEY_SERVER_NAME,
                KEY_SERVER_ADDRESS);
        // Ten bound values for ten "?" marks, in SQL order: name, address, second address, domain,
        // password, hello message, version and release date, then old name and old address. Adding
        // a text column means changing both lists in step.
        String[] args = new String[]{
                String.valueOf(server.getServerName()),
                String.valueOf(server.getServerAddress()),
                String.valueOf(server.getServerSecondAddress()),
                String.valueOf(server.getDomainName()),
                String.valueOf(server.getServerPassword()),
                String.valueOf(server.getHelloMsg()),
                String.valueOf(server.getServerVersion()),
                String.valueOf(server.getReleaseDate()),
                String.valueOf(oldServerName),
                String.valueOf(oldServerAddress)};
        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, args);
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Refreshes the hello message, release date and version for rows with the given server name.
     * The bound values follow that same order.
     */
    public void updateServerInfo(Server server) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=?, %s=?, %s=? WHERE %s=?", TABLE_MASTER_SERVERS,
                KEY_HELLO_MSG,
                KEY_BUILD_DATE,
                KEY_SERVER_VERSION,
                KEY_SERVER_NAME);
        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server.getHelloMsg()),
                    String.valueOf(server.getReleaseDate()),
                    String.valueOf(server.getServerVersion()),
                    String.valueOf(server.getServerName())});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces the stored server password for rows with that name. The new password comes first,
     * matching the "?" order.
     */
    public void updateServerPassword(String serverName, String servPass) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=? WHERE %s=?", TABLE_MASTER_SERVERS,
                KEY_SERVER_PASSWORD,
                KEY_SERVER_NAME);
        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(servPass), String.valueOf(serverName)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates only node_port and https, and only on rows flagged current. https is stored as 1 or
     * 0; the second node port is left unchanged.
     */
    public void updatePortsCurrentServer(int httpsServerPort, boolean https) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s='%s', %s='%s'  WHERE %s='%s'", TABLE_MASTER_SERVERS,
                KEY_NODE_PORT, httpsServerPort,
                KEY_HTTPS, https ? 1 : 0,
                KEY_CURRENT_SERVER, 1);
        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
    /////////
    //CACHES

    public ContactsListCache getContactsListCaches(String server_id, int uin_owner) {
        // Returns the cached counters and lists for one server and owner, creating the row on
        // first use.
        ContactsListCache cache = new ContactsListCache(null, null, "", "");
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s",
                TABLE_CACHES,
                KEY_CACHE_SERVER_ID,
                KEY_CACHE_UIN_OWNER, uin_owner);
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)})) {
            if (cursor.moveToFirst()) {
                do {
                    cache.setPrivateCache(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CACHE_PRIVATE)));
                    cache.setSharedCache(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_CACHE_SHARED)));
                    cache.setPrivateList(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CACHE_PRIVATE_LIST)));
                    cache.setSharedList(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CACHE_SHARED_LIST)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so it also follows a failed query. If either counter is still null,
            // a fresh row with zero counters and empty lists is inserted, and the returned object
            // reports 0 for both counters.
            if (cache.getPrivateCache() == null || cache.getSharedCache() == null) {
                createContactsListCaches(server_id, uin_owner);
                cache.setSharedCache(0);
                cache.setPrivateCache(0);
            }
        }
        return cache;

    }

    /**
     * Inserts the starting row: counters 0 and empty list texts. The NOT NULL constraints on the
     * list columns would reject a null.
     */
    private void createContactsListCaches(String server_id, int uin_owner) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_CACHE_SERVER_ID, server_id);
            contentValues.put(KEY_CACHE_UIN_OWNER, uin_owner);

            contentValues.put(KEY_CACHE_PRIVATE, 0);
            contentValues.put(KEY_CACHE_SHARED, 0);
            contentValues.put(KEY_CACHE_PRIVATE_LIST, "");
            contentValues.put(KEY_CACHE_SHARED_LIST, "");

            db.insertOrThrow(TABLE_CACHES, null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes both counters of an existing row. If the row is missing the update matches nothing,
     * so getContactsListCaches has to run first to create it.
     */
    public void updateContactsListCaches(String server_id, Integer uin_owner, ContactsListCache cache) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CACHE_PRIVATE, cache.getPrivateCache());
        values.put(KEY_CACHE_SHARED, cache.getSharedCache());

        try {
            db.beginTransaction();
            db.update(TABLE_CACHES, values, "uin_owner = ? AND server_id = ?",
                    new String[]{String.valueOf(uin_owner), server_id});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }
    /**
     * Writes one list text: the private list when privateList is true, otherwise the shared one.
     * The other list is left unchanged.
     */
    public void updateContactsListValues(String server_id, Integer uin_owner, String data, boolean privateList) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (privateList) {
            values.put(KEY_CACHE_PRIVATE_LIST, data);
        } else {
            values.put(KEY_CACHE_SHARED_LIST, data);
        }

        try {
            db.beginTransaction();
            db.update(TABLE_CACHES, values, "uin_owner = ? AND server_id = ?",
                    new String[]{String.valueOf(uin_owner), server_id});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    ///// Change IDs (uins table)
    public void addChangeId(String serverId, Integer uin, Integer changeId, String displayName, Integer sex, long avatar) {
        // Inserts one user record without the team-lead column. Unlike the batch form, an insert
        // failure is only printed and there is no transaction.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_UINS_SERVER_ID, serverId);
        contentValues.put(KEY_UINS_UIN, uin);
        contentValues.put(KEY_UINS_CHANGE_ID, changeId);
        contentValues.put(KEY_UINS_DISPLAY_NAME, displayName);
        contentValues.put(KEY_UINS_SEX, sex);
        contentValues.put(KEY_AVATAR, avatar);

        try {
            db.insertOrThrow(TABLE_UINS, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts all users in one transaction, team-lead flag included. It does not check for
     * existing rows, so callers that reload a server usually run clearUsers first to avoid
     * duplicates. Any failure rolls back the whole batch.
     */
    public void addChangeIdRange(ArrayList<User> users, String serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            for (User user : users) {
                ContentValues contentValues = new ContentValues();

                contentValues.put(KEY_UINS_SERVER_ID, serverId);
                contentValues.put(KEY_UINS_UIN, user.getUin());
                contentValues.put(KEY_UINS_CHANGE_ID, user.getChangeId());
                contentValues.put(KEY_UINS_DISPLAY_NAME, user.getDisplayName());
                contentValues.put(KEY_UINS_SEX, user.getSex());
                contentValues.put(KEY_AVATAR, user.getAvatar());
                contentValues.put(KEY_UINS_TEAM_LEAD, user.isTeamLead());

                db.insertOrThrow(TABLE_UINS, null, contentValues);
            }
            Log.e("USERS DB", "INSERTED " + users.size() + " USERS");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Upsert driven by change id. -1 from getChangeId means no row, so one is inserted. A
     * differing id rewrites name, sex, avatar and id, and an equal id writes nothing. For example,
     * stored 12 with incoming 12 is a no-op, and incoming 13 updates the row.
     */
    public void updateChangeId(String serverId, Integer uin, Integer changeId, String displayName, Integer sex, long avatar) {
        Integer changeIdFromDb = getChangeId(uin, serverId);
        if (changeIdFromDb.equals(-1)) {
            addChangeId(serverId, uin, changeId, displayName, sex, avatar);
        } else if (!changeIdFromDb.equals(changeId)) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                db.beginTransaction();
                ContentValues contentValues = new ContentValues();

                contentValues.put(KEY_UINS_CHANGE_ID, changeId);
                contentValues.put(KEY_AVATAR, avatar);
                contentValues.put(KEY_UINS_DISPLAY_NAME, displayName);
                contentValues.put(KEY_UINS_SEX, sex);

                db.update(TABLE_UINS, contentValues, "uin= ? AND server_id = ?",
                        new String[]{String.valueOf(uin), serverId});

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }

        }
    }

    /**
     * Returns the stored change id for a uin on a server, the last row's when several match. It
     * returns -1 when there is none or the query fails.
     */
    public Integer getChangeId(Integer uin, String server_id) {
        Integer changeId = -1;
        String sql = String.format("SELECT * FROM %s WHERE %s=%s AND %s=?", TABLE_UINS,
                KEY_UINS_UIN, uin,
                KEY_UINS_SERVER_ID);
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)})) {
            if (cursor.moveToFirst()) {
                do {
                    changeId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_CHANGE_ID));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changeId;
    }

    /**
     * Builds a User from the cached row, or returns null when none matches. The team-lead flag is
     * true for any stored value above 0.
     */
    public User getUser(String server_id, int uin){
        User user = null;
        String sql = String.format("SELECT * FROM %s WHERE %s=? AND %s=%s",
                TABLE_UINS,
                KEY_UINS_SERVER_ID,
                KEY_UINS_UIN, uin);
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)})) {
            if (cursor.moveToFirst()) {
                do {
                    user = new User(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_UIN)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_UINS_DISPLAY_NAME)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_SEX)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(KEY_AVATAR)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_CHANGE_ID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_TEAM_LEAD)) > 0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Deletes all cached users of one server. The DELETE runs when moveToFirst executes the
     * prepared statement. "CLEARED" is logged in finally, so it also appears after a failure.
     */
    public void clearUsers(String serverId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("DELETE FROM %s WHERE %s=?", TABLE_UINS,
                KEY_UINS_SERVER_ID);
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverId)});
            cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Log.e("USERS", "CLEARED");
        }
    }

    /**
     * Loads all cached users of one server and logs start time, end time and count, so slow loads
     * show up in the log.
     */
    public ArrayList<User> getUsers(String serverId) {
        Log.e("GET USERS", "STARTED: " + System.currentTimeMillis());
        ArrayList<User> users = new ArrayList<>();
        String sql = String.format("SELECT * FROM %s WHERE %s=?", TABLE_UINS,
                KEY_UINS_SERVER_ID);
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverId)})) {
            if (cursor.moveToFirst()) {
                do {
                    User user = new User(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_UIN)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_UINS_DISPLAY_NAME)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_SEX)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(KEY_AVATAR)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_CHANGE_ID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_UINS_TEAM_LEAD)) > 0);
                    users.add(user);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("GET USERS", "END: " + System.currentTimeMillis() + ", COUNT: " + users.size());
        return users;
    }

    //Avatar
    public long getAvatar(Integer uin, String server_id) {
        // Returns the stored avatar id for a uin on a server, or 0 when none is found.
        long avatarId = 0;
        String sql = String.format("SELECT * FROM %s WHERE %s=%s AND %s=?", TABLE_UINS,
                KEY_UINS_UIN, uin,
                KEY_UINS_SERVER_ID);
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)})) {
            if (cursor.moveToFirst()) {
                do {
                    avatarId = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_AVATAR));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return avatarId;
    }

    /**
     * Sets the avatar id of one cached user. The id and uin are formatted into the SQL, and only
     * the server id is bound.
     */
    public void updateAvatar(String serverId, Integer uin, long avatarId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=%s WHERE %s=? AND %s=%s", TABLE_UINS,
                KEY_AVATAR, avatarId,
                KEY_UINS_SERVER_ID,
                KEY_UINS_UIN, uin);

        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverId)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Highest change id cached for a server. It keeps 0 when the query fails.
     */
    public Integer getMaxChangeId(String serverId) {
        Integer maxChangeId = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = String.format("SELECT MAX(%s) FROM %s WHERE %s = ?", KEY_UINS_CHANGE_ID,
                TABLE_UINS, KEY_UINS_SERVER_ID);

        try (Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(serverId)})) {
            cursor.moveToFirst();
            maxChangeId = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return maxChangeId;
    }


    // Broadcasts //////////////////////////
    public void addIncomingBroadcast(Broadcast broadcast, String hwid, int uinOwner) {
        // Stores one incoming broadcast for the given account and server. The sender's uin goes to
        // the uin column and the receiving account to uin_owner.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_BC_ID, broadcast.getID());
            contentValues.put(KEY_BC_UIN, broadcast.getUinOwner());
            contentValues.put(KEY_BC_UIN_OWNER, uinOwner);
            contentValues.put(KEY_BC_SEX, broadcast.getSex());
            contentValues.put(KEY_BC_MSG_TYPE, broadcast.getMsgType());
            contentValues.put(KEY_AVATAR, broadcast.getAvatar());
            contentValues.put(KEY_BC_STATE, broadcast.getState());
            contentValues.put(KEY_BC_MSG, broadcast.getMsg());
            contentValues.put(KEY_BC_CREATED_DT, broadcast.getCreatedDT());
            contentValues.put(KEY_BC_DISPLAY_NAME, broadcast.getDisplayName());
            contentValues.put(KEY_BC_READ_NOTIFY, broadcast.isReadNotify());
            // The files list is stored as Gson JSON text and rebuilt with a matching TypeToken on
            // read.
            contentValues.put(KEY_BC_FILES, new Gson().toJson(broadcast.getFiles()));
            contentValues.put(KEY_BC_HWID, hwid);

            db.insertOrThrow(TABLE_BROADCASTS, null, contentValues);
            db.setTransactionSuccessful();
        } catch (
                Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Loads every broadcast of one owner on one server. Each row's files JSON is turned back into
     * a SentFile list.
     */
    public ArrayList<Broadcast> getBroadcasts(String serverId, int uinOwner) {
        ArrayList<Broadcast> list = new ArrayList<>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s",
                TABLE_BROADCASTS,
                KEY_BC_HWID,
                KEY_BC_UIN_OWNER, uinOwner);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverId)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // which Gson needs to build SentFile objects instead of plain maps.
                    Type sentFileArrayListType = new TypeToken<ArrayList<SentFile>>() {
                    }.getType();
                    String files = cursor.getString(cursor.getColumnIndexOrThrow(KEY_BC_FILES));
                    ArrayList<SentFile> sentFiles = gson.fromJson(files, sentFileArrayListType);
                    Broadcast message = new Broadcast(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_ID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_SEX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_AVATAR)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_STATE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_BC_MSG)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_BC_CREATED_DT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_BC_DISPLAY_NAME)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_READ_NOTIFY)) > 0,
                            sentFiles
                    );
                    list.add(message);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reverses the order the rows were read in. The query has no ORDER BY, so that order is
        // whatever SQLite returns.
        Collections.reverse(list);
        return list;
    }

    /**
     * Returns one broadcast by id, the last one read if several match, or null when none matches.
     */
    public Broadcast getBroadcast(String serverId, int uinOwner, int broadcastID) {
        Broadcast message = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = %s AND %s = %s",
                TABLE_BROADCASTS,
                KEY_BC_HWID,
                KEY_BC_UIN_OWNER, uinOwner,
                KEY_BC_ID, broadcastID);

        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverId)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    Gson gson = new Gson();
                    Type sentFileArrayListType = new TypeToken<ArrayList<SentFile>>() {
                    }.getType();
                    String files = cursor.getString(cursor.getColumnIndexOrThrow(KEY_BC_FILES));
                    ArrayList<SentFile> sentFiles = gson.fromJson(files, sentFileArrayListType);
                    message = new Broadcast(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_ID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_UIN)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_SEX)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_AVATAR)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_STATE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_BC_MSG)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_BC_CREATED_DT)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_BC_DISPLAY_NAME)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BC_READ_NOTIFY)) > 0,
                            sentFiles
                    );
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return message;

    }


/////////////////////////////////////////////////////////////////////

    public void addAccount(AccountsStoreUser accountsUser) {
        // Upsert keyed on uin: an existing account is routed to updateAccount, otherwise a new row
        // is inserted in a transaction.
        if (getAccount(accountsUser.uin) != null) {
            updateAccount(accountsUser);
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                db.beginTransaction();

                ContentValues contentValues = new ContentValues();
                contentValues.put(KEY_STORE_UIN, accountsUser.uin);
                contentValues.put(KEY_STORE_PASS, accountsUser.password);
                contentValues.put(KEY_STORE_NICK, accountsUser.nick);
                contentValues.put(KEY_STORE_AVATAR, accountsUser.avatar);
                contentValues.put(KEY_STORE_AUTH_TYPE, accountsUser.authType);
                db.insertOrThrow(TABLE_ACCOUNTS_STORE, null, contentValues);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Rewrites password, nick, avatar and auth type for one uin. Password and nick are bound in
     * that order; the numbers are formatted into the SQL text.
     */
    public void updateAccount(AccountsStoreUser accountsUser) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=?, %s=?, %s=%s, %s=%s WHERE %s=%s",
                TABLE_ACCOUNTS_STORE,
                KEY_STORE_PASS,
                KEY_STORE_NICK,
                KEY_STORE_AVATAR, accountsUser.avatar,
                KEY_STORE_AUTH_TYPE, accountsUser.authType,
                KEY_STORE_UIN, accountsUser.uin
        );

        // The logged text contains the "?" placeholders, not the bound password and nick.
        Log.e("SQL", sql);
        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(accountsUser.password), String.valueOf(accountsUser.nick)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads every saved account in stored order. A failure returns the accounts read so far.
     */
    public ArrayList<AccountsStoreUser> getAccountsList() {
        ArrayList<AccountsStoreUser> accountsList = new ArrayList<>();
        String selectQuery = String.format("SELECT * FROM %s", TABLE_ACCOUNTS_STORE);
        SQLiteDatabase db = this.getReadableDatabase();

        try (Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor.moveToFirst()) {
                do {
                    AccountsStoreUser accountsUser = new AccountsStoreUser(
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STORE_UIN)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_STORE_PASS)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_STORE_NICK)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(KEY_STORE_AVATAR)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STORE_AUTH_TYPE)));
                    accountsList.add(accountsUser);
                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountsList;
    }

    /**
     * Returns the saved account for a uin, or null when none matches. addAccount relies on that
     * null to choose between insert and update.
     */
    public AccountsStoreUser getAccount(Integer uin) {
        String selectQuery = String.format("SELECT * FROM %s WHERE %s=%s", TABLE_ACCOUNTS_STORE, KEY_STORE_UIN, uin);
        SQLiteDatabase db = this.getReadableDatabase();

        AccountsStoreUser accountsUser = null;

        try (Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor.moveToFirst()) {
                do {
                    accountsUser = new AccountsStoreUser(
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STORE_UIN)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_STORE_PASS)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_STORE_NICK)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(KEY_STORE_AVATAR)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_STORE_AUTH_TYPE)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountsUser;
    }

    /**
     * Deletes every acc_store row with the account's uin. The statement runs on moveToFirst inside
     * its transaction.
     */
    public void removeAccount(AccountsStoreUser accountsUser) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("DELETE FROM %s WHERE %s=%s",
                TABLE_ACCOUNTS_STORE,
                KEY_STORE_UIN, accountsUser.uin);
        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    //Tech ID//////////////////////////////////////////////////
    public Integer getTechId(int uin, String server_id) {
        // Returns the stored id for a uin on a server. The first call for a pair inserts a row
        // with 0 and returns 0.
        String sql = String.format("SELECT * FROM %s WHERE %s=%s AND %s=?", TABLE_TECH_ID,
                KEY_UIN, uin,
                KEY_UINS_SERVER_ID);
        SQLiteDatabase db = this.getReadableDatabase();
        Integer id = null;
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)})) {
            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_TECH));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null id means no row was read, including after a failed query, and that case triggers
        // the insert with 0.
        if (id == null) {
            addTechId(uin, server_id, 0);
            id = 0;
        }
        return id;
    }

    /**
     * Inserts one row in its own transaction and logs its values.
     */
    public void addTechId(int uin, String server_id, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_UIN, uin);
            contentValues.put(KEY_UINS_SERVER_ID, server_id);
            contentValues.put(KEY_TECH, id);
            Log.e("SQL", contentValues.toString());
            db.insertOrThrow(TABLE_TECH_ID, null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets the id for one uin on a server; matching no row changes nothing. getTechId creates the
     * row first.
     */
    public void updateTechId(int uin, String server_id, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = String.format("UPDATE %s SET %s=%s WHERE %s=? AND %s=%s",
                TABLE_TECH_ID,
                KEY_TECH, id,
                KEY_UINS_SERVER_ID,
                KEY_UIN, uin
        );

        Log.e("SQL", sql);
        try {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)});
            cursor.moveToFirst();
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /// Channel info
    public ChannelItem.ChannelInfo getChannelInfo(int uid, String serverId){

        // Returns the users list and checksum for a channel, or null. The checksum is read first,
        // and 0 short-circuits the lookup, so a row whose stored checksum is 0 also reads as
        // absent.
        long crc = getChannelCrc32(uid, serverId);
        ChannelItem.ChannelInfo info = null;
        if (crc != 0){
            String sql = String.format("SELECT * FROM %s WHERE %s=%s AND %s=?", TABLE_CHANNEL_INFO,
                    "uid", uid,
                    KEY_UINS_SERVER_ID);
            SQLiteDatabase db = this.getReadableDatabase();
            try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serverId)})) {
                if (cursor.moveToFirst()) {
                    do {
                        info = new ChannelItem.ChannelInfo(
                                cursor.getInt(cursor.getColumnIndexOrThrow("uid")),
                                cursor.getLong(cursor.getColumnIndexOrThrow("users_crc32")),
                                cursor.getString(cursor.getColumnIndexOrThrow("users_list"))
                        );
                    }
                    while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * Returns the stored checksum, the last row's when several match. It returns 0 when there is
     * no row or the query fails.
     */
    public long getChannelCrc32(int uid, String server_id) {
        String sql = String.format("SELECT * FROM %s WHERE %s=%s AND %s=?", TABLE_CHANNEL_INFO,
                "uid", uid,
                KEY_UINS_SERVER_ID);
        SQLiteDatabase db = this.getReadableDatabase();
        long crc32 = 0;
        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(server_id)})) {
            if (cursor.moveToFirst()) {
                do {
                    crc32 = cursor.getLong(cursor.getColumnIndexOrThrow("users_crc32"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return crc32;
    }

    /**
     * Ensures a row exists, then writes the new values. When the stored checksum is 0 a row is
     * inserted first, and the update below then writes the same values into it. For example, the
     * first call for uid 7 inserts and updates one row, and later calls only update.
     */
    public void updateChannelInfo(int uid, long crc32, String usersList, String server_id){
        if (getChannelCrc32(uid, server_id) == 0){
            addChannelInfo(uid, crc32, usersList, server_id);
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("users_crc32", crc32);
        values.put("users_list", usersList);
        try {
            db.update(TABLE_CHANNEL_INFO, values, "server_id = ? AND uid = ?",
                    new String[]{server_id, String.valueOf(uid)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one channel info row in its own transaction and logs its values.
     */
    public void addChannelInfo(int uid, long crc32, String usersList, String server_id){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put("uid", uid);
            contentValues.put(KEY_UINS_SERVER_ID, server_id);
            contentValues.put("users_crc32", crc32);
            contentValues.put("users_list", usersList);
            Log.e("SQL", contentValues.toString());
            db.insertOrThrow(TABLE_CHANNEL_INFO, null, contentValues);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores a batch of notifications in one transaction, stamping each with the given server id
     * and owner. Any insert failure drops the whole batch.
     */
    public void addSystemNotifications(ArrayList<ImportantNotify> notify, String serv_id, int uin_owner) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();


            for (ImportantNotify n : notify) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(KEY_NOTIFY_SERVER_ID, serv_id);
                contentValues.put(KEY_NOTIFY_OWNER, uin_owner);
                contentValues.put(KEY_NOTIFY_ID, n.id);
                contentValues.put(KEY_NOTIFY_ACTUAL, n.actual);
                contentValues.put(KEY_NOTIFY_DT_CREATED, n.dtCreated);
                contentValues.put(KEY_NOTIFY_DT_START, n.dtStart);
                contentValues.put(KEY_NOTIFY_DT_VALID_UNTIL, n.dtValid);
                contentValues.put(KEY_NOTIFY_MSG_TYPE, n.msgType);
                contentValues.put(KEY_NOTIFY_ONLY_FOR_VERSION, n.onlyForVer);
                contentValues.put(KEY_NOTIFY_LOCK_LANG, n.lockLang);
                contentValues.put(KEY_NOTIFY_FOR_LICENSE, n.forLicense);
                contentValues.put(KEY_NOTIFY_FOR_USERS, n.forUsers);
                contentValues.put(KEY_NOTIFY_FOR_APP, n.forApp);
                contentValues.put(KEY_NOTIFY_TITLE_JSON, n.title);
                contentValues.put(KEY_NOTIFY_BODY_JSON, n.body);
                contentValues.put(KEY_NOTIFY_VIEWED, n.viewed);
                db.insertOrThrow(TABLE_SYSTEM_NOTIFICATIONS, null, contentValues);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }
    /**
     * Returns stored notifications for one server and owner. When none are stored, including after
     * a failed query, defaults are loaded from the bundled asset, saved and returned.
     */
    public ArrayList<ImportantNotify> getSystemNotifications(String serv_id, int uin_owner) {
        ArrayList<ImportantNotify> notifications = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = String.format("SELECT * FROM %s WHERE %s=? AND %s=%s",
                TABLE_SYSTEM_NOTIFICATIONS,
                KEY_NOTIFY_SERVER_ID,
                KEY_NOTIFY_OWNER, uin_owner);

        try (Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(serv_id)})) {
            if (cursor.moveToFirst()) {
                do {
                    ImportantNotify notify = new ImportantNotify(
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_SERVER_ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_ONLY_FOR_VERSION)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_LOCK_LANG)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_FOR_APP)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_TITLE_JSON)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_BODY_JSON)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_DT_CREATED)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_DT_START)),
                            cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTIFY_DT_VALID_UNTIL)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NOTIFY_OWNER)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NOTIFY_ID)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NOTIFY_MSG_TYPE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NOTIFY_FOR_LICENSE)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NOTIFY_FOR_USERS)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NOTIFY_ACTUAL)) > 0,
                            cursor.getInt(cursor.getColumnIndexOrThrow(KEY_NOTIFY_VIEWED)) > 0
                    );

                    notifications.add(notify);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (notifications.isEmpty()){
            return inflateNotificationsFor(serv_id, uin_owner);
        }

        return notifications;
    }

    /**
     * Builds notifications from the JSON array in the assets file system_notification.json. Each
     * one is marked actual and not viewed and tagged with this server and owner. The list is saved
     * in one batch after the loop.
     */
    private ArrayList<ImportantNotify> inflateNotificationsFor(String server_id, int uin_owner) {
        ArrayList<ImportantNotify> inflatedNotifications = new ArrayList<>();
        try {
            InputStream is = App.context().getAssets().open("system_notification.json");

            // available() is used as the size of the whole asset, and the file is read into a
            // buffer of that size in a single read call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);

            JSONArray jsonArray = new JSONArray(json);
            // The current time in milliseconds is taken once, so every notification in the batch
            // shares the same created time and the same base for its start and end times.
            long current = System.currentTimeMillis();
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject object = jsonArray.getJSONObject(i);
                // The start time comes from DateTimeUtils.getDtByNotificationId for this id and
                // time. The valid-until time comes from DateTimeUtils.plusDays with 36500 added to
                // the current time.
                ImportantNotify notify = new ImportantNotify(
                        server_id,
                        object.getString("OnlyForVer"),
                        object.getString("LockLang"),
                        object.getString("ForApp"),
                        object.getString("MsgTitleJSON"),
                        object.getString("MsgBodyJSON"),
                        String.valueOf(current),
                        DateTimeUtils.getDtByNotificationId(object.getInt("id"), current),
                        String.valueOf(DateTimeUtils.plusDays(current, 36500)),
                        uin_owner,
                        object.getInt("id"),
                        object.getInt("MsgType"),
                        object.getInt("ForLicenseType"),
                        object.getInt("ForUsers"),
                        true,
                        false);
                inflatedNotifications.add(notify);
            }
            // Runs only after the whole array parsed. If an entry fails midway, the entries built
            // so far are returned but nothing is saved, and the next call tries the asset again.
            addSystemNotifications(inflatedNotifications, server_id, uin_owner);
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
        }
        return inflatedNotifications;
    }

    /**
     * Sets viewed = 1 on the notification matching server id, owner and id. If no row matches,
     * nothing changes.
     */
    public void setNotificationViewed(String serv_id, int uin_owner, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NOTIFY_VIEWED, 1);

        try {
            db.update(TABLE_SYSTEM_NOTIFICATIONS, values, KEY_NOTIFY_SERVER_ID + " = ? AND " +
                            KEY_NOTIFY_OWNER + " = ? AND " +
                            KEY_NOTIFY_ID + " = ?",
                    new String[]{serv_id, String.valueOf(uin_owner), String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
