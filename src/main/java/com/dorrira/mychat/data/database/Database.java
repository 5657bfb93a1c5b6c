/*
 * Holds SQL statements for DatabaseManager; the private constructor keeps the class from being
 * instantiated.
 */
package com.dorrira.mychat.data.database;

/**
 * Table definitions that DatabaseManager shares between the first setup and the upgrades.
 */
public final class Database {

    private Database() {
    }

    public static final class SYSTEM_NOTIFICATIONS {

        /**
         * IF NOT EXISTS lets the same statement run at first setup and again during an upgrade
         * without failing when important_notifiers already exists; the date columns are stored as
         * TEXT.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS important_notifiers (" +
                "id INTEGER, " +
                "msgType INTEGER, " +
                "msgTitleJson TEXT, " +
                "msgBodyJson TEXT, " +
                "dtStartUtc TEXT, " +
                "dtValidUntilUtc TEXT, " +
                "lockLang TEXT, " +
                "forLicenseType INTEGER, " +
                "forUsers INTEGER, " +
                "onlyForVer TEXT, " +
                "forApp TEXT, " +
                "actual BOOLEAN, " +
                "dtCreatedUtc TEXT, " +
                "serv_id TEXT, " +
                "uin_owner INTEGER, " +
                "viewed BOOLEAN)";
    }
}
