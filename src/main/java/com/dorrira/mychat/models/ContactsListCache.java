/*
 * Carries the private and shared contact lists with their cache versions; the versions can be read
 * and replaced, the list texts only replaced.
 */
package com.dorrira.mychat.models;

/**
 * Versions and texts of the cached contacts lists (table caches). A null version means unknown.
 */
public class ContactsListCache {

    private Integer privateCache;
    private Integer sharedCache;
    private String privateList;
    private String sharedList;

    public ContactsListCache(Integer privateCache, Integer sharedCache, String privateList, String sharedList) {
        this.privateCache = privateCache;
        this.sharedCache = sharedCache;
        this.privateList = privateList;
        this.sharedList = sharedList;
    }

    public Integer getPrivateCache() {
        return privateCache;
    }

    /**
     * A version and its list text are set separately, so they change together only when both
     * setters are called.
     */
    public void setPrivateCache(Integer privateCache) {
        this.privateCache = privateCache;
    }

    public Integer getSharedCache() {
        return sharedCache;
    }

    public void setSharedCache(Integer sharedCache) {
        this.sharedCache = sharedCache;
    }

    public void setPrivateList(String privateList) {
        this.privateList = privateList;
    }

    public void setSharedList(String sharedList) {
        this.sharedList = sharedList;
    }
}
