// Stand-in for the tablet platform app's backbone provider: one in-memory row per key (key, value, origin, update_timestamp).
package standin;

import static com.welvavex.ttm.backbone.api.internal.ConstantsKt.JSON_PATH;
import static com.welvavex.ttm.backbone.api.internal.ConstantsKt.KEY;
import static com.welvavex.ttm.backbone.api.internal.ConstantsKt.ORIGIN;
import static com.welvavex.ttm.backbone.api.internal.ConstantsKt.UPDATE_TIMESTAMP;
import static com.welvavex.ttm.backbone.api.internal.ConstantsKt.VALUE;
import static com.welvavex.ttm.backbone.api.internal.ConstantsKt.getJSON_URI;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.welvavex.ttm.backbone.api.internal.UriExtKt;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowSystem;

/**
 * Rows are addressed by {@code JSON_URI.with(key)}; insert replaces the value, update writes each
 * pair at its path inside the key's JSON object, delete removes the row. Every write stamps
 * update_timestamp (epoch ms of Android's clock as Robolectric runs it, strictly rising) and
 * notifies the key's URI.
 */
public class BackboneProvider extends ContentProvider {
    private final Map<String, Object[]> rows = new HashMap<>();
    private long lastStamp;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{KEY, VALUE, ORIGIN, UPDATE_TIMESTAMP};
        MatrixCursor cursor = new MatrixCursor(columns);
        Object[] row = rows.get(keyOf(uri));
        if (row != null) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : columns) builder.add(row[columnIndex(column)]);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        store(keyOf(uri), values.getAsString(VALUE));
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String key = keyOf(uri);
        synchronized (this) {
            Object[] row = rows.get(key);
            try {
                JSONObject json = new JSONObject(row != null ? (String) row[1] : "{}");
                for (String path : values.keySet()) json.put(path, values.getAsString(path));
                store(key, json.toString());
            } catch (JSONException e) {
                throw new IllegalArgumentException("Value under " + key + " is not a JSON object", e);
            }
        }
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String key = keyOf(uri);
        synchronized (this) {
            if (rows.remove(key) == null) return 0;
        }
        notifyChange(key);
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private void store(String key, String value) {
        synchronized (this) {
            lastStamp = Math.max(ShadowSystem.currentTimeMillis(), lastStamp + 1);
            rows.put(key, new Object[]{key, value, getCallingPackage(), lastStamp});
        }
        notifyChange(key);
    }

    // The key is the whole path after JSON_PATH; it holds slashes of its own.
    private static String keyOf(Uri uri) {
        return uri.getPath().substring(JSON_PATH.length());
    }

    private void notifyChange(String key) {
        getContext().getContentResolver().notifyChange(UriExtKt.with(getJSON_URI(), key), null);
    }

    private static int columnIndex(String column) {
        switch (column) {
            case KEY: return 0;
            case VALUE: return 1;
            case ORIGIN: return 2;
            case UPDATE_TIMESTAMP: return 3;
            default: throw new IllegalArgumentException("Unknown column " + column);
        }
    }
}
