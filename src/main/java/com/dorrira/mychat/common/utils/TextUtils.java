package com.dorrira.mychat.common.utils;

/**
 * Texts of the chat as the screens show them. Not android.text.TextUtils, which callers here name
 * in full.
 */
public class TextUtils {
}
