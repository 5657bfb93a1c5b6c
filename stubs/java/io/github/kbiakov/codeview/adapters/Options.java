package io.github.kbiakov.codeview.adapters;

import android.content.Context;

/**
 * Stand-in for CodeView-Android's options (see io.github.kbiakov.codeview.CodeView): the code and
 * its language.
 */
public class Options {

    public String code = "";
    public String language = "";

    public Options withCode(String code) {
        this.code = code;
        return this;
    }

    public Options withLanguage(String language) {
        this.language = language;
        return this;
    }

    public static class Default {

        public static Options get(Context context) {
            return new Options();
        }
    }
}
