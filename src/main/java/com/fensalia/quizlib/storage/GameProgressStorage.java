package com.fensalia.quizlib.storage;

import android.content.Context;

import com.fensalia.quizlib.language.LanguageSettings.Language;

/**
 * Progress that the game screen records in the SharedPreferences "gameProgress": true under
 * "prefix_set_level" for each completed level; sets from 1, levels 0 to 9.
 */
public class GameProgressStorage {

    private final Context context;

    public GameProgressStorage(final Context context) {
        this.context = context;
    }

    public boolean loadLevelIsCompleted(final int set, final Language language, final int level) {
        return context.getSharedPreferences("gameProgress", Context.MODE_PRIVATE)
                .getBoolean(language.prefix + "_" + set + "_" + level, false);
    }

    public boolean isSetCompleted(final int set, final Language language) {
        for (int level = 0; level < 10; level++)
            if (!loadLevelIsCompleted(set, language, level))
                return false;
        return true;
    }

    // Set 1 has no set before it, so it counts as locked.
    public boolean isSetLocked(final int set, final Language language) {
        return !isSetCompleted(set - 1, language);
    }
}
