/*
 * Holds one system notification as public fields that the constructor fills and that stay open to
 * change, so flags such as actual and viewed can be flipped in place.
 */
package com.dorrira.mychat.models;

/**
 * A system notification shown to the user (table important_notifiers), seeded from the bundled
 * system_notification.json.
 */
public class ImportantNotify {

    public String servId;
    public String onlyForVer;
    public String lockLang;
    public String forApp;
    public String title;
    public String body;
    public String dtCreated;
    public String dtStart;
    public String dtValid;
    public int uinOwner;
    public int id;
    public int msgType;
    public int forLicense;
    public int forUsers;
    public boolean actual;
    public boolean viewed;

    /**
     * Arguments come as nine strings, then five ints (uinOwner, id, msgType, forLicense,
     * forUsers), then the two flags; same-type neighbours swap without a compile error, and the
     * three date strings are stored as given with no parsing or order check.
     */
    public ImportantNotify(String servId, String onlyForVer, String lockLang, String forApp, String title, String body,
                           String dtCreated, String dtStart, String dtValid, int uinOwner, int id, int msgType,
                           int forLicense, int forUsers, boolean actual, boolean viewed) {
        this.servId = servId;
        this.onlyForVer = onlyForVer;
        this.lockLang = lockLang;
        this.forApp = forApp;
        this.title = title;
        this.body = body;
        this.dtCreated = dtCreated;
        this.dtStart = dtStart;
        this.dtValid = dtValid;
        this.uinOwner = uinOwner;
        this.id = id;
        this.msgType = msgType;
        this.forLicense = forLicense;
        this.forUsers = forUsers;
        this.actual = actual;
        this.viewed = viewed;
    }
}
