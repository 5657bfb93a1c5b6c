package com.dorrira.mychat.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrira.mychat.models.Server;

/**
 * Reads the current server from the database of the previous client generation, so that
 * DatabaseManager can carry it over on the first start of this one.
 */
public class MC8Updater {

    public static final String OLD_DATABASE_NAME = "mychat.db";

    private final Context context;

    private MC8Updater(Context context) {
        this.context = context;
    }

    public static MC8Updater getInstance(Context context) {
        return new MC8Updater(context);
    }

    /**
     * The legacy servers table keeps the same column names as servers_master, without the node
     * ports, which the new client asks the server for.
     */
    public Server getCurrentServer() {
        String path = context.getDatabasePath(OLD_DATABASE_NAME).getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT * FROM servers WHERE current_server = 1", null)) {
            if (!c.moveToFirst())
                return null;
            return new Server(
                    c.getString(c.getColumnIndexOrThrow("server_name")),
                    c.getString(c.getColumnIndexOrThrow("server_address")),
                    c.getString(c.getColumnIndexOrThrow("server_second_address")),
                    c.getInt(c.getColumnIndexOrThrow("server_port")),
                    c.getInt(c.getColumnIndexOrThrow("server_second_port")),
                    c.getString(c.getColumnIndexOrThrow("server_domain_name")),
                    c.getString(c.getColumnIndexOrThrow("server_password")),
                    c.getInt(c.getColumnIndexOrThrow("need_password")) > 0,
                    "", "", "",
                    c.getInt(c.getColumnIndexOrThrow("force_encrypt")) > 0,
                    0, 0, false);
        }
    }
}
