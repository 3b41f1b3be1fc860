/*
 * Holds one sub-path entry: id, title, counts and image kept as strings, plus a flag and an extra
 * value that only the constructor sets.
 */
package com.dalvetro.ezfixit.Response;

/**
 * One entry of a path's sub-path list.
 */
public class SubCateResponseModel {
    String id;
    String title;
    /**
     * Counts are kept as strings, as they appear quoted in the location JSON.
     */
    String manualCount;
    String image;
    String videoCount;
    Boolean flag;
    String extra;

    public SubCateResponseModel(String id, String title, String manualCount, String image, String videoCount, Boolean flag, String extra) {
        this.id = id;
        this.title = title;
        this.manualCount = manualCount;
        this.image = image;
        this.videoCount = videoCount;
        this.flag = flag;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getManualCount() {
        return manualCount;
    }

    public String getImage() {
        return image;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public Boolean getFlag() {
        return flag;
    }
}
