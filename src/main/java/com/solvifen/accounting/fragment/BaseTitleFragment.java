/*
 * Adds a title bar to the cached layout. After the base class has bound the views and run
 * initValue, it finds the back button, title and action button, sends their clicks to this
 * fragment and calls the subclass's initState. The back button finishes the host activity, and the
 * action button calls doAction, which does nothing unless a subclass overrides it.
 */
package com.solvifen.accounting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvifen.accounting.R;

/**
 * BaseTitleFragment
 */
public abstract class BaseTitleFragment extends BaseCacheFragment implements View.OnClickListener{
    TextView actionButton;
    TextView titleView;
    ImageView backButton;

    private void initViews(){
        // Every subclass layout needs views with these three ids.
        backButton = (ImageView) findViewById(R.id.back_rl);
        titleView = (TextView) findViewById(R.id.title_tv);
        actionButton = (TextView) findViewById(R.id.action_button);
        backButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        initState();
    }
    abstract void initState();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so initValue has already run before titleView and the buttons are set.
        initViews();
    }

    void doAction(){}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_rl:
                getActivity().finish();
                break;
            case R.id.action_button:
                doAction();
                break;
        }
    }
}
