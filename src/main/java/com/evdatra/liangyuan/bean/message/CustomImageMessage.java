/*
 * Copies a picture message's local file into the app's external pictures folder and reports the
 * outcome with a toast. It relies on CustomMessage having already parsed the MyCustomBean, and
 * reads the file path from its ext_info local_path.
 */
package com.evdatra.liangyuan.bean.message;

import android.os.Environment;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A picture row; saving copies the picture to the app's pictures folder.
 */
public class CustomImageMessage extends CustomMessage {

    public CustomImageMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void save() {
        File file = new File(getmMyCustomBean().getExt_info().getLocal_path());
        File dir = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            // The copy keeps the source file name, so a same-named file already in the folder is
            // overwritten.
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            ToastUtil.showToast("保存成功");
        } catch (IOException | RuntimeException e) {
            ToastUtil.showToast("保存失败");
        }
    }
}
