/*
 * Picks up to five pictures for the photo wall from every JPEG and PNG image in external media.
 * onCreate sets the title count, wires confirm and cancel, shows a progress dialog and starts the
 * scan thread. PhotowallLoadHandler takes over once scanImages signals. selectedPaths and
 * selectedPhotos hold the picks that the adapter and listeners share.
 */
package com.brarerio.android.colleague.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 为照片墙选图，最多5张。确定返回100，"photo"为选中的照片（PhotoWall）；取消返回200。
 */
public class ActivitySelectImage_Photowall extends BaseActivity {

    List<String> imagePaths = new ArrayList<String>();
    List<String> selectedPaths = new ArrayList<String>();
    ArrayList<PhotoWall> selectedPhotos = new ArrayList<PhotoWall>();
    PhotowallAdapter adapter;
    GridView gridView;
    Dialog progressDialog;
    LayoutInflater inflater;
    int itemWidth;
    int itemHeight;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image_photowall);
        inflater = LayoutInflater.from(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        gridView = (GridView) findViewById(R.id.select_image_grid);
        findViewById(R.id.select_image_confirm).setOnClickListener(new PhotowallOkListener(this));
        findViewById(R.id.select_image_close).setOnClickListener(new PhotowallCancelListener(this));
        // Called before any scan so the title reads "已选择0/5张" from the start.
        onSelectionChanged();

        handler = new PhotowallLoadHandler(this);
        progressDialog = ProgressDialog.show(this, null, "正在加载...");
        new Thread(new PhotowallScanTask(this)).start();
    }

    /**
     * Runs on the scan thread: fills imagePaths with the JPEG and PNG images, newest first, then
     * signals PhotowallLoadHandler.
     */
    void scanImages() {
        // The selection matches either MIME type. DATE_ADDED sorts ascending by default, so the
        // reverse below puts the newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED);
        // A null cursor leaves imagePaths empty, but the handler is still signalled below.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The DATA column holds each image's file path.
                imagePaths.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            }
            cursor.close();
        }
        Collections.reverse(imagePaths);
        // The message goes out only after the list is complete, so the handler never sees a
        // partial imagePaths.
        handler.sendEmptyMessage(0);
    }

    /**
     * Shows the count against the limit of 5, e.g. "已选择2/5张".
     */
    void onSelectionChanged() {
        titleView.setText("已选择" + selectedPaths.size() + "/5张");
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
