/*
 * Shows the main menu, creates the shared level data once, and wires its two buttons to start the
 * level set and language chooser screens. Each lifecycle callback is also forwarded to Wrapper.
 * For create, start, resume and configuration change this happens after the framework call; for
 * pause, stop, destroy and back press it happens before. The two static class fields let an app
 * substitute its own menu and game screens.
 */
package com.fensalia.quizlib.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.am.wrapper.Wrapper;
import com.fensalia.quizlib.R;
import com.fensalia.quizlib.data.LevelsDataParser;

/**
 * The main menu: opens the level set and language choosers.
 */
public class MainActivity extends Activity {

    // A quiz app may point this at its own subclass, and hands in its game screen.
    public static Class<? extends Activity> mainActivityClass = MainActivity.class;
    /**
     * Null until the app assigns it; the level set chooser starts this class for an open set, as
     * the test shows after setting it to Activity.
     */
    public static Class<? extends Activity> gameActivityClass;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        // Built only when absent, so a recreated menu does not parse again and every screen shares
        // the one static instance.
        if (LevelsDataParser.instance == null)
            LevelsDataParser.instance = new LevelsDataParser(this);
        findViewById(R.id.levelSetButton).setOnClickListener(opener(ChooseLevelSetActivity.class));
        findViewById(R.id.languageButton).setOnClickListener(opener(ChooseLanguageActivity.class));
        Wrapper.onCreate(this);
    }

    /**
     * Each listener keeps its target class and starts it from this menu with a plain Intent.
     */
    private OnClickListener opener(final Class<? extends Activity> activityClass) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, activityClass));
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wrapper.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Wrapper.onResume(this);
    }

    @Override
    protected void onStop() {
        Wrapper.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Wrapper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Wrapper.onPause(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Wrapper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Wrapper.onConfigurationChanged(this, newConfig);
    }
}
