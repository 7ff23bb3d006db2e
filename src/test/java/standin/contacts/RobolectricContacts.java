/*
 * Stand-in, not the real thing: the phone's contacts (the system's provider of the "com.android.contacts"
 * authority), which Robolectric's host has not. It keeps the phone numbers inserted (a name and a number each, one
 * contact apiece) and answers from them what a contacts picker and a caller's lookup ask: a contact by its id, the
 * numbers of a contact, and the contacts whose number matches a looked-up one.
 */
package standin.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;
import java.util.ArrayList;
import java.util.List;

public final class RobolectricContacts extends ContentProvider {
  final List<ContentValues> phones = new ArrayList<>();

  @Override public boolean onCreate() {
    return true;
  }

  /** A number inserted (Phone's DISPLAY_NAME and NUMBER) is a new contact; the answer is the contact's URI. */
  @Override public synchronized Uri insert(Uri uri, ContentValues values) {
    ContentValues row = new ContentValues(values);
    row.put(Phone._ID, phones.size() + 1);
    row.put(Phone.CONTACT_ID, phones.size() + 1);
    phones.add(row);
    return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, phones.size());
  }

  /**
   * {@code contacts/ID} is that contact, {@code phone_lookup/NUMBER} the contacts with a matching number, the
   * numbers ({@code data/phones}) those of the contact in the selection's argument, or all of them.
   */
  @Override public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    String[] columns = projection != null ? projection : new String[] {Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};
    MatrixCursor cursor = new MatrixCursor(columns);
    for (ContentValues row : phones) {
      boolean match = uri.getPath().startsWith("/phone_lookup/") ? PhoneNumberUtils.compare(uri.getLastPathSegment(), row.getAsString(Phone.NUMBER))
          : uri.getPath().startsWith("/contacts/") ? uri.getLastPathSegment().equals(row.getAsString(Phone.CONTACT_ID))
          : args == null || args[0].equals(row.getAsString(Phone.CONTACT_ID));
      if (match) {
        Object[] values = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
          values[i] = row.get(columns[i]);
        }
        cursor.addRow(values);
      }
    }
    return cursor;
  }

  @Override public String getType(Uri uri) {
    return null;
  }

  @Override public int delete(Uri uri, String selection, String[] args) {
    return 0;
  }

  @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
    return 0;
  }
}
