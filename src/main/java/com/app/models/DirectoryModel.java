package com.app.models;

import java.util.ArrayList;

/**
 * An album: a folder's absolute path and the images found in it.
 */
public class DirectoryModel {
    public String folderPath;
    public ArrayList<ImageModel> imageList;

    public DirectoryModel(String folderPath, ArrayList<ImageModel> imageList) {
        this.folderPath = folderPath;
        this.imageList = imageList;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public ArrayList<ImageModel> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageModel> imageList) {
        this.imageList = imageList;
    }
}
