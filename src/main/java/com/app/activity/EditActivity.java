package com.app.activity;

import android.os.Bundle;

import com.app.fragment.CropFragment;

import app.base.BaseActivity;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

/**
 * Crop screen: hosts CropFragment for the image in the intent's data URI.
 */
public class EditActivity extends BaseActivity {
    /**
     * Set in init and cleared in onDestroy, so the crop screen and later screens can close it.
     */
    public static EditActivity instance;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        instance = this;
        CropFragment fragment = new CropFragment();
        fragment.mArguments = new Bundle();
        fragment.mArguments.putString("mPath", String.valueOf(getIntent().getData()));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
