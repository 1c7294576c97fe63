/*
 * Cuts an EditText's text back to a limit chosen by the subclass and reports the length after each
 * change. Register it as the field's TextWatcher: afterTextChanged trims any overflow, moves the
 * cursor to the end, then calls onLengthChanged.
 */
package com.pritetra.lib_base.base_utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText at most getLimitedLength() characters long and reports the length after each
 * change.
 */
public abstract class TextWatcherForLimitLength implements TextWatcher {

    private final EditText editText;

    public TextWatcherForLimitLength(EditText editText) {
        this.editText = editText;
    }

    public abstract int getLimitedLength();

    public abstract void onLengthChanged(int length);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int limit = getLimitedLength();
        if (s.length() > limit) {
            // Deleting here runs the watcher again, and that pass finds the text within the limit.
            // With limit 10 and a paste making 14 characters, characters 10 to 13 are removed.
            s.delete(limit, s.length());
            editText.setSelection(s.length());
        }
        onLengthChanged(s.length());
    }
}
