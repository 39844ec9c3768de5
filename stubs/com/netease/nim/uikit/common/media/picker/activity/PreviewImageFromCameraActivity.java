/*
 * Stand-in for the NIM UIKit's PreviewImageFromCameraActivity (com.netease.nim.uikit, a source
 * module not served): shows the photo just taken ("ImageFilePath") to send it, returning the
 * extras it was given with RESULT_SEND, or to take another, returning RESULT_RETAKE. Going back
 * returns neither.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.uikit.R;

public class PreviewImageFromCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_preview_image_from_camera_activity);
        ImageView imageView = findViewById(R.id.imageViewPreview);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("ImageFilePath")));
        // The caller reads the flags from the result data, so going back returns data too.
        setResult(RESULT_CANCELED, new Intent());
        findViewById(R.id.buttonSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith("RESULT_SEND");
            }
        });
        findViewById(R.id.buttonRetake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith("RESULT_RETAKE");
            }
        });
    }

    private void finishWith(String flag) {
        Intent result = new Intent();
        result.putExtras(getIntent());
        result.putExtra(flag, true);
        setResult(RESULT_OK, result);
        finish();
    }
}
