package io.github.kbiakov.codeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import io.github.kbiakov.codeview.adapters.Options;

/**
 * Stand-in for CodeView-Android (published on JitPack only, which this machine does not reach):
 * shows the options' code as plain text, without highlighting.
 */
public class CodeView extends TextView {

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(Options options) {
        setText(options.code);
    }
}
