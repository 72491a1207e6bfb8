// Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper), which Maven Central does not
// serve. The readings come from pinyin4j (com.belerweb:pinyin4j): upper case, no tone marks, "V"
// for ü. Words of the dictionaries given to init are matched first, longest word first; every
// other Chinese character takes its first pinyin4j reading and any other character stays as it is.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile Map<String, String[]> words = new HashMap<>();
    private static volatile int maxWordLength = 0;

    private Pinyin() {
    }

    /** Takes the dictionaries of the config; a later call replaces them. */
    public static void init(Config config) {
        Map<String, String[]> all = new HashMap<>();
        int max = 0;
        if (config != null) {
            for (PinyinMapDict dict : config.dicts) {
                Map<String, String[]> mapping = dict.mapping();
                if (mapping == null) {
                    continue;
                }
                for (Map.Entry<String, String[]> entry : mapping.entrySet()) {
                    if (entry.getKey() != null && entry.getKey().length() > 0 && entry.getValue() != null) {
                        all.put(entry.getKey(), entry.getValue());
                        max = Math.max(max, entry.getKey().length());
                    }
                }
            }
        }
        words = all;
        maxWordLength = max;
    }

    public static Config newConfig() {
        return new Config();
    }

    /** The pinyin of every character of str, joined by separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        Map<String, String[]> dict = words;
        int max = maxWordLength;
        List<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < str.length()) {
            String[] matched = null;
            int matchedLength = 0;
            for (int len = Math.min(max, str.length() - i); len >= 2; len--) {
                String[] syllables = dict.get(str.substring(i, i + len));
                if (syllables != null) {
                    matched = syllables;
                    matchedLength = len;
                    break;
                }
            }
            if (matched != null) {
                for (String syllable : matched) {
                    tokens.add(syllable);
                }
                i += matchedLength;
            } else {
                String single = str.substring(i, i + 1);
                String[] mappedSingle = dict.get(single);
                tokens.add(mappedSingle != null && mappedSingle.length > 0 ? mappedSingle[0] : toPinyin(str.charAt(i)));
                i++;
            }
        }
        StringBuilder result = new StringBuilder();
        for (int t = 0; t < tokens.size(); t++) {
            if (t > 0 && separator != null) {
                result.append(separator);
            }
            result.append(tokens.get(t));
        }
        return result.toString();
    }

    /**
     * TinyPinyin offers the one-character conversion, and an isChinese check, as public methods;
     * here it is private and only serves the string form.
     */
    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return String.valueOf(c);
    }

    public static final class Config {

        private final List<PinyinMapDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinMapDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
