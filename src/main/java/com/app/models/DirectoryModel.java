package com.app.models;

import java.util.ArrayList;

/**
 * An album: a folder's absolute path and the images found in it.
 */
public class DirectoryModel {
    public String folderName;
    public ArrayList<ImageModel> imageList;

    public DirectoryModel(String folderName, ArrayList<ImageModel> imageList) {
        this.folderName = folderName;
        this.imageList = imageList;
    }

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<ImageModel> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageModel> imageList) {
        this.imageList = imageList;
    }
}
