/*
 * Attaches a TextWatcher that, after each edit, removes characters until the weighted length is
 * within max, then refreshes the "length/max" counter. onTextChanged records where the latest
 * insertion landed, so afterTextChanged can cut the new text first and fall back to trimming the
 * tail.
 */
package com.pritetra.lib_base.base_utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Limits an EditText to max characters and keeps a "length/max" counter in a TextView.
 */
public class EditTextCharacterLimitUtilsPach {

    /**
     * @param countWideAsTwo when true a character outside Latin-1 (e.g. CJK) counts twice.
     */
    public static void controlEdit(final EditText editText, final TextView counter, final int max, final boolean countWideAsTwo) {
        editText.addTextChangedListener(new TextWatcher() {
            private int insStart;
            private int insEnd;
            private boolean trimming;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                insStart = start;
                insEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each delete below calls this watcher again; only the outer call trims.
                if (trimming) {
                    return;
                }
                trimming = true;
                int from = insStart;
                int end = Math.min(insEnd, s.length());
                // Removes characters backward from the end of the insertion, so text that was
                // already there survives. For example, with max 5, pasting "xyz" after the "a" of
                // "abc" gives "axyzbc"; the loop drops "z", leaving "axybc".
                while (length(s, countWideAsTwo) > max && end > from) {
                    s.delete(end - 1, end);
                    end--;
                }
                // If cutting the insertion is not enough, characters come off the end of the text.
                while (length(s, countWideAsTwo) > max && s.length() > 0) {
                    s.delete(s.length() - 1, s.length());
                }
                trimming = false;
                if (counter != null) {
                    counter.setText(length(s, countWideAsTwo) + "/" + max);
                }
            }
        });
        if (counter != null) {
            // Shows the count for text already in the field, since the watcher only runs on later
            // edits.
            counter.setText(length(editText.getText(), countWideAsTwo) + "/" + max);
        }
    }

    private static int length(CharSequence s, boolean countWideAsTwo) {
        if (s == null) return 0;
        if (!countWideAsTwo) return s.length();
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            // A char above 0xff weighs 2, so "ab中" counts 4.
            n += s.charAt(i) > 0xff ? 2 : 1;
        }
        return n;
    }
}
