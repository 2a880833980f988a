/*
 * Full-screen pager over the image URIs given in the intent, opened at the "index" page, with a
 * "current/total" title. When "deletable" is set, a menu item asks for confirmation and then
 * removes the current image from the list. Closing the pager always returns RESULT_OK with every
 * removed URI in the "deleted" extra, even when nothing was removed. The activity finishes by
 * itself after the last image is removed.
 */
package com.bravilor.photopick;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Shows the images of extra "uris" from "index"; with "deletable" they can be deleted. Returns
 * the deleted URIs in "deleted".
 */
public class ImagePagerActivity extends AppCompatActivity {

    private ArrayList<String> uris;
    /**
     * Removed URIs in the order they were deleted; this list is returned from finish.
     */
    private final ArrayList<String> deleted = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The action bar carries the screen's menu.
        setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        // The theme is set before super.onCreate so the action bar and views are created with it.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_image_pager);
        // deleteCurrent removes entries from this list, and getCount reads its size, so the pager
        // shrinks with it.
        uris = getIntent().getStringArrayListExtra("uris");
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Read on every call, so the page count follows deletions once
                // notifyDataSetChanged runs.
                return uris.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new ImagePagerFragment();
                Bundle args = new Bundle();
                // Each page gets its URI as the "uri" argument, which ImagePagerFragment reads.
                args.putString("uri", uris.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemPosition(Object object) {
                // Rebuilds the pages after a delete.
                return PagerAdapter.POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // Opens at the requested page, defaulting to the first one.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        // Called directly because the page listener does not fire for the page shown at start.
        updateTitle();
    }

    private void updateTitle() {
        // One-based: current item 2 of 5 images shows "3/5".
        setTitle((viewPager.getCurrentItem() + 1) + "/" + uris.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item exists only when the caller allowed deleting.
        if (getIntent().getBooleanExtra("deletable", false)) {
            getMenuInflater().inflate(MenuIds.menu_image_pager_del, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_photo_del) {
            new AlertDialog.Builder(this).setMessage("删除这张图片?")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The image is removed only after the user confirms in the dialog.
                            deleteCurrent();
                        }
                    })
                    .setNegativeButton("取消", new EmptyDialogClickListener(this)).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteCurrent() {
        // Removes the URI at the current page and records it in deleted in one step.
        deleted.add(uris.remove(viewPager.getCurrentItem()));
        if (uris.isEmpty()) {
            // Nothing is left to show, so the screen closes and returns the deleted list through
            // finish.
            finish();
        } else {
            // The adapter reports POSITION_NONE for every page, so this rebuilds the pages from
            // the shortened list.
            viewPager.getAdapter().notifyDataSetChanged();
            updateTitle();
        }
    }

    @Override
    public void finish() {
        // Every way of closing goes through finish, the back key included, so the result is always
        // RESULT_OK.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("deleted", deleted));
        super.finish();
    }
}
