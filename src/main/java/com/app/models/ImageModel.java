package com.app.models;

/**
 * One image found on the device.
 */
public class ImageModel {
    public String filePath;
    public String mediaID;
    public int folderPos;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public void setFolderPos(int folderPos) {
        this.folderPos = folderPos;
    }
}
