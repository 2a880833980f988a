/*
 * A ScrollView that, at its top or bottom edge, drags its first child by two thirds of each finger
 * movement and animates it back when the gesture ends. onTouchEvent passes each event to
 * handleTouch before the normal scroll handling. handleTouch saves the child's resting bounds in
 * originalRect at the start of an edge drag. resetPosition lays the child out at those bounds
 * again and clears the per-gesture flags. When a downward drag moves the child's top below half
 * this view's height, the drag is reset and the registered BounceCallback runs.
 */
package com.solvifen.accounting.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
    private int lastY;
    private View contentView;
    /**
     * Child bounds from before the drag. An empty rect means the child is at rest, so up and
     * cancel events only reset when it is non-empty.
     */
    private Rect originalRect = new Rect();
    private boolean isFirstMove = true;
    private boolean callbackFired;
    private BounceCallback callBack;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
        }
    }

    private void resetPosition() {
        // 开启动画
        TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        anim.setDuration(200);
        anim.setFillAfter(true);
        contentView.startAnimation(anim);

        // 设置回到正常的布局位置
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Emptying the rect marks the child as at rest, so the next edge drag records fresh
        // bounds.
        originalRect.setEmpty();

        isFirstMove = true;
        callbackFired = false;
    }

    private void handleTouch(MotionEvent ev) {
        int action = ev.getAction();
        int y = (int) ev.getY();

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!originalRect.isEmpty()) {
                    resetPosition();
                }
                // the next gesture starts with a fresh first move, even if this one never reached an edge
                isFirstMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - lastY;
                // the first move after a reset only records the position
                int translateY = 0;
                if (isFirstMove) {
                    isFirstMove = false;
                } else {
                    translateY = deltaY;
                }

                lastY = y;

                // The child is dragged only while the scroll position sits exactly at the top or
                // the bottom.
                if (isNeedMove()) {
                    // The resting bounds are saved once per drag, before the first shift is
                    // applied.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }

                    // The shift is two thirds of the finger step, truncated by integer division.
                    // For example, a 10 px step moves the child 6 px (20 / 3), and a -10 px step
                    // moves it -6 px.
                    contentView.layout(contentView.getLeft(), contentView.getTop() + translateY * 2 / 3, contentView.getRight(), contentView.getBottom() + translateY * 2 / 3);

                    if (shouldCallBack(translateY)) {
                        if (callBack != null && !callbackFired) {
                            callbackFired = true;
                            // The child is put back before the callback runs, so the callback sees
                            // it at rest.
                            resetPosition();
                            callBack.callback();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * True only for a downward step whose result leaves the child's top below the middle. For
     * example, a top of 410 in an 800 px view passes, because 410 > 400.
     */
    private boolean shouldCallBack(int translateY) {
        if (translateY > 0) {
            if (contentView.getTop() > getHeight() / 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bottom scroll position is the child's measured height minus this view's height. If the
     * child is shorter than this view, that offset is negative and only a scrollY of 0 matches.
     */
    public boolean isNeedMove() {
        int offset = contentView.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY == offset;
    }

    @Override
    protected void onFinishInflate() {
        // Only the first child is dragged. With no children, contentView stays null and
        // onTouchEvent skips the bounce handling.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView != null) {
            handleTouch(ev);
        }

        // The normal scrolling still runs for every event, whether or not the child was dragged.
        return super.onTouchEvent(ev);
    }

    public void setCallBack(BounceCallback callBack) {
        this.callBack = callBack;
    }
}
