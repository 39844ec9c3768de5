/*
 * Stand-in for the NIM UIKit's PickImageActivity (com.netease.nim.uikit, a source module not
 * served): takes a photo with the camera app or chooses one with the system's image picker, crops
 * it to the asked size when asked, and saves it as a JPEG at the output path. The result carries
 * "file_path" and "from_local"; a cancelled or failed pick returns RESULT_CANCELED without data.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.FileOutputStream;
import java.io.InputStream;

public class PickImageActivity extends Activity {

    public static final int FROM_LOCAL = 1;

    public static final int FROM_CAMERA = 2;

    private static final int REQUEST_PICK = 1;

    private int from;

    private String outputPath;

    public static void start(Activity activity, int requestCode, int from, String outputPath) {
        start(activity, requestCode, from, outputPath, false, 0, 0);
    }

    public static void start(Activity activity, int requestCode, int from, String outputPath, boolean crop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("file_path", outputPath);
        intent.putExtra("crop", crop);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getIntExtra("from", FROM_LOCAL);
        outputPath = getIntent().getStringExtra("file_path");
        if (outputPath == null) {
            outputPath = savedInstanceState != null ? savedInstanceState.getString("file_path")
                    : StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
        }
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = from == FROM_CAMERA ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, from == FROM_CAMERA ? "没有可用的相机" : "没有可用的相册", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("file_path", outputPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && save(data)) {
            Intent result = new Intent();
            result.putExtra("file_path", outputPath);
            result.putExtra("from_local", from == FROM_LOCAL);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private boolean save(Intent data) {
        try {
            Bitmap bitmap;
            if (from == FROM_CAMERA) {
                // 相机返回的图片
                bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            } else {
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
            if (bitmap == null) {
                return false;
            }
            if (getIntent().getBooleanExtra("crop", false)) {
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, getIntent().getIntExtra("outputX", 720), getIntent().getIntExtra("outputY", 720));
            }
            FileOutputStream out = new FileOutputStream(outputPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
