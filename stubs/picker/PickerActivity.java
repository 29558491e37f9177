/*
 * Stand-in for the media picker (see MediaPicker): the device's pictures or videos (videos within the
 * duration bounds), newest first; tapping marks or unmarks one (at most "max", or one video), the
 * button returns them.
 */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class PickerActivity extends Activity {

    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent options = getIntent();
        setTitle(options.getStringExtra("title"));
        boolean video = options.getBooleanExtra("video", false);
        int max = video ? 1 : Math.max(1, options.getIntExtra("max", 1));
        String[] columns = video ? new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long duration = video ? cursor.getLong(1) : 0;
                if (!video || (duration >= options.getLongExtra("min_duration", 0)
                        && duration <= options.getLongExtra("max_duration", Long.MAX_VALUE))) {
                    paths.add(cursor.getString(0));
                }
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            if (!chosen.remove(path) && chosen.size() < max) {
                chosen.add(path);
            }
            list.setItemChecked(position, chosen.contains(path));
        });
        CheckBox original = new CheckBox(this);
        original.setText("原图");
        original.setEnabled(options.getBooleanExtra("original", false));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen)
                    .putExtra("is_ori", original.isChecked()));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(original);
        root.addView(send);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
