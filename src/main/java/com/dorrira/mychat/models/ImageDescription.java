package com.dorrira.mychat.models;

/**
 * The image a message names (msgType 2, 32, 44, 46): the file on the server is found by its hash.
 */
public class ImageDescription {

    public String hash;
    public String fileName;
    public int width;
    public int height;
    public long size;

    public ImageDescription(String hash, String fileName, int width, int height, long size) {
        this.hash = hash;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.size = size;
    }
}
