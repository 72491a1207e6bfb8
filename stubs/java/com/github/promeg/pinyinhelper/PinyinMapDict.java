// Stand-in for TinyPinyin's PinyinMapDict (com.github.promeg.pinyinhelper), which Maven Central does
// not serve. A user dictionary: each word maps to one upper-case syllable per character.
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {

    public abstract Map<String, String[]> mapping();
}
