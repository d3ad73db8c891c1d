/*
 * Lets the user pick a city from a sectioned list with a side letter bar or by typing a search,
 * and returns the chosen city's name to the caller as the "city" extra with RESULT_OK. initViews
 * finds the views and sets the listeners, then loadCities fills cities from RegionDatabase and
 * builds CityAdapter, whose constructor records in letterPositions the first list index of each
 * section label so the letter bar can jump there. Typing in the search box hides the list and
 * letter bar and shows searchResults instead. filterCities refills searchResults on each change,
 * and SearchAdapter shows that same list instance.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.library.address.City;
import com.talritix.library.address.RegionDatabase;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.LetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShipperCityPickerActivity extends BaseActivity {
	private BaseAdapter cityAdapter;// 城市适配器

	private EditText searchInput;// 搜索框
	/**
	 * Holds the full loaded list; each search filters this, not the list shown on screen.
	 */
	private ArrayList<City> allCities;
	private TextView noResultText;// 无搜索结果提示
	// 字母
	String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z"};

	// 通过拼音首字母或者数字对应的字母位置
	private HashMap<String, Integer> letterPositions;

	/**
	 * Indexed like cities; it holds a label only at indexes where a new section starts and is null
	 * everywhere else.
	 */
	private String[] sectionLetters;

	private ArrayList<City> searchResults;// 搜索结果

	private ListView searchResultList;// 搜索结果列表

	private SearchAdapter searchAdapter;// 搜索适配器

	private RegionDatabase cityProvider;

	/**
	 * Starts the picker for a result under the given request code, so the chosen name comes back
	 * to the caller's onActivityResult; the bundle stored under "default_bundle_key" is empty.
	 */
	public static void start(Activity activity, int request) {
		Bundle mBundle = new Bundle();
		Intent mIntent = new Intent(activity,
				ShipperCityPickerActivity.class);
		mIntent.putExtra("default_bundle_key", mBundle);
		activity.startActivityForResult(mIntent, request);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ass_activity_city_picker);
		initViews();
	}

	/**
	 * 获取分类的首字母
	 */
	private String getSectionLetter(String pinyin) {
		// Only the first character after trimming decides the section, e.g. " beijing" gives "B";
		// null or blank input gives "#". "0" and "1" are compared against the whole string, so "0"
		// gives 历史 but "0x" gives "#".
		String sortStr = "#";
		if (pinyin == null) {
			sortStr = "#";
		} else {
			if (pinyin.trim().length() == 0) {
				sortStr = "#";
			} else {
				sortStr = pinyin.trim().substring(0, 1);
				// 正则表达式，判断首字母是否是英文字母
				char c = sortStr.charAt(0);
				// The pattern is compiled again on every call and tests only the single first
				// character.
				Pattern pattern = Pattern.compile("^[A-Za-z]+$");
				Matcher matcher = pattern.matcher(c + "");
				if (matcher.matches()) {
					sortStr = (c + "").toUpperCase();
				} else if (pinyin.equals("0")) {

					sortStr = "历史";
				} else if (pinyin.equals("1")) {

					sortStr = "热门";
				} else {
					sortStr = "#";
				}
			}
		}
		return sortStr;
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {

		initAppBar("城市选择", true);

		cityProvider = RegionDatabase.getInstance(getApplicationContext());

		cityList = (ListView) findViewById(R.id.list_view);
		cities = new ArrayList<City>();

		searchResults = new ArrayList<City>();

		// 搜索结果
		searchResultList = (ListView) findViewById(R.id.search_result);
		searchInput = (EditText) findViewById(R.id.sh);

		noResultText = (TextView) findViewById(R.id.tv_noresult);

		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty box brings back the full list and letter bar and hides both search
				// views.
				if (TextUtils.isEmpty(s.toString())) {
					letterList.setVisibility(View.VISIBLE);
					cityList.setVisibility(View.VISIBLE);
					searchResultList.setVisibility(View.GONE);
					noResultText.setVisibility(View.GONE);
				} else {
					// The list is cleared first so each keystroke replaces the old results instead
					// of adding to them.
					searchResults.clear();
					letterList.setVisibility(View.GONE);
					cityList.setVisibility(View.GONE);
					searchResults.addAll(cityProvider.filterCities(allCities,s.toString()));

					if (searchResults.size() <= 0) {
						noResultText.setVisibility(View.VISIBLE);
						searchResultList.setVisibility(View.GONE);
					} else {

						noResultText.setVisibility(View.GONE);
						searchResultList.setVisibility(View.VISIBLE);

						// SearchAdapter holds the same searchResults instance, so notifying it is
						// enough to redraw the new contents.
						searchAdapter.notifyDataSetChanged();
					}
				}
			}

		});

		letterList = (LetterListView) findViewById(R.id.lv_letters);

		dialogText = (TextView) findViewById(R.id.tv_dialog);

		letterList.setTextView(dialogText);
		letterList.setLetters(letters, R.color.ass_color_primary);
		letterList
				.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

					@Override
					public void onTouchingLetterChanged(String s) {
						// 该字母首次出现的位置
						if (letterPositions.get(s) != null) {
							// Letters with no city have no entry in the map, so touching them does
							// nothing.
							int position = letterPositions.get(s);
							cityList.setSelection(position);
						}
					}
				});

		// loadCities later runs the CityAdapter constructor, which replaces this map with the
		// filled one; the letter listener reads the field each time, so it sees the replacement.
		letterPositions = new HashMap<String, Integer>();

		cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.i("TAG", "position=" + position);
				Intent intent = new Intent();
				// The position indexes cities, the list behind CityAdapter, not allCities.
				intent.putExtra("city", cities.get(position).getName());
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		cityList.setAdapter(cityAdapter);

		// The adapter gets the searchResults list itself, not a copy, which is what lets
		// afterTextChanged refresh it in place.
		searchAdapter = new SearchAdapter(ShipperCityPickerActivity.this, searchResults);
		searchResultList.setAdapter(searchAdapter);
		searchResultList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapter,
							final View view, int position, long id) {
						Intent intent = new Intent();
						intent.putExtra("city",
								searchResults.get(position).getName());
						setResult(RESULT_OK, intent);
						finish();
					}
				});
		// Runs after all listeners and the search adapter are set, as the last step of setup.
		loadCities();
	}

	private ListView cityList;

	private ArrayList<City> cities;

	private LetterListView letterList;

	private TextView dialogText;

	/**
	 * Caches the name view of a recycled search row so getView does not look it up again.
	 */
	class SearchItemHolder {
		TextView nameText;
	}

	private class SearchAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private ArrayList<City> cities = new ArrayList<City>();

		public SearchAdapter(Context context, ArrayList<City> cities) {
			inflater = LayoutInflater.from(context);
			this.cities = cities;
		}

		@Override
		public int getCount() {
			return this.cities.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the City; the click listener reads searchResults
			// directly instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SearchItemHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.ass_list_item_city_picker, null);
				holder = new SearchItemHolder();
				holder.nameText = (TextView) convertView
						.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (SearchItemHolder) convertView.getTag();
			}

			holder.nameText.setText(this.cities.get(position).getName());

			return convertView;
		}

	}
	private class CityItemHolder {
		TextView alphaText;
		TextView nameText;
	}

	/**
	 * Backs the main list, and while being built it fills the activity's letterPositions and
	 * sectionLetters from the order of the given list.
	 */
	public class CityAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<City> cities;

		public CityAdapter(Context context, List<City> cities) {
			inflater = LayoutInflater.from(context);
			this.cities = cities;
			ShipperCityPickerActivity.this.letterPositions = new HashMap<String, Integer>();
			ShipperCityPickerActivity.this.sectionLetters = new String[cities.size()];

			String currentStr ="" ;
			// For pinyins "anshan", "aomen", "baoding" this stores A at 0 and B at 2, leaving
			// sectionLetters[1] null. Index 0 is compared with " ", which getSectionLetter never
			// returns, so it always starts a section. If a label comes back after another section,
			// put overwrites it with the later index.
			for (int i = 0; i < cities.size(); i++) {
				// 当前汉语拼音首字母
				currentStr = getSectionLetter(cities.get(i).getPinyi());
				// 上一个汉语拼音首字母，
				// 如果不存在为" "
				String previewStr = (i - 1) >= 0 ? getSectionLetter(cities
						.get(i - 1).getPinyi()) : " ";
				if (!previewStr.equals(currentStr)) {

					String name = getSectionLetter(cities.get(i).getPinyi());

					letterPositions.put(name, i);

					sectionLetters[i] = name;
				}
			}
		}

		@Override
		public int getCount() {
			return cities.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			CityItemHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.ass_list_item_city_picker, null);
				holder = new CityItemHolder();
				holder.alphaText = (TextView) convertView
						.findViewById(R.id.alpha);
				holder.nameText = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (CityItemHolder) convertView.getTag();
			}

			String currentStr = "";
			currentStr = getSectionLetter(cities.get(position).getPinyi());
			City city;
			
			// A row shows its header only when its section differs from the row above; row 0
			// always shows one.
			if (position >= 1) {
				city = cities.get(position);
				holder.nameText.setText(city.getName());
				String previewStr = (position - 1) >= 0 ? getSectionLetter(cities
						.get(position - 1).getPinyi()) : " ";
				if (!previewStr.equals(currentStr)) {
					holder.alphaText.setVisibility(View.VISIBLE);
					holder.alphaText.setText(currentStr);
				} else {
					// Hiding is needed because a recycled row may still have its header visible
					// from an earlier position.
					holder.alphaText.setVisibility(View.GONE);
				}
			} else {
				city = cities.get(position); 
				holder.alphaText.setVisibility(View.VISIBLE);
				holder.alphaText.setText(currentStr);
				holder.nameText.setText(city.getName());
			}
			
			
			
			
			return convertView;
		}

	}
	/**
	 * The loaded cities are copied into cities, so the displayed list and allCities are two
	 * separate ArrayLists holding the same City objects.
	 */
	private void loadCities() {
		allCities = cityProvider.loadAllCities();
		cities.addAll(allCities);
		cityAdapter = new CityAdapter(ShipperCityPickerActivity.this, cities);
		// Sets the adapter here because it only exists after loading; the earlier setAdapter call
		// in initViews ran before this assignment.
		cityList.setAdapter(cityAdapter);
	}
}
