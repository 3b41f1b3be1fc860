/*
 * Classifies a path as video or image by whether a known extension appears anywhere in it,
 * case-sensitively, so "a.mp4.txt" counts as video and "a.MP4" does not.
 */
package com.dalvetro.ezfixit.AppUtils;

public class FileType {
    public static boolean isVideo(String path){
        return path.contains(".mp4") ||
                path.contains(".flv") ||
                path.contains(".mkv") ||
                path.contains(".3gp") ||
                path.contains(".avi");
    }

    public static boolean isImage(String path){
        return path.contains(".jpg") || path.contains(".png");
    }
}
