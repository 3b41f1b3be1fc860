/*
 * Holds a response code and an untyped list of files through plain getters and setters; the list
 * stays null until setFileList is called.
 */
package com.dalvetro.ezfixit.AppUtils;

import java.util.ArrayList;

public class ModelResponse {
    int code;
    ArrayList fileList;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFileList( ArrayList fileList) {
        this.fileList = fileList;
    }

    public ArrayList getFileList() {
        return fileList;
    }
}
