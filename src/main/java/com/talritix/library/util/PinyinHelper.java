/*
 * Converts text to toneless lowercase Hanyu Pinyin with pinyin4j, one char at a time, through a
 * lazily created shared instance. Chars that pinyin4j gives no reading for are copied through
 * unchanged, and the readings are joined with no separator.
 */
package com.talritix.library.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、不带声调），非汉字原样保留
 */
public class PinyinHelper {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PinyinHelper instance;

    private final HanyuPinyinOutputFormat format;

    private PinyinHelper() {
        format = new HanyuPinyinOutputFormat();
        // The format is set once here and only read afterwards; WITH_V writes ü as v.
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinHelper getInstance() {
        if (instance == null) {
            synchronized (PinyinHelper.class) {
                if (instance == null) {
                    instance = new PinyinHelper();
                }
            }
        }
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                // Returns null for chars that are not Chinese characters, which sends them to the
                // copy-through branch.
                pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (pinyins != null && pinyins.length > 0) {
                // A char with several readings uses the first one returned.
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getPinyin(String text) {
        return toPinyin(text);
    }
}
