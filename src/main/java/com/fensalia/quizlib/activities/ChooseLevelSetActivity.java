/*
 * Builds one button per level set for the saved language, enabling it or greying it out from the
 * lock and completion state kept in GameProgressStorage. A tap starts the game activity with the
 * set number. onResume relabels every button with how many of the set's ten levels are completed.
 * initUI fills buttons during onCreate, and onResume reads that list, so it depends on onCreate
 * having run first. Lifecycle callbacks are forwarded to Wrapper.
 */
package com.fensalia.quizlib.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.am.wrapper.Wrapper;
import com.fensalia.quizlib.R;
import com.fensalia.quizlib.data.LevelsDataParser;
import com.fensalia.quizlib.language.LanguageSettings;
import com.fensalia.quizlib.language.LanguageSettings.Language;
import com.fensalia.quizlib.storage.GameProgressStorage;

import java.util.ArrayList;

public class ChooseLevelSetActivity extends Activity {

    /**
     * Created in the constructor, before onCreate has run, and shared by the lock check and the
     * completion counts.
     */
    private GameProgressStorage storage;
    private ArrayList<Button> buttons;
    private static final String TAG = ChooseLevelSetActivity.class.getName();
    public final static String SET_LOCKED = "isSetLocked";

    public ChooseLevelSetActivity() {
        storage = new GameProgressStorage(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_level_set_menu);
        initUI();
        Wrapper.onCreate(this);
    }

    private void initUI() {
        final Language currentLanguage = LanguageSettings.loadSavedLanguageOrDefault(ChooseLevelSetActivity.this);
        final LinearLayout layout = findViewById(R.id.levelLayout);
        final int setCount = LevelsDataParser.instance.getLevelSetCount(currentLanguage);

        final OnClickListener setButtonListener = new View.OnClickListener() {
            public void onClick(View v) {
                final Intent gameIntent = new Intent(ChooseLevelSetActivity.this, MainActivity.gameActivityClass);
                // The tag is the 1-based set number set below, boxed as Integer, so the cast
                // matches what setTag stored.
                gameIntent.putExtra("gameSetNumber", (Integer) v.getTag());
                startActivity(gameIntent);
            }
        };
        buttons = new ArrayList<Button>();
        for (int i = 0; i < setCount; i++) {
            // Set numbers start at 1: loop index 0 becomes set 1.
            final int setNumber = i + 1;
            final Button button = new Button(this);
            designButton(button);

            // A locked first set stays available until it has been completed
            if (storage.isSetLocked(setNumber, LanguageSettings.loadSavedLanguageOrDefault(ChooseLevelSetActivity.this))
                    && !(setNumber == 1 && !storage.isSetCompleted(setNumber, currentLanguage))) {
                // Example: if set 1 is locked and not completed, the button stays enabled. If set
                // 1 is locked and completed, it is disabled. A locked set 2 is always disabled.
                button.setBackgroundResource(R.drawable.menubutton_off);
                button.setEnabled(false);
            } else {
                button.setBackgroundResource(R.drawable.menubutton_on);
                button.setEnabled(true);
            }

            // The listener reads this tag, so one shared listener serves every button.
            button.setTag(setNumber);
            button.setOnClickListener(setButtonListener);
            buttons.add(button);
            layout.addView(button);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < buttons.size(); i++) {
            // Counts completed levels of set i+1 over the level indices 0 to 9. For example, 4
            // completed levels in the second set (i = 1) give the label "<level_number> 2: 4/10".
            int setCompleted = 0;
            for (int j = 0; j < 10; j++) {
                if (storage.loadLevelIsCompleted(i+1,
                        LanguageSettings.loadSavedLanguageOrDefault(ChooseLevelSetActivity.this),
                        j)) {
                    // Logs the 0-based set index i, not the level index j.
                    Log.i(TAG, "Level:" + i);
                    setCompleted++;
                }
            }
            // The labels are rebuilt on every resume, so coming back from a game shows the updated
            // counts without recreating the buttons.
            buttons.get(i).setText(getString(R.string.level_number) + " " + (i + 1) + ": " + setCompleted + "/10");
        }
        Wrapper.onResume(this);
    }

    private void designButton(final Button button) {
        // The single-argument setTextSize uses scaled pixels, so the text size follows the user's
        // font-size setting.
        button.setTextSize(30);
        button.setTextColor(Color.WHITE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wrapper.onStart(this);
    }

    @Override
    protected void onStop() {
        // Teardown callbacks notify Wrapper before super, and setup callbacks notify it after.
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
