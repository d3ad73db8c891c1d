/*
 * Full-screen dialog for picking a city, with a list of all cities, a letter index, a search box,
 * and two header rows: one for the located city and recent picks, one for hot cities. showPicker
 * sets the picker type, provider and callback, and onCreateDialog then calls initViews. initViews
 * loads the city list, reads recent picks from SQLite, starts Baidu location, and asks the
 * provider for hot cities, falling back to a fixed set. The location result and the hot cities are
 * written into shared lists that the header grids read again each time the main adapter redraws.
 * Picking a city saves it as recent, passes a Bundle with province and city names and ids to the
 * callback, and closes the dialog.
 */
package com.talritix.library.address;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.LetterListView;
import com.talritix.library.widget.MessageToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CityPickerDialog extends DialogFragment implements CityLoadCallback {
    /**
     * These two values are used three ways: as list positions of the two header rows, as the
     * strings the header City objects are built with (which toSectionLetter maps to 历史 and 热门),
     * and as index 0 of recentCities, which is the location cell.
     */
    private static final int INDEX_RECENT_CITY = 0;
    private static final int INDEX_HOT_CITY = 1;
    /**
     * Values of locationState. They drive how the location cell is drawn and what a tap on it
     * does.
     */
    private static final int LOCATION_FAIL = -1;
    private static final int LOCATION_WAITING = 0;
    private static final int LOCATION_SUCCESS = 1;

    private LocationClient locationClient;
    private CityLocationListener locationListener;

    /**
     * view 引用
     */
    private LetterListView letterListView;
    private ListView cityListView;
    private EditText searchInput;
    private ListView searchResultView;
    private TextView noResultText;
    private TextView overlayText;
    /**
     * Maps each index letter to the first list position of its section. The letter index jumps to
     * this position. CityListAdapter's constructor rebuilds the map.
     */
    private HashMap<String, Integer> sectionPositions;
    private BaseAdapter adapter;
    private SearchResultAdapter searchAdapter;

    /**
     * 城市数据
     */
    private RegionDatabase cityManager;
    private ArrayList<City> listCities;
    private ArrayList<City> hotCities;
    private ArrayList<City> allCities;
    private ArrayList<City> searchResults;
    private ArrayList<City> recentCities;
    /**
     * These entries must match what toSectionLetter returns, or a touched letter finds no entry in
     * sectionPositions. toSectionLetter can also return "#", which is not in this list, so cities
     * filed under "#" cannot be reached from the index.
     */
    String[] indexLetters = {"历史", "热门", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
	"U", "V", "W", "X", "Y", "Z"};
    private String[] sectionLetters;
    private RecentCityDbHelper dbHelper;
    private int locationState = 0;

    private String currentCity;
    /**
     * Set when a location request starts and cleared by the first fix handled, so later periodic
     * fixes are ignored until the location cell is tapped after a failure.
     */
    private boolean isLocating;
    /**
     * Passed to CityProvider.loadCities as a string, so a provider can choose which hot cities to
     * return.
     */
    private int pickerType = 0;
    private CityProvider cityProvider;
    private BundleCallback pickCallback;

    public CityPickerDialog() {
    }

    /**
     * Sets the fields on a new instance before show(). onCreateDialog reads them through
     * initViews, so they must be in place before the dialog is created.
     */
    public static void showPicker(FragmentManager manager, int type, CityProvider cityProvider, BundleCallback callback) {
        CityPickerDialog dialog = new CityPickerDialog();
        dialog.pickerType = type;
        dialog.cityProvider = cityProvider;
        dialog.pickCallback = callback;
        dialog.show(manager, "");
    }

    /**
     * The order of steps matters here. addHeaderCities must fill listCities before
     * initCityAdapter, because the adapter computes section positions in its constructor.
     * initCityAdapter must run before setDefaultHotCities or loadCities, because both call
     * adapter.notifyDataSetChanged.
     */
    private void initViews(View contentView) {
        TextView title = (TextView) contentView.findViewById(R.id.tv_title);
        title.setText("地址选择");

        Drawable drawable = getResources().getDrawable(R.mipmap.address_back_alpha);
        drawable.setColorFilter(getResources().getColor(R.color.address_color_primary), PorterDuff.Mode.SRC_ATOP);
        ImageView backButton = (ImageView) contentView.findViewById(R.id.iv_back);
        backButton.setImageDrawable(drawable);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        cityManager = RegionDatabase.getInstance(getActivity());

        cityListView = (ListView) contentView.findViewById(R.id.list_view);
        listCities = new ArrayList<>();
        hotCities = new ArrayList<>();

        searchResults = new ArrayList<>();
        recentCities = new ArrayList<>();
        searchResultView = (ListView) contentView.findViewById(R.id.search_result);
        searchInput = (EditText) contentView.findViewById(R.id.sh);
        noResultText = (TextView) contentView.findViewById(R.id.tv_noresult);
        dbHelper = new RecentCityDbHelper(getActivity());

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                // An empty query restores the index and the full list. Any other text hides both
                // and shows either the filtered matches or the no-result text.
                if (s.toString() == null || "".equals(s.toString())) {
                    letterListView.setVisibility(View.VISIBLE);
                    cityListView.setVisibility(View.VISIBLE);
                    searchResultView.setVisibility(View.GONE);
                    noResultText.setVisibility(View.GONE);
                } else {
                    searchResults.clear();
                    letterListView.setVisibility(View.GONE);
                    cityListView.setVisibility(View.GONE);
                    // searchResults is the same list object held by searchAdapter, so clearing it,
                    // refilling it and then calling notifyDataSetChanged is how the result list
                    // updates.
                    searchResults
                            .addAll(cityManager.filterCities(allCities,
                                            s.toString()));
                    if (searchResults.size() <= 0) {
                        noResultText.setVisibility(View.VISIBLE);
                        searchResultView.setVisibility(View.GONE);
                    } else {
                        noResultText.setVisibility(View.GONE);
                        searchResultView.setVisibility(View.VISIBLE);
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        letterListView = (LetterListView) contentView.findViewById(R.id.lv_letters);
        overlayText = (TextView) contentView.findViewById(R.id.dialog);
        letterListView.setTextView(overlayText);
        letterListView.setLetters(indexLetters, R.color.address_color_primary);
        letterListView
       .setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Letters with no section, for example a letter that no city name starts with, are
                // ignored, so the list does not move.
                if (sectionPositions.get(letter) != null) {
                    int position = sectionPositions.get(letter);

                    cityListView.setSelection(position);
                }
            }
        });
        sectionPositions = new HashMap<String, Integer>();

        isLocating = true;

        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("TAG", "position=" + position);
                // Positions 0 and 1 are the header rows, whose placeholder City objects are skipped
                // here.
                if (position >= 2) {
                    selectCity(listCities.get(position));
                }
            }
        });

        // The state starts as waiting, so tapping the "定位中..." cell before a fix arrives does
        // nothing.
        locationState = LOCATION_WAITING;
        cityListView.setAdapter(adapter);

        searchAdapter = new SearchResultAdapter(getActivity(), searchResults);
        searchResultView.setAdapter(searchAdapter);
        searchResultView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(searchResults.get(position));
            }
        });
        // Builds the data the adapter reads: the two header placeholders plus all cities in
        // listCities, and then the location cell plus history in recentCities.
        addHeaderCities();

        loadRecentCities();

        initCityAdapter(listCities, hotCities, recentCities);

        // Location runs while the dialog is shown. The listener updates cell 0 of recentCities
        // when the first fix arrives, and onStop stops the client.
        locationClient = new LocationClient(getActivity());
        locationListener = new CityLocationListener();
        locationClient.registerLocationListener(locationListener);
        configureLocation();
        locationClient.start();

        // The provider may call setHotCities at once or later. Both paths fill hotCities and
        // refresh the adapter that already exists.
        if (cityProvider != null) {
            cityProvider.loadCities(String.valueOf(pickerType), CityPickerDialog.this);
        } else {
            setDefaultHotCities();
        }
    }

    /**
     * A null city or a missing callback does nothing. Otherwise the city name is recorded as
     * recent before the callback fires, and the dialog closes only after the callback has run.
     */
    private void selectCity(City city) {
        if (pickCallback != null && city != null) {
            saveRecentCity(city.getName());
            Bundle bundle = new Bundle();
            // Entries built in this class from a name alone, such as history rows and the located
            // city, set no cityId. For these, the full record is looked up by name through
            // findCity. TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(city.cityId)) {
                City c = cityManager.findCity(city.name);
                bundle.putString("province", c.getProvince());
                bundle.putString("provinceId", c.provinceId);
                bundle.putString("city", c.getName());
                bundle.putString("cityId", c.cityId);

                // The picker works at city level, so the district keys are always present but
                // empty.
                bundle.putString("district", "");
                bundle.putString("districtId", "");
            } else {
                bundle.putString("province", city.getProvince());
                bundle.putString("provinceId", city.provinceId);
                bundle.putString("city", city.getName());
                bundle.putString("cityId", city.cityId);

                bundle.putString("district", "");
                bundle.putString("districtId", "");
            }

            pickCallback.onBundle(bundle);
            dismissAllowingStateLoss();
        }
    }

    /**
     * The adapter keeps references to these lists, not copies, so later changes to them appear
     * after notifyDataSetChanged.
     */
    private void initCityAdapter(List<City> cities, List<City> hotCities, List<City> recentCities) {
        adapter = new CityListAdapter(getActivity(), cities, hotCities, recentCities);
        cityListView.setAdapter(adapter);
    }

    /**
     * Finds the section for a pinyin string. Null or blank gives "#". A leading ASCII letter gives
     * that letter in upper case, so "beijing" gives "B". The exact strings "0" and "1" give 历史 and
     * 热门. Anything else gives "#".
     */
    private String toSectionLetter(String name) {
        String letter = "#";
        if (name == null) {
            return letter;
        }
        if (name.trim().length() == 0) {
            return letter;
        }
        char firstChar = name.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(firstChar + "").matches()) {
            letter = (firstChar + "").toUpperCase();
        } else if (name.equals(INDEX_RECENT_CITY + ""))
            letter = "历史";
        else if (name.equals(INDEX_HOT_CITY + ""))
            letter = "热门";
        return letter;
    }

    /**
     * setIsNeedAddress(true) is what fills getCity and getProvince, which the listener depends on.
     * With a scan span of 10000 ms, the client keeps requesting fixes every 10 seconds while it is
     * started.
     */
    private void configureLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");

        option.setScanSpan(10000);

        option.setIsNeedAddress(true);

        option.setOpenGps(true);

        option.setLocationNotify(true);

        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    /**
     * The two placeholder rows take positions 0 and 1, so every real city sits at position 2 or
     * later. The list-click handler and getItemViewType both rely on this.
     */
    private void addHeaderCities() {
        listCities.add(new City("最近", INDEX_RECENT_CITY + ""));
        listCities.add(new City("热门", INDEX_HOT_CITY + ""));

        allCities = cityManager.loadAllCities();
        listCities.addAll(allCities);
    }

    /**
     * The placeholder goes in first so the location cell is always at index 0. History rows
     * follow, at most 5, newest first.
     */
    private void loadRecentCities() {
        City placeholder = new City();
        placeholder.setName("定位中...");
        recentCities.add(placeholder);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from recentcity order by date desc limit 0, 5", null);
        while (cursor.moveToNext()) {
            City recentCity = new City();
            // Column 1 is name in the recentcity table (id, name, date). Only the name is
            // restored, so these entries are resolved through findCity when picked.
            recentCity.setName(cursor.getString(1));
            recentCities.add(recentCity);
        }
        cursor.close();
        db.close();
    }

    @Override
    public void setDefaultHotCities() {
        // Appends 15 fixed names without clearing hotCities. It is used when there is no provider.
        String[] hotArray = {"北京", "上海", "广州", "长沙", "成都", "大连", "哈尔滨", "杭州", "南京", "青岛", "沈阳", "深圳", "武汉", "西安", "郑州"};
        for (String hotCity : hotArray) {
            hotCities.add(new City(hotCity, "1"));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes any row with the same name, then inserts it again with the current time. Each name
     * is kept once and moves to the top of the history. For example, picking 杭州 a second time
     * leaves one 杭州 row with the newest date.
     */
    public void saveRecentCity(String name) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor test = db.rawQuery("select * from recentcity where name = ?",
                new String[]{String.valueOf(name)});
        int count = test.getCount();
        test.close();
        if (count > 0) {
            db.delete("recentcity", "name = ?", new String[]{name});
        }
        db.execSQL("insert into recentcity(name, date) values(?, ?)",
                new Object[]{String.valueOf(name), System.currentTimeMillis()});
        db.close();
    }

    @Override
    public void setHotCities(ArrayList<String> result) {
        // Replaces the hot list with the provider's names. A name ending in "市" has that character
        // removed, so "上海市" becomes "上海".
        hotCities.clear();
        for (String cityName : result) {
            // Strips a "市" that ends the name. For example, "北京市" becomes "北京".
            if (cityName.endsWith("市")) {
                cityName = cityName.substring(0, (cityName.length() - 1));
            }
            City c = new City(cityName, "1");
            hotCities.add(c);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.address_dialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.address_fragment_city_picker, null);
        initViews(contentView);
        dialog.setContentView(contentView);
        // Sets the window's attributes to match the parent in both directions, so the dialog fills
        // the screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        return dialog;
    }

    @Override
    public void onStop() {
        // Stops location updates when the dialog is no longer visible.
        locationClient.stop();
        super.onStop();
    }

    public class CityLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only the first fix after each start is handled, because isLocating is cleared at
            // once.
            if (isLocating) {
                Log.i("info", "city = " + bdLocation.getCity());
                isLocating = false;
                // With no city in the fix, the state becomes failed and cell 0 is replaced with
                // 定位失败, so a tap on it can retry.
                if (bdLocation.getCity() == null) {
                    locationState = LOCATION_FAIL;
                    recentCities.remove(0);
                    City city = new City();
                    city.setName("定位失败");
                    recentCities.add(INDEX_RECENT_CITY, city);
                    // The adapter drives views, so it is refreshed on the UI thread instead of the
                    // thread that delivered the fix.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    return;
                }
                currentCity = bdLocation.getCity();
                // Cuts the last character when the name contains "市". For example, "长沙市" becomes
                // "长沙".
                if (currentCity.contains("市")) {
                    currentCity = currentCity.substring(0,
                            (currentCity.length() - 1));
                }

                City locationCity = new City();
                locationCity.setName(currentCity);
                locationCity.setProvince(bdLocation.getProvince());
                locationState = LOCATION_SUCCESS;
                // Replaces the placeholder in slot 0 with the located city. It keeps the province,
                // which selectCity does not read; selectCity takes it from findCity, because this
                // entry has no cityId.
                recentCities.remove(INDEX_RECENT_CITY);
                recentCities.add(INDEX_RECENT_CITY, locationCity);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

    }

    /**
     * Main list adapter. Position 0 shows the location and history grid, position 1 shows the
     * hot-city grid, and later positions show one city each, with a letter header at the start of
     * each section.
     */
    public class CityListAdapter extends BaseAdapter {
        private List<City> cities;
        private Context context;
        private LayoutInflater inflater;
        private List<City> hotCities;
        private List<City> recentCities;
        SectionItemHolder holder;
        final int viewTypeCount = 3;

        public CityListAdapter(Context context, List<City> cities,
                List<City> hotCities, List<City> recentCities) {
            this.inflater = LayoutInflater.from(context);
            this.cities = cities;
            this.context = context;
            this.hotCities = hotCities;
            this.recentCities = recentCities;

            // Records the first position where the section letter changes. For example, the
            // placeholders give 历史 at 0 and 热门 at 1, and a first real city "anshan" gives A at 2.
            // If a letter's run appears again later, put keeps the later start.
            sectionPositions = new HashMap<String, Integer>();
            sectionLetters = new String[cities.size()];

            for (int i = 0; i < cities.size(); i++) {
                String currentStr = toSectionLetter(cities.get(i)
                        .getPinyi());
                String previewStr = (i - 1) >= 0 ? toSectionLetter(cities
                        .get(i - 1).getPinyi()) : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = toSectionLetter(cities.get(i)
                            .getPinyi());
                    sectionPositions.put(name, i);
                    sectionLetters[i] = name;
                }
            }
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public int getViewTypeCount() {
            return viewTypeCount;
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 and 1 each have their own view type. Every later row is type 2, which
            // matches viewTypeCount of 3.
            if (position < 2) {
                return position;
            }
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);
            switch (type) {
                // The header rows ignore convertView and inflate afresh, so each
                // notifyDataSetChanged rebuilds the grids from the current recentCities and
                // hotCities. This is how the location result and hot cities appear.
                case 0:
                    convertView = inflater.inflate(R.layout.address_list_item_city_picker_first, null);
                    GridView gvRecent = (GridView) convertView.findViewById(R.id.recent_city);
                    gvRecent.setAdapter(new LocationHeaderAdapter(context, recentCities));
                    gvRecent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Cell 0 is the location cell. While waiting, a tap does nothing.
                            // After a failure, a tap retries if fine-location permission is
                            // granted and otherwise shows a toast. After success, a tap picks the
                            // located city.
                            if (position == 0) {
                                switch (locationState) {
                                    case LOCATION_WAITING:
                                        break;
                                    case LOCATION_FAIL:
                                        if (PermissionManager.getInstance().hasPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                                            // isLocating must be set again, or the listener would
                                            // ignore the new fix.
                                            isLocating = true;
                                            locationClient.start();
                                        } else {
                                            MessageToast.make(getActivity(), "定位权限未打开", Toast.LENGTH_SHORT,
                                                           1).show();
                                        }
                                        break;
                                    case LOCATION_SUCCESS:
                                        selectCity(recentCities.get(position));
                                        break;
                                    default:
                                        break;
                                }

                            } else {
                                // Cells after 0 are history entries read from the database.
                                selectCity(recentCities.get(position));
                            }
                        }
                    });
                    TextView textView0 = (TextView) convertView.findViewById(R.id.recentHint);
                    textView0.setText("定位/历史");
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.address_list_item_city_picker_first, null);
                    GridView gvHot = (GridView) convertView.findViewById(R.id.recent_city);
                    gvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            selectCity(hotCities.get(position));
                        }
                    });
                    gvHot.setAdapter(new HotCityAdapter(getActivity(), hotCities));
                    TextView textView1 = (TextView) convertView.findViewById(R.id.recentHint);
                    textView1.setText("热门城市");
                    break;
                default:
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.address_list_item_city_picter_second, null);
                        holder = new SectionItemHolder();
                        holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
                        holder.nameView = (TextView) convertView.findViewById(R.id.name);
                        convertView.setTag(holder);
                    } else {
                        holder = (SectionItemHolder) convertView.getTag();
                    }
                    if (position >= 1) {
                        holder.nameView.setText(cities.get(position).getName());

                        // The letter header is shown only on the first row of a section, by
                        // comparing this row's section with the previous row's. For example,
                        // "baotou" after "anshan" shows B, and "beijing" after "baotou" hides the
                        // header.
                        String sectionLetter = toSectionLetter(cities.get(position).getPinyi());
                        String previousSectionLetter = (position - 1) >= 0 ? toSectionLetter(cities
                                .get((position - 1)).getPinyi()) : " ";
                        if (!previousSectionLetter.equals(sectionLetter)) {
                            holder.alphaView.setVisibility(View.VISIBLE);
                            holder.alphaView.setText(sectionLetter);
                        } else {
                            holder.alphaView.setVisibility(View.GONE);
                        }
                    }
            }
            return convertView;
        }

        private class SectionItemHolder {
            TextView alphaView;
            TextView nameView;
        }

    }

    /**
     * Grid adapter for the location and history cells. Cell 0 shows a location icon whose look
     * follows locationState.
     */
    class LocationHeaderAdapter extends BaseAdapter {
        private List<City> cities;
        private Context context;
        private LayoutInflater inflater;

        public LocationHeaderAdapter(Context context, List<City> cities) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.address_view_city_picker_item_city, null);
            TextView city = (TextView) convertView.findViewById(R.id.city);
            ImageView ivLocation = (ImageView) convertView.findViewById(R.id.iv_city_location);
            if (position == 0) {
                switch (locationState) {
                    // On failure the icon keeps the image set in the layout. Only success swaps in
                    // the gray icon.
                    case LOCATION_FAIL:
                        ivLocation.setVisibility(View.VISIBLE);
                        break;
                    case LOCATION_SUCCESS:
                        ivLocation.setImageResource(R.mipmap.address_icon_location_gray);
                        ivLocation.setVisibility(View.VISIBLE);
                        break;
                    case LOCATION_WAITING:
                        ivLocation.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } else {
                ivLocation.setVisibility(View.GONE);
            }
            city.setText(cities.get(position).getName());
            return convertView;
        }

    }

    /**
     * Grid adapter that shows the hot city names by position.
     */
    class HotCityAdapter extends BaseAdapter {
        private List<City> cities;
        private Context context;
        private LayoutInflater inflater;

        public HotCityAdapter(Context context, List<City> cities) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.address_view_city_picker_item_city, null);
            TextView city = (TextView) convertView.findViewById(R.id.city);
            city.setText(cities.get(position).getName());
            return convertView;
        }

    }

    /**
     * List adapter for search matches. It holds the dialog's searchResults list itself, so the
     * text watcher changes its data directly.
     */
    private class SearchResultAdapter extends BaseAdapter {
        private ArrayList<City> cities = new ArrayList<City>();
        private LayoutInflater mLayoutInflater;

        public SearchResultAdapter(Context context, ArrayList<City> cities) {
            mLayoutInflater = LayoutInflater.from(context);
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ResultHolder holder;
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(
                        R.layout.address_list_item_city_picter_second, null);
                holder = new ResultHolder();

                holder.nameView = (TextView) convertView
                        .findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ResultHolder) convertView.getTag();
            }
            holder.nameView.setText(cities.get(position).getName());
            return convertView;
        }

        class ResultHolder {
            TextView nameView;
        }

    }
}
