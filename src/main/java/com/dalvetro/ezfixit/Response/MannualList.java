/*
 * Carries one manual's name, description and file URL. The manual list picks a viewer from the
 * URL's form and passes the name on as the title.
 */
package com.dalvetro.ezfixit.Response;

/**
 * One manual of a path: its name, description and the URL of its file.
 */
public class MannualList {
    String name;
    String description;
    String url;

    public MannualList(String name, String description, String url) {
        this.name = name;
        this.description = description;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
