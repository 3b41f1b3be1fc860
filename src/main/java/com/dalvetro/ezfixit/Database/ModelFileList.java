/*
 * Holds one saved file's name, URL, type and original name, set once by the constructor in that
 * argument order and read through getters.
 */
package com.dalvetro.ezfixit.Database;

/**
 * One saved item, with its columns in table order: name, url, file type and original name.
 */
public class ModelFileList {
    String name;
    String url;
    String type;
    String originalName;

    public ModelFileList(String name, String url, String type, String originalName) {
        this.name = name;
        this.url = url;
        this.type = type;
        this.originalName = originalName;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
