/*
 * Lets the media picker load its thumbnails through Glide.
 */
package com.evdatra.liangyuan.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import picker.MediaPicker;

/**
 * Shows the media picker's files with Glide.
 */
public class GlideLoader implements MediaPicker.ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String path) {
        // Glide.with(view) ties the request to the view's host, clearing it when that host is
        // destroyed.
        Glide.with(imageView).load(path).into(imageView);
    }
}
