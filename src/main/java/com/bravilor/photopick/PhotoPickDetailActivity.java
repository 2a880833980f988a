package com.bravilor.photopick;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;

import java.util.ArrayList;

/**
 * Pages through one folder's images (all images for an empty FOLDER_NAME) from PHOTO_BEGIN and
 * lets the user pick them. Returns the picks as URIs in "PICK_DATA", with "SEND" true when the
 * user finished picking here.
 */
public class PhotoPickDetailActivity extends AppCompatActivity {

    ViewPager viewPager;
    ArrayList<String> pickedImages;
    int maxPickCount;

    private final ArrayList<String> paths = new ArrayList<>();
    private CheckBox checkBox;
    private boolean send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The action bar carries the screen's menu.
        setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_photo_pick_detail);
        Intent intent = getIntent();
        pickedImages = intent.getStringArrayListExtra("PICK_DATA");
        maxPickCount = intent.getIntExtra("EXTRA_MAX", 1);
        Cursor cursor = PhotoPickActivity.imageLoader(this, intent.getStringExtra("FOLDER_NAME")).loadInBackground();
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(1));
        }
        cursor.close();

        checkBox = (CheckBox) findViewById(ViewIds.check);
        checkBox.setOnClickListener(new PhotoCheckClickListener(this));
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        viewPager.setAdapter(new ImagePagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        int begin = intent.getIntExtra("PHOTO_BEGIN", 0);
        viewPager.setCurrentItem(begin);
        showPage(begin);
    }

    private void showPage(int position) {
        setTitle((position + 1) + "/" + paths.size());
        checkBox.setChecked(pickedImages.contains(ImageInfo.pathToUri(paths.get(position))));
    }

    int getImageCount() {
        return paths.size();
    }

    String getImagePath(int position) {
        return paths.get(position);
    }

    // Picks are kept as URIs, the form PhotoPickActivity tests them in.
    void addPicked(String path) {
        pickedImages.add(ImageInfo.pathToUri(path));
    }

    void removePicked(String path) {
        pickedImages.remove(ImageInfo.pathToUri(path));
    }

    void updatePickCount() {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_photo_pick_detail, menu);
        menu.findItem(ViewIds.action_send)
                .setTitle(String.format("完成(%d/%d)", pickedImages.size(), maxPickCount))
                .setEnabled(!pickedImages.isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_send) {
            send = true;
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("PICK_DATA", pickedImages)
                .putExtra("SEND", send));
        super.finish();
    }
}
