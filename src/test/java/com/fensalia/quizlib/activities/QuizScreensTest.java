/*
 * Drives the screens under Robolectric. Each test gets its own set-up main menu, clicks a button,
 * checks which activity the click started, and builds that activity from the same intent. The
 * tests cover the menu buttons, the saved language pick and its return to the menu, the default
 * language, and how saved progress becomes level set labels and enabled buttons.
 */
package com.fensalia.quizlib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fensalia.quizlib.R;
import com.fensalia.quizlib.language.LanguageSettings;
import com.fensalia.quizlib.language.LanguageSettings.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizScreensTest {

    /**
     * JUnit makes a new test instance per test method, so each test starts from its own menu.
     */
    private final MainActivity menu = Robolectric.setupActivity(MainActivity.class);

    // Clicks the button and returns the screen that the activity started.
    private Intent click(final Activity activity, final View button) {
        button.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private <T extends Activity> T open(final Class<T> chooser, final int button) {
        final Intent intent = click(menu, menu.findViewById(button));
        // Fails early if the button starts a different screen than expected.
        assertEquals(chooser.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(chooser, intent).setup().get();
    }

    @Test
    public void mainMenuOpensBothChoosers() {
        open(ChooseLevelSetActivity.class, R.id.levelSetButton);
        open(ChooseLanguageActivity.class, R.id.languageButton);
    }

    @Test
    public void languagePickIsSavedAndLanguagesWithoutDataAreHidden() {
        final ChooseLanguageActivity activity = open(ChooseLanguageActivity.class, R.id.languageButton);
        final View languages = activity.findViewById(R.id.languageLayout);
        assertEquals(View.GONE, languages.findViewWithTag("fr").getVisibility());

        final Intent next = click(activity, languages.findViewWithTag("de"));
        assertEquals(Language.GERMAN, LanguageSettings.loadSavedLanguageOrDefault(activity));
        assertEquals(MainActivity.mainActivityClass.getName(), next.getComponent().getClassName());
        // Comparing the whole flag value means CLEAR_TOP must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void englishIsTheDefaultAndAnUnknownPrefixHasNoLanguage() {
        assertEquals(Language.ENGLISH, LanguageSettings.loadSavedLanguageOrDefault(menu));
        assertNull(Language.getLanguageByPrefix("xx"));
    }

    @Test
    public void setsShowProgressAndAnOpenSetStartsTheGame() {
        // Gives the click on an open set a known class to check the started intent against.
        MainActivity.gameActivityClass = Activity.class;
        LanguageSettings.saveLanguage(menu, Language.ENGLISH);
        // As the game screen records it: all of set 1, four levels of set 2.
        for (int level = 0; level < 10; level++)
            menu.getSharedPreferences("gameProgress", 0).edit()
                    .putBoolean("en_1_" + level, true).putBoolean("en_2_" + level, level < 4).commit();
        final LinearLayout sets = open(ChooseLevelSetActivity.class, R.id.levelSetButton).findViewById(R.id.levelLayout);

        // Three buttons, so the level data must list three English sets.
        assertEquals(3, sets.getChildCount());
        final String[] labels = {"Level 1: 10/10", "Level 2: 4/10", "Level 3: 0/10"};
        // Set 1 is disabled because set 0 is never complete. Set 2 is open because all ten levels
        // of set 1 are saved. Set 3 is disabled because set 2 has only 4 of 10. So only index 1 is
        // enabled.
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((Button) sets.getChildAt(i)).getText().toString());
            assertEquals(i == 1, sets.getChildAt(i).isEnabled());
        }
        // The buttons' context is the chooser activity, whose started intents hold the game
        // launch.
        final Intent game = click((Activity) sets.getContext(), sets.getChildAt(1));
        assertEquals(Activity.class.getName(), game.getComponent().getClassName());
        assertEquals(2, game.getIntExtra("gameSetNumber", 0));
    }
}
