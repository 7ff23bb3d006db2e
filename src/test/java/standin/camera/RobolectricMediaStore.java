/*
 * Stand-in, not the real thing: the phone's media store (the system's provider of the "media" authority),
 * which Robolectric's host has not. It keeps the rows inserted into any of its collections and each row's
 * file, so a picture saved through MediaStore can be found and read back as a gallery would. A row's file is
 * opened through Robolectric's content resolver streams (its file descriptors can't be closed on Java 17).
 */
package standin.camera;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;

public final class RobolectricMediaStore extends ContentProvider {
  final Map<Long, ContentValues> rows = new LinkedHashMap<>();
  File files;

  @Override public boolean onCreate() {
    files = new File(getContext().getCacheDir(), "media-store");
    return files.mkdirs() || files.isDirectory();
  }

  @Override public synchronized Uri insert(Uri uri, ContentValues values) {
    long id = rows.size() + 1;
    ContentValues row = new ContentValues(values);
    row.put(BaseColumns._ID, id);
    rows.put(id, row);
    Uri item = ContentUris.withAppendedId(uri, id);
    File file = new File(files, String.valueOf(id));
    ShadowContentResolver resolver = Shadow.extract(getContext().getContentResolver());
    resolver.registerOutputStreamSupplier(item, () -> open(() -> new FileOutputStream(file)));
    resolver.registerInputStreamSupplier(item, () -> open(() -> new FileInputStream(file)));
    return item;
  }

  @Override public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
    ContentValues row = rows.get(ContentUris.parseId(uri));
    if (row == null) {
      return 0;
    }
    row.putAll(values);
    return 1;
  }

  @Override public synchronized int delete(Uri uri, String selection, String[] args) {
    long id = ContentUris.parseId(uri);
    new File(files, String.valueOf(id)).delete();
    return rows.remove(id) == null ? 0 : 1;
  }

  /** A row of a collection's URI ends in its id; the collection's own URI lists every row. */
  @Override public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    List<ContentValues> found = new ArrayList<>();
    String last = uri.getLastPathSegment();
    if (last != null && last.matches("\\d+")) {
      ContentValues row = rows.get(Long.parseLong(last));
      if (row != null) {
        found.add(row);
      }
    } else {
      found.addAll(rows.values());
    }
    String[] columns = projection != null ? projection
        : new String[] {BaseColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.IS_PENDING};
    MatrixCursor cursor = new MatrixCursor(columns);
    for (ContentValues row : found) {
      Object[] values = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) {
        values[i] = row.get(columns[i]);
      }
      cursor.addRow(values);
    }
    return cursor;
  }

  /** A row's type is its MIME type; a collection's names its kind (images: vnd.android.cursor.dir/image). */
  @Override public synchronized String getType(Uri uri) {
    String last = uri.getLastPathSegment();
    if (last != null && last.matches("\\d+")) {
      ContentValues row = rows.get(Long.parseLong(last));
      return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }
    List<String> path = uri.getPathSegments();
    return path.size() < 2 ? null : ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + path.get(1).replaceAll("s$", "");
  }

  interface Opener<T> {
    T open() throws IOException;
  }

  static <T> T open(Opener<T> opener) {
    try {
      return opener.open();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
