/*
 * Reads the device address book through the contacts content provider and returns its entries in
 * four shapes: a row count, a JSON string, MMSystemContact lists and FriendModel lists.
 * getContactsJson and getContacts walk the contacts table sorted by sort_key and run one
 * phone-table query per contact. getPhoneContacts and getFriendContacts read the phone table
 * directly with a shared two-column projection. The caller needs contacts read permission before
 * calling any of them.
 */
package com.talritix.manager.print2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.model.entity.shunting.MMSystemContact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录读取
 */
public class ContactReader {

    /**
     * Counts rows in the contacts table, so contacts with no phone number are counted too; the
     * sort order does not change the count.
     */
    public static int getContactCount(Context context) {
        final Uri contactCountUri = Uri.parse("content://com.android.contacts/contacts");
        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = resolver.query(contactCountUri, null, null, null, "sort_key");

        int count = cursor.getCount();

        cursor.close();

        return count;
    }

    /**
     * Produces a JSON array such as [{"name":"A","telephone":["123","456"]}], with one object per
     * contact in sort_key order and every number of that contact in its telephone array.
     */
    public static String getContactsJson(Context context) {
        Uri uri = Uri.parse("content://com.android.contacts/contacts");
        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = resolver.query(uri, null, null, null, "sort_key");

        JSONArray names = new JSONArray();
        while (cursor.moveToNext()) {
            //获取联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
            //获取联系人姓名
            String contactName = cursor.getString(cursor.getColumnIndex("display_name"));

            JSONObject name = new JSONObject();
            JSONArray phones = new JSONArray();

            // Selects the phone data rows of this contact by its _id; data1 is the column that
            // holds the number in those rows.
            Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, "contact_id=" +
                            contactId, null, null);

            while (phone.moveToNext()) {
                //获取联系人电话
                String number = phone.getString(phone.getColumnIndex("data1"));
                phones.put(number);
            }
            phone.close();
            // A JSONException is only printed, and the object is still added to the array,
            // possibly without the failed field.
            try {
                name.put("name", contactName);
                name.put("telephone", phones);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            names.put(name);
        }
        cursor.close();
        return names.toString();
    }

    /**
     * Same walk as getContactsJson, but it builds an MMSystemContact per contact and calls
     * setPhone once per phone row it finds.
     */
    public static List<MMSystemContact> getContacts(Context context) {
        Uri uri = Uri.parse("content://com.android.contacts/contacts");
        ContentResolver resolver = context.getContentResolver();

        Cursor cursor = resolver.query(uri, null, null, null, "sort_key");

        List<MMSystemContact> mmSystemContactList = new ArrayList<>();
        while (cursor.moveToNext()) {
            MMSystemContact systemContact = new MMSystemContact();
            //获取联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
            //获取联系人姓名
            String contactName = cursor.getString(cursor.getColumnIndex("display_name"));

            Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, "contact_id=" +
                            contactId, null, null);

            // A contact without a phone row keeps whatever phone value a new MMSystemContact
            // starts with.
            while (phone.moveToNext()) {
                //获取联系人电话
                String number = phone.getString(phone.getColumnIndex("data1"));
                systemContact.setPhone(number);
            }
            phone.close();

            systemContact.setName(contactName);
            mmSystemContactList.add(systemContact);
        }
        cursor.close();
        return mmSystemContactList;
    }

    /**
     * Column order matters: index 0 is the display name and index 1 is the number, as read by
     * getString(0) and getString(1) below.
     */
    private static final String[] phoneProjection = new String[] {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    /**
     * Yields one entry per phone row, not per contact, so a contact with two numbers appears
     * twice. Rows with an empty number are skipped, and a null cursor gives an empty list.
     */
    public static List<MMSystemContact> getPhoneContacts(Context ctx) {
        List<MMSystemContact> contacts = new ArrayList<>();

        Cursor phones = ctx.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                phoneProjection,
                null,
                null,
                null
        );

        if (phones != null) {
            while (phones.moveToNext()) {
                String phoneNum = phones.getString(1);
                if (!TextUtils.isEmpty(phoneNum)) {
                    String name = phones.getString(0);
                    MMSystemContact c = new MMSystemContact();
                    c.setName(name);
                    c.setPhone(phoneNum);
                    contacts.add(c);
                }
            }
            phones.close();
        }

        return contacts;
    }

    /**
     * Same phone-row walk as getPhoneContacts, but it builds FriendModel entries with localType 2
     * and flag "2" set on each one.
     */
    public static List<FriendModel> getFriendContacts(Context context) {
        List<FriendModel> contacts = new ArrayList<>();

        Cursor phones = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                phoneProjection,
                null,
                null,
                null
        );

        if (phones != null) {
            while (phones.moveToNext()) {
                String phoneNum = phones.getString(1);
                if (!TextUtils.isEmpty(phoneNum)) {
                    String name = phones.getString(0);
                    FriendModel c = new FriendModel();
                    c.name = name;
                    c.telephone = phoneNum;
                    c.localType = 2;
                    c.flag = "2";
                    contacts.add(c);
                }
            }
            phones.close();
        }

        return contacts;
    }
}
