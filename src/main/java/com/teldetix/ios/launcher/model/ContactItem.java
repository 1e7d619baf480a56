/*
 * Copies one row of a ContactsContract.Contacts cursor, namely id, name, thumbnail URI, lookup
 * key, the lookup URI built from them and a has-phone flag. Phone numbers are queried from
 * ContactsContract.Data only when first requested, and then kept.
 */
package com.teldetix.ios.launcher.model;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.home.base.BaseApplication;

import java.util.ArrayList;

public class ContactItem {

    private int id;
    private String displayName = "";
    private String thumbnailUri;
    private Uri uri = null;
    private String lookupKey;
    private boolean hasPhoneNumber = false;
    private ArrayList<String> phoneNumbers = new ArrayList<>();

    /**
     * Reads only the current row; the cursor must contain these columns and is neither moved nor
     * closed.
     */
    public ContactItem(Cursor cursor){
        id = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        thumbnailUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
        lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));

        uri = ContactsContract.Contacts.getLookupUri(id, lookupKey);
        hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0;

    }

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        // Gives "N" when the name is null or empty.
        return TextUtils.isEmpty(displayName) ? "N" : displayName;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean hasPhoneNumber(){
        return hasPhoneNumber;
    }

    public ArrayList<String> getPhoneNumbers(){
        // Without a lookup URI no query runs and the empty list is returned.
        if (uri == null) {
            return phoneNumbers;
        }
        // The query runs only while the list is empty, so a contact with no numbers is queried
        // again on each call.
        if (phoneNumbers.isEmpty()) {
            String DataColumn = ContactsContract.CommonDataKinds.Phone.NUMBER;
            String MIMEColumn = ContactsContract.Data.MIMETYPE;

            String[] PROJECTION_NUMBER = new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER};
            String MIME = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            // Matches phone rows of this contact: the lookup key is bound as a parameter, and the
            // MIME type is a framework constant.
            String DATA_ID_SELECTION_WHERE = ContactsContract.Data.LOOKUP_KEY + " = ? AND " + MIMEColumn + " = '" + MIME + "'";
            String[] DATA_ID_SELECTION_WHERE_PARAMS = new String[] {lookupKey};

            Cursor cursor = BaseApplication.get().getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI, PROJECTION_NUMBER, DATA_ID_SELECTION_WHERE, DATA_ID_SELECTION_WHERE_PARAMS, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String number = cursor.getString(cursor.getColumnIndex(DataColumn));
                        phoneNumbers.add(number);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        // Returns the live cached list.
        return phoneNumbers;
    }
}
