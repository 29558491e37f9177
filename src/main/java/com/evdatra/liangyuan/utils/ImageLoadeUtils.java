/*
 * Wraps Glide loads for plain, rounded and blurred pictures; the blur is a private transformation
 * that shrinks the source by a sampling factor, box-averages each pixel's neighbourhood, and keys
 * the disk cache by both parameters.
 */
package com.evdatra.liangyuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Loads pictures from their URLs into image views with Glide.
 */
public class ImageLoadeUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The request follows the given context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /** Rounds the picture's corners by radius pixels. */
    public static void loadCornerImage(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs first so the picture fills the view before the corners are cut; in the
        // other order the crop would cut the rounded corners off.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /** Blurs the picture: shrunk by sampling, then each pixel averaged over radius pixels around it. */
    public static void loadBlurImage(Context context, String url, ImageView imageView, int radius, int sampling) {
        Glide.with(context).load(url).transform(new BlurTransformation(radius, sampling)).into(imageView);
    }

    private static class BlurTransformation extends BitmapTransformation {
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Shrinking first cuts the work: with sampling 4 a 400x300 bitmap becomes 100x75, and
            // the result stays at that size for the view to scale up; max keeps at least one
            // pixel.
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] blurred = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // Each output pixel averages a (2·radius+1) square: radius 2 gives 25 pixels
                    // inside, only 9 at a corner, as the bounds check drops the rest; cost grows
                    // with width·height·(2·radius+1)².
                    for (int dy = -radius; dy <= radius; dy++) {
                        for (int dx = -radius; dx <= radius; dx++) {
                            int px = x + dx, py = y + dy;
                            if (px >= 0 && px < width && py >= 0 && py < height) {
                                int c = pixels[py * width + px];
                                // The unsigned shift keeps alpha in 0–255; a signed shift would
                                // make opaque alpha negative.
                                a += c >>> 24;
                                r += (c >> 16) & 0xff;
                                g += (c >> 8) & 0xff;
                                b += c & 0xff;
                                n++;
                            }
                        }
                    }
                    // Integer division truncates each channel average before the channels are
                    // packed back as ARGB.
                    blurred[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            return Bitmap.createBitmap(blurred, width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The key changes with both parameters, so radius 2 with sampling 4 ("blur2x4") is
            // cached apart from other settings.
            messageDigest.update(("blur" + radius + "x" + sampling).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
