/*
 * Reads, clears and sets the system clipboard through the ClipboardManager of the application
 * context. Only plain text is written, and only the text of the first clip item is read.
 */
package cn.wandersnail.commons.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

/**
 * @描述: 剪切板工具
 */
public class ClipBoardUtil {
    public ClipBoardUtil() {
    }

    public static String getContent(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns "" when there is no primary clip or it has no items. Otherwise it converts the
        // first item's text with String.valueOf and returns that string, or "" when the string is
        // empty.
        return !cmb.hasPrimaryClip() || cmb.getPrimaryClip().getItemCount() <= 0 ? "" : !TextUtils.isEmpty(String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText())) ? String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText()) : "";
    }

    public static void clear(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // requireNonNull throws when there is no primary clip. The catch then only prints the
            // stack trace, and the clipboard is left untouched.
            ClipData cd = Objects.requireNonNull(cmb.getPrimaryClip());
            cmb.setPrimaryClip(cd);
            // The existing clip is set back first, then replaced with an empty plain-text clip
            // that has an empty label.
            cmb.setPrimaryClip(ClipData.newPlainText("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyToClip(Context context, String label, String copyString) {
        ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, copyString);
        clipboard.setPrimaryClip(clip);
    }
}
