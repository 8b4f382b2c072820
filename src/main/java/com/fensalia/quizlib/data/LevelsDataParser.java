/*
 * Parses the levels XML resource once, storing each language element's sets attribute under the
 * Language matched by its prefix attribute. It then answers which languages have data and how many
 * sets each has.
 */
package com.fensalia.quizlib.data;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.fensalia.quizlib.R;
import com.fensalia.quizlib.language.LanguageSettings.Language;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Reads res/xml/levels.xml: per language prefix, its level sets. MainActivity makes the instance.
 */
public class LevelsDataParser {

    public static LevelsDataParser instance;

    private final EnumMap<Language, Integer> setCounts = new EnumMap<Language, Integer>(Language.class);

    public LevelsDataParser(final Context context) {
        final XmlResourceParser parser = context.getResources().getXml(R.xml.levels);
        try {
            // Only start tags named language count, and a missing sets attribute stores 0. A
            // prefix matching no Language gives a null key, which EnumMap rejects, so construction
            // fails with IllegalStateException.
            while (parser.next() != XmlResourceParser.END_DOCUMENT)
                if ("language".equals(parser.getName()) && parser.getEventType() == XmlResourceParser.START_TAG)
                    setCounts.put(Language.getLanguageByPrefix(parser.getAttributeValue(null, "prefix")),
                            parser.getAttributeIntValue(null, "sets", 0));
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable level data", e);
        } finally {
            parser.close();
        }
    }

    public List<Language> getLanguages() {
        // A copy in enum declaration order, so callers cannot change the map through it.
        return new ArrayList<Language>(setCounts.keySet());
    }

    public int getLevelSetCount(final Language language) {
        final Integer count = setCounts.get(language);
        // Languages absent from the file report 0 sets.
        return count == null ? 0 : count;
    }
}
