/*
 * Defines the three game languages with their prefixes, and stores the user's pick as its prefix
 * in private SharedPreferences, turning it back into a Language on load.
 */
package com.fensalia.quizlib.language;

import android.content.Context;

/**
 * The game's languages and the user's saved pick.
 */
public class LanguageSettings {

    private static final String PREFS = "languageSettings";
    private static final String KEY = "language";

    public enum Language {
        ENGLISH("en"), GERMAN("de"), FRENCH("fr");

        // The String tag of the language's button, and its key in saved data.
        public final String prefix;

        Language(final String prefix) {
            this.prefix = prefix;
        }

        public static Language getLanguageByPrefix(final String prefix) {
            for (Language language : values())
                if (language.prefix.equals(prefix))
                    return language;
            // Reached for any unknown or null prefix, such as "xx".
            return null;
        }
    }

    public static void saveLanguage(final Context context, final Language language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language.prefix).apply();
    }

    public static Language loadSavedLanguageOrDefault(final Context context) {
        // With nothing saved, the default prefix maps to ENGLISH; a saved prefix matching no
        // language gives null.
        return Language.getLanguageByPrefix(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY, Language.ENGLISH.prefix));
    }
}
