package com.solvifen.accounting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvifen.accounting.R;

/**
 * activity的基类，仅带头部
 */
public abstract class BaseTitleActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    TextView titleView;
    TextView rightButton;

    /**
     * The layout from getContentView must contain back, tv_title and tv_right.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightButton = (TextView) findViewById(R.id.tv_right);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    abstract void initTitle();

    abstract int getContentView();

    abstract void initValue();

    abstract void initViewById();

    /**
     * Hook for the right title button; does nothing by default.
     */
    void onTitleRightClick() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                onTitleRightClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: set the layout, find the title views, bind the subclass views, initValue,
        // then initTitle. The title is set last so it can depend on values loaded in initValue.
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initViews();
        initViewById();
        initValue();
        initTitle();
    }
}
