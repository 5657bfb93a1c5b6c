/*
 * Holds a broadcast attachment's name, server path, size and hash as read-only values; size is a
 * boxed Long, so it may be null and needs a check before unboxing.
 */
package com.dorrira.mychat.models;

/**
 * A file attached to a broadcast, as the server stores it.
 */
public class SentFile {

    private String fileName;
    private String path;
    private Long size;
    private String hash;

    public SentFile(String fileName, String path, Long size, String hash) {
        this.fileName = fileName;
        this.path = path;
        this.size = size;
        this.hash = hash;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public Long getSize() {
        return size;
    }

    public String getHash() {
        return hash;
    }
}
