package com.talritix.assistant.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.talritix.assistant.model.entity.contact.MMSystemContact;
import com.talritix.library.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取手机联系人的工具类。
 */
public class ContactReader {

    private static final String[] CONTACT_PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    private static final String[] CALL_LOG_PROJECTION = {
            CallLog.Calls._ID,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.NUMBER,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION
    };

    /**
     * 获取手机联系人。
     */
    public static List<MMSystemContact> readPhoneContacts(Context context){
        List<MMSystemContact> systemContactList = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        try {
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    CONTACT_PROJECTION,
                    null,
                    null,
                    null);

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {

                    String phoneNumber = phoneCursor.getString(1);
                    if (TextUtils.isEmpty(phoneNumber)) {
                        continue;
                    }

                    MMSystemContact systemContact = new MMSystemContact();
                    String contactName = phoneCursor.getString(0);

                    systemContact.setName(contactName);
                    systemContact.setPhone(phoneNumber);

                    systemContactList.add(systemContact);
                }

                phoneCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return systemContactList;
    }

    public static List<MMSystemContact> readCallLogs(Context context) {
        List<MMSystemContact> logsList = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();

        try {

            Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, CALL_LOG_PROJECTION, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);

            if (cursor != null) {
                while (cursor.moveToNext()) {

                    String phone = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));

                    if (TextUtils.isEmpty(phone)) {
                        continue;
                    }

                    MMSystemContact contact = new MMSystemContact();
                    contact.setName(cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME)));
                    contact.setPhone(phone);
                    contact.setDate(DateUtil.formatMillis("yyyy-MM-dd", cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE))));
                    contact.setDuration(String.valueOf(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION))));
                    int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                    if (contact.typeIsValid(type)) {
                        contact.setType(type);
                        logsList.add(contact);
                    }
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return logsList;
    }
}
