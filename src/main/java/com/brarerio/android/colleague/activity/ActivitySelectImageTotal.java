/*
 * Multi-picture picker over every picture, with a popup that narrows the grid to one folder.
 * onCreate copies "selected" and wires the folder title, confirm and clear listeners. loadImages
 * then shows a progress dialog while the scan runs. Once the grid is bound, onImagesLoaded reads
 * imagePaths, folderNames and folderPhotoMap, which must be filled by then, to build folderList
 * and the popup. Every selection change should go through onSelectionChanged so the confirm
 * button's count and colour match selectedPaths.
 */
package com.brarerio.android.colleague.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.PhotoDirectoryAdapter;
import com.brarerio.android.colleague.model.Photo;
import com.brarerio.android.colleague.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选图片（全部图片）。最多选15张；"selected"传入已选的路径，
 * 完成返回100、清空返回200，路径列表都在"data"里。
 */
public class ActivitySelectImageTotal extends BaseActivity {

    /** 当前网格显示的图片路径，新的在前 */
    ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Paths picked so far, across folders. Its size drives the "/15" count, and from 10 picks on
     * the text turns red.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();
    /** 文件夹名，按第一次出现的顺序 */
    List<String> folderNames = new ArrayList<String>();
    Map<String, ArrayList<String>> folderPathMap = new HashMap<String, ArrayList<String>>();
    /**
     * Maps a folder name to its photos; onImagesLoaded looks up each popup entry's list here by
     * name.
     */
    Map<String, ArrayList<Photo>> folderPhotoMap = new HashMap<String, ArrayList<Photo>>();
    /** 弹出的文件夹列表，第0项为全部图片 */
    List<PhotoDirectory> folderList = new ArrayList<PhotoDirectory>();

    Dialog progressDialog;
    SelectedPhotoAdapter adapter;
    GridView gridView;
    LayoutInflater inflater;
    TextView folderNameView;
    PopupWindow folderPopup;
    private TextView confirmButton;
    int itemWidth;
    int itemHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image_total);
        inflater = LayoutInflater.from(this);
        ArrayList<String> selected = getIntent().getStringArrayListExtra("selected");
        if (selected != null) {
            selectedPaths.addAll(selected);
        }
        initViews();
        loadImages();
    }

    private void initViews() {
        gridView = (GridView) findViewById(R.id.select_image_grid);
        folderNameView = (TextView) findViewById(R.id.select_image_folder);
        folderNameView.setText("全部图片");
        folderNameView.setOnClickListener(new FolderPopupClickListener(this));
        confirmButton = (TextView) findViewById(R.id.select_image_confirm);
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
        findViewById(R.id.select_image_clear).setOnClickListener(new ClearConfirmListener(this));
        // Runs before the scan so the button shows the carried-over count from the start, e.g.
        // "完成(3/15)".
        updateCount();
    }

    /**
     * The scan runs on PhotoScanThread; TotalLoadHandler binds the grid when it is done.
     */
    private void loadImages() {
        handler = new TotalLoadHandler(this);
        progressDialog = ProgressDialog.show(this, null, "正在加载...");
        new PhotoScanThread(this).start();
    }

    /**
     * Called by TotalLoadHandler once the grid is bound: builds the folder list and its popup.
     */
    void onImagesLoaded() {
        folderList.clear();
        ArrayList<Photo> all = new ArrayList<Photo>();
        // The 全部图片 entry gets one Photo per path, in the same order as the grid's imagePaths.
        for (String path : imagePaths) {
            Photo p = new Photo();
            p.setPath(path);
            all.add(p);
        }
        folderList.add(new PhotoDirectory("全部图片", all));
        for (String name : folderNames) {
            // Entries follow folderNames, so folder n sits at popup position n+1. A name missing
            // from folderPhotoMap would hand PhotoDirectory a null list.
            folderList.add(new PhotoDirectory(name, folderPhotoMap.get(name)));
        }
        View popupView = inflater.inflate(R.layout.popwindow_listview_layout, null);
        ListView folderListView = (ListView) popupView.findViewById(R.id.listview);
        folderListView.setAdapter(new PhotoDirectoryAdapter(folderList));
        folderListView.setOnItemClickListener(new FolderSelectListener(this));
        // The final true makes the popup focusable. Together with the transparent background and
        // outside touch, this lets a tap outside close it.
        folderPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        folderPopup.setBackgroundDrawable(new ColorDrawable(0));
        folderPopup.setOutsideTouchable(true);
        folderPopup.setTouchInterceptor(new NoopTouchListener(this));
        onSelectionChanged();
    }

    void showFolderPopup() {
        // The popup is null until onImagesLoaded runs, so taps on the folder title do nothing
        // while the scan is running.
        if (folderPopup != null && !folderPopup.isShowing()) {
            folderPopup.showAsDropDown(folderNameView);
        }
    }

    /**
     * 10 or more picked: the count is shown in red as the 15 limit comes near.
     */
    void onManySelected() {
        updateCount();
        confirmButton.setTextColor(getResources().getColor(R.color.text_red));
    }

    void onFewSelected() {
        updateCount();
        confirmButton.setTextColor(getResources().getColor(R.color.white));
    }

    private void onSelectionChanged() {
        // Example: with 9 picks the text stays white and the tenth turns it red. Both branches
        // refresh the count first.
        if (selectedPaths.size() >= 10) {
            onManySelected();
        } else {
            onFewSelected();
        }
    }

    private void updateCount() {
        confirmButton.setText("完成(" + selectedPaths.size() + "/15)");
    }

    @Override
    protected void onDestroy() {
        // Both windows are dismissed before super.onDestroy so neither leaks when the screen
        // closes with one still showing.
        if (folderPopup != null && folderPopup.isShowing()) {
            folderPopup.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
