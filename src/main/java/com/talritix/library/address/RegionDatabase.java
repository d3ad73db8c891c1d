/*
 * Reads the region table of manager.db, whose rows carry an id, an address name, a level and a
 * parent id, to look up one level-2 row by name prefix, list all level-2 rows as City objects with
 * pinyin, and fetch raw rows by a where clause. Each query opens the database through
 * openDatabase, copies cursor rows into City or AddressItem objects, and closes cursor and
 * database in finally. City lists are ordered by PinyinComparator, and filterCities narrows an
 * already loaded list in memory.
 */
package com.talritix.library.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.talritix.library.util.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegionDatabase {

    private static RegionDatabase instance;

    /**
     * Evaluated when the class is first loaded, so ContextHolder must already hold a context by
     * then; otherwise getContext returns null and class initialization fails.
     */
    private static String databasePath = "/data/data/" + ContextHolder.getInstance().getContext().getPackageName() + "/databases/";
    private static String databaseName = "manager.db";

    private Context context;
    private PinyinHelper pinyinHelper;


    private RegionDatabase(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored; later calls return the same instance and ignore
     * their argument. The re-check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static RegionDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (RegionDatabase.class) {
                if (instance == null) {
                    instance = new RegionDatabase(context);
                }
            }
        }
        return instance;

    }

    /**
     * Resolves manager.db under the app's databases directory and creates an empty database there
     * if none exists; callers close what is returned.
     */
    public SQLiteDatabase openDatabase() {

        return SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(databaseName).getPath(), null);
    }

    /**
     * 通过 名字搜索城市
     */
    public City findCity(String text) {

        // Returned even when nothing matches or the query throws, so a miss yields a City whose
        // fields were never set.
        City city = new City();

        SQLiteDatabase database = openDatabase();

        Cursor cursor = null;
        // The self-join pairs each level-2 row with its parent row; the trailing % makes a prefix
        // match, so "广州" finds "广州市", and only the first matching row is used.
        String sql = "select a.address, b.address as parent, a.aid, b.aid" +
                " from region as a, " +
                "region as b " +
                "where a.level=2 and a.parent = b.aid " +
                "and a.address LIKE ?";
        try {
            cursor = database.rawQuery(sql, new String[]{text + "%"});
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                String[] columnNames = cursor.getColumnNames();

                int addressIndex = cursor.getColumnIndex(columnNames[0]);
                city.setName(cursor.getString(addressIndex));

                int provinceIndex = cursor.getColumnIndex(columnNames[1]);
                city.setProvince(cursor.getString(provinceIndex));

                // Both id columns come back named aid, so they are read by position: 2 is the
                // row's own aid, 3 its parent's.
                int cityIndex = 2;
                city.cityId = cursor.getString(cityIndex);

                int provinceIdIndex = 3;
                city.provinceId = cursor.getString(provinceIdIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            database.close();
        }
        return city;

    }

    public ArrayList<City> filterCities(List<City> mAllCities, String keywords) {
        ArrayList<City> list = new ArrayList<>();
        for (City city : mAllCities) {
            // Plain case-sensitive substring test on both fields; an empty keywords string matches
            // every city.
            if (city.getPinyi().contains(keywords) || city.getName().contains(keywords)) {
                list.add(city);
            }
        }
        // Sorting looks at the first pinyin letter only, and since Collections.sort is stable,
        // cities sharing an initial keep their order from mAllCities.
        Collections.sort(list, new PinyinComparator());
        return list;
    }


    public ArrayList<City> loadAllCities() {

        ArrayList<City> list = new ArrayList<>();


        SQLiteDatabase database = openDatabase();
        if (pinyinHelper == null) {
            pinyinHelper = PinyinHelper.getInstance();
        }
        Cursor cursor = null;

        // 查询所有城市SQL的拼装
        String sql = "select a.address, b.address as parent, a.aid, b.aid " +
                "from region as a, " +
                "region as b " +
                "where a.level=2 and a.parent = b.aid ";
        try {
            cursor = database.rawQuery(sql, null);
            int count = cursor.getCount();
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                String[] columnNames = cursor.getColumnNames();
                int addressIndex = cursor.getColumnIndex(columnNames[0]);
                String address = cursor.getString(addressIndex);
                // Drops a trailing 市, so 北京市 is stored and converted to pinyin as 北京; an empty
                // address makes substring throw.
                String endWith = address.substring(address.length() - 1);
                if (endWith.equals("市")) {
                    address = address.substring(0, address.length() - 1);
                }
                City city = new City();
                city.setName(address);
                city.setPinyi(pinyinHelper.toPinyin(address));
                int provinceIndex = cursor.getColumnIndex(columnNames[1]);
                city.setProvince(cursor.getString(provinceIndex));
                int cityIndex = 2;
                city.cityId = cursor.getString(cityIndex);
                int provinceIdIndex = 3;
                city.provinceId = cursor.getString(provinceIdIndex);
                list.add(city);
            }


        } catch (Exception e) {
            // Any failure, such as that throw, ends the loop; the cities added so far are still
            // sorted and returned.
            Log.i("TAG", "Exception");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            database.close();
        }

        Collections.sort(list, new PinyinComparator());

        return list;

    }


    /**
     * 从数据库中查询符合条件的地址
     *
     * @param where 类似 parent = 100 的where条件
     */
    public List<AddressItem> queryAddresses(String where) {
        List<AddressItem> addresses = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        if (pinyinHelper == null) {
            pinyinHelper = PinyinHelper.getInstance();
        }
        Cursor cursor = null;


        String sql = "select aId,address,level,parent from region where ";

        // The clause is appended verbatim; an empty or null where becomes "1", a condition true
        // for every row, so the whole region table is returned.
        if (TextUtils.isEmpty(where)) {
            where = "1";
        }
        sql += where;
        try {
            cursor = database.rawQuery(sql, null);
            int count = cursor.getCount();
            // Columns arrive in select order aId, address, level, parent, and each value is read
            // as a string whatever its stored type.
            String[] columnNames = cursor.getColumnNames();

            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);

                AddressItem item = new AddressItem();

                int index = cursor.getColumnIndex(columnNames[0]);
                item.aId = cursor.getString(index);
                index = cursor.getColumnIndex(columnNames[1]);
                item.address = cursor.getString(index);
                index = cursor.getColumnIndex(columnNames[2]);
                item.level = cursor.getString(index);
                index = cursor.getColumnIndex(columnNames[3]);
                item.parent = cursor.getString(index);

                addresses.add(item);

            }



        } catch (Exception e) {
            // Errors are only logged; rows collected before the failure are still returned.
            Log.i("TAG", "Exception");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            database.close();
        }
        return addresses;
    }

    /**
     * 排序类
     */
    class PinyinComparator implements Comparator<City> {

        @Override
        public int compare(City o1, City o2) {
            return compareByInitial(o1, o2);
        }

        /**
         * Compares just the first character of each pinyin, so two cities with the same initial
         * count as equal.
         */
        public int compareByInitial(City o1, City o2) {
            return o1.getPinyi().substring(0, 1)
                    .compareTo(o2.getPinyi().substring(0, 1));
        }
    }


}
