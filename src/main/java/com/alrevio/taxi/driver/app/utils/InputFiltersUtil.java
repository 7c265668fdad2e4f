/*
 * Supplies shared InputFilter instances for EditText fields. Each one returns null to accept an
 * insertion unchanged, or returns a replacement string.
 */
package com.alrevio.taxi.driver.app.utils;

import android.text.InputFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description EditText输入过滤器
 */
public class InputFiltersUtil {
    //限制不可以输入空格
    public static InputFilter SPACE_AVOID = (source, i, i1, spanned, i2, i3) -> {
        // Only an insertion that is exactly one space is dropped, so pasted "a b" still passes.
        if (source.toString().equals(" ")) return "";
        return null;
    };

    //限制不可以输入换行
    public static InputFilter LINE_FEED_AVOID = (charSequence, start, end, spanned, dstart, dend) -> {
        if (charSequence.toString().contentEquals("\n")) {
            return "";
        }
        return null;
    };

    //限制只可以输入汉字
    public static InputFilter CHINESE_AVOID = (source, start, end, dest, dstart, dend) -> {
        Pattern p = Pattern.compile("[^\\u4E00-\\u9FA5·]");
        // Every char outside U+4E00 to U+9FA5 and the middle dot is stripped, so "张a·三" becomes
        // "张·三".
        Matcher m = p.matcher(source.toString());
        return m.replaceAll("").trim();
    };
}
