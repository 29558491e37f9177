/*
 * Stand-in for the media picker library, which no registry serves, under the name the app imports: a
 * picker screen (PickerActivity) lists the device's pictures or videos from MediaStore; the chosen paths
 * come back as "selectItems", with "is_ori" when the original was asked for. Written from the app's
 * calls.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

public class MediaPicker {

    /** Shows a file's picture in an image view. */
    public interface ImageLoader {
        void loadImage(android.widget.ImageView imageView, String path);
    }

    static ImageLoader imageLoader;

    private final Intent options = new Intent();

    public static MediaPicker getInstance() {
        return new MediaPicker();
    }

    public MediaPicker setTitle(String title) {
        options.putExtra("title", title);
        return this;
    }

    public MediaPicker showCamera(boolean show) {
        return this;
    }

    public MediaPicker showImage(boolean show) {
        options.putExtra("image", show);
        return this;
    }

    public MediaPicker showVideo(boolean show) {
        options.putExtra("video", show);
        return this;
    }

    public MediaPicker setSingleType(boolean single) {
        return this;
    }

    public MediaPicker setShowOriginal(boolean show) {
        options.putExtra("original", show);
        return this;
    }

    public MediaPicker setMaxCount(int count) {
        options.putExtra("max", count);
        return this;
    }

    public MediaPicker setVideoMinDuration(long millis) {
        options.putExtra("min_duration", millis);
        return this;
    }

    public MediaPicker setVideoMaxDuration(long millis) {
        options.putExtra("max_duration", millis);
        return this;
    }

    public MediaPicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(options).setClass(activity, PickerActivity.class), requestCode);
    }
}
