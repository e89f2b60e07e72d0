package dialogs;

import android.app.Dialog;

import java.text.DecimalFormat;

/**
 * The views of the file-details dialog and the dialog itself.
 */
public final class AlertDialogHolder {
    public final int kind;
    public Object nameText;
    public Object sizeText;
    public Object dateText;
    public Object resolutionText;
    public Object pathText;
    public Object orientationText;
    public Object closeButton;
    public Dialog dialog;

    public AlertDialogHolder(int kind) {
        this.kind = kind;
    }

    /** A byte count in B, KB, MB or GB, such as "1.5 MB". */
    public static String formatSize(long size) {
        // Zero and negative sizes both read "0 B", which also keeps log10 away from zero.
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The power of 1024 below size, capped at TB; 1,572,864 gives 2, so "1.5 MB".
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
