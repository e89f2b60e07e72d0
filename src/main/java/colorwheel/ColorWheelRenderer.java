package colorwheel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.net.URISyntaxException;

/**
 * Holds the fields of the last push message, for the notification that shows it; getPath
 * resolves a Uri to a file path.
 */
public final class ColorWheelRenderer {
    /**
     * Shared statics that each push message overwrites; a notification shows whatever is set when
     * it is posted.
     */
    public static String title;
    public static String content;
    public static String imageUrl;
    public static String iconUrl;
    public static String gameUrl;

    /**
     * The file path behind a file, document (also inside a granted tree) or media Uri; the Uri's
     * own path when none is known.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // Ids look like "primary:DCIM/a.jpg". The limit of 2 keeps any later colons inside the
            // path part.
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // The _data column may be missing or null; then the Uri's own path is returned.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // Provider errors are only logged, and the method falls through to the Uri's own
                // path.
                e.printStackTrace();
            }
        }
        return uri.getPath();
    }
}
