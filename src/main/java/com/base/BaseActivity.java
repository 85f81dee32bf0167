/*
 * Screens built on this class get their view from getContentView in onCreate, then initView runs
 * before initData, so initData can use views found in initView. One main-looper handler carries
 * runDelayed work and is cleared in onDestroy. startForResult keeps a single pending listener,
 * which onActivityResult hands the result to once.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Base screen: sets the content view that the subclass builds, then runs initView and initData.
 * Also registers click views, posts delayed work and dispatches activity results to a listener.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    public interface OnResultListener {
        void onResult(int resultCode, Intent data);
    }

    /**
     * Bound to the main looper, so delayed runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnResultListener resultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass builds the view here, before any view lookup in initView.
        setContentView(getContentView());
        initView();
        initData();
    }

    protected abstract View getContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View view) {
    }

    public Activity getActivity() {
        return this;
    }

    public void setOnClickViews(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void startForResult(Class<? extends Activity> clazz, OnResultListener listener) {
        resultListener = listener;
        // Only one listener is kept, so a second call before the result arrives replaces the
        // first. Every launch shares request code 1024.
        startActivityForResult(new Intent(this, clazz), 1024);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultListener != null) {
            OnResultListener listener = resultListener;
            // Cleared before the call, so a listener that starts another launch inside onResult
            // keeps its new listener instead of having it wiped afterwards.
            resultListener = null;
            listener.onResult(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending runnable, so runDelayed work never runs against a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public abstract void showKeyboard(View view);

    public abstract void hideKeyboard(View view);

    public abstract void toggleSoftInput(View view);
}
