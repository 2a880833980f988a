/*
 * Shows one advert as a full-size clickable image and opens it in WebViewActivity when tapped.
 * newInstance stores the AdvertBO in the fragment arguments and onCreate reads it back;
 * onCreateView and onClick both use that copy.
 */
package com.solvifen.accounting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravilor.core.util.ImageLoaderUtil;
import com.solvifen.accounting.activity.WebViewActivity;
import com.solvifen.accounting.model.AdvertBO;

/**
 * 广告页
 */
public class AdvertFragment extends BaseFragment implements View.OnClickListener {

    private AdvertBO advert;

    public static AdvertFragment newInstance(AdvertBO advert) {
        AdvertFragment fragment = new AdvertFragment();
        Bundle args = new Bundle();
        // Keeping the advert in the arguments bundle lets it come back when the system recreates
        // the fragment, which a constructor field would not.
        args.putParcelable("advert", advert);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            advert = getArguments().getParcelable("advert");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to fill both dimensions, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        imageView.setOnClickListener(this);
        ImageLoaderUtil.loadImage(advert.getImageUrl(), imageView);
        return imageView;
    }

    @Override
    public void onClick(View v) {
        //打开广告网页
        Intent intent = new Intent(context, WebViewActivity.class);
        // Passes the same Parcelable under the "advert" key for WebViewActivity to read.
        intent.putExtra("advert", advert);
        startActivity(intent);
    }
}
