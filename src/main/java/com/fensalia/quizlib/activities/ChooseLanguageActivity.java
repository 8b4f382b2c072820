/*
 * Shows one button per language in the layout and hides those whose tagged prefix matches no
 * language in the parsed level data. A tap saves the chosen language and returns to the main menu
 * activity. Each lifecycle callback is forwarded to Wrapper: after super on the way up, and before
 * super on the way down.
 */
package com.fensalia.quizlib.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.am.wrapper.Wrapper;
import com.fensalia.quizlib.R;
import com.fensalia.quizlib.data.LevelsDataParser;
import com.fensalia.quizlib.language.LanguageSettings;
import com.fensalia.quizlib.language.LanguageSettings.Language;

import java.util.List;

public class ChooseLanguageActivity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_language_menu);
        initUI();
        Wrapper.onCreate(this);
    }


    private void initUI() {
        // Only languages in this list keep a visible, clickable button, so the level data, not the
        // layout, decides what the user can pick.
        final List<Language> langs = LevelsDataParser.instance.getLanguages();
        final OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's tag holds a language prefix string, which is mapped to a Language
                // and saved before navigating, so the menu opened next already sees the new
                // choice.
                LanguageSettings.saveLanguage(ChooseLanguageActivity.this, Language.getLanguageByPrefix((String) view.getTag()));

                final Intent menuIntent = new Intent(ChooseLanguageActivity.this, MainActivity.mainActivityClass);
                // With CLEAR_TOP, an existing menu instance in the task is reused and every
                // activity above it, this one included, is finished, instead of a second menu
                // being stacked on top.
                menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(menuIntent);
            }
        };

        // Buttons for languages without level data are hidden
        final LinearLayout langLayout = findViewById(R.id.languageLayout);
        for (int i = 0; i < langLayout.getChildCount(); i++) {
            // Every child of the layout is cast to Button and its tag to String, so any other
            // child type or tag type would throw at runtime.
            final Button langButton = (Button) langLayout.getChildAt(i);
            if (langs.contains(Language.getLanguageByPrefix((String) langButton.getTag())))
                langButton.setOnClickListener(listener);
            else
                langButton.setVisibility(View.GONE);
        }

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
        // Teardown callbacks notify Wrapper before super, the reverse of the setup order.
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
