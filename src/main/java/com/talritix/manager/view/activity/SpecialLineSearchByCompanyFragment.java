/*
 * Lets the user look up logistics companies by name. Tapping the search bar swaps it for an
 * autocomplete field, and each edit or touch sends the trimmed text to the presenter; onSuccess
 * parses a companyName array into the drop-down. Picking a suggestion, pressing a submit key or
 * tapping a history tag opens the company list for that name and records it in the per-user
 * history store. onCreateView binds the views and wires the listeners before creating the
 * presenter. onResume creates the history store on first use and reloads the tags each time.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import talritix.app.R;

import com.talritix.library.app.refresh.BaseRefreshFragment;
import com.talritix.library.widget.FlowTagLayout;
import com.talritix.manager.logisticsline.LogisticsCompanySugApi;
import com.talritix.manager.presenter.line.LineDetailPresenter;
import com.talritix.manager.recent.CompanyHistoryDbHelper;
import com.talritix.manager.view.adapter.SearchCompanySugAdapter;
import com.talritix.manager.view.adapter.TagAdapter2;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索公司fragment.
 */
public class SpecialLineSearchByCompanyFragment extends BaseRefreshFragment implements LogisticsCompanySugApi.LogisticsCompanySugListener {

    private Unbinder unbinder;
    private LineDetailPresenter presenter;

    /**
     * Cached in onCreateView; the editor-action handler reads its current focus to get a window
     * token for hiding the keyboard.
     */
    private Activity activity;

    @BindView(R.id.search_text)      AutoCompleteTextView searchTextView;
    @BindView(R.id.ll_search)        LinearLayout                llSearch;
    @BindView(R.id.fl_history)       FlowTagLayout               flHistory;
    @BindView(R.id.iv_delete_icon)   ImageView                   ivDeleteIcon;
    @BindView(R.id.create_company)   TextView                    createCompany;
    @BindView(R.id.my_publish)       TextView                    myPublish;
    private TagAdapter2<String>       historyAdapter;
    private CompanyHistoryDbHelper    historyStore;
    /**
     * Read once when the fragment is constructed; static constants are initialised before any
     * instance field, so the lookup sees their values. The id scopes the history store created in
     * onResume.
     */
    private String                    userId      = SettingsStore.getString(settingsName, uidKey);
    /**
     * Backing list shared with the history tags: onResume and the delete icon rebuild it, and tag
     * clicks index into it by position.
     */
    private ArrayList<String>         historyList = new ArrayList<>();
    private SearchCompanySugAdapter   companyAdapter;
    public static final String  settingsName = "settings";
    public static final String  uidKey       = "uid";

    /**
     * 搜索补全.
     *
     * @param company 检索关键字.
     */
    private void searchCompany(String company) {
        // The fragment was passed to the presenter and implements the suggestion listener whose
        // onSuccess and onError callbacks are below.
        presenter.suggest(company);
    }

    @Override
    public void onSuccess(MMResponse resp) {
        // Starts empty, so a malformed body still sets an empty suggestion list and shows the
        // drop-down; names keep array order, e.g. ["A","B"] lists A then B.
        ArrayList<String> companies = new ArrayList<>();
        try {
            JSONObject object;
            object = new JSONObject(resp.getData());
            // getJSONArray throws a JSONException when the key is absent, so no companies are
            // suggested.
            JSONArray array = object.getJSONArray("companyName");
            for (int i = 0; i < array.length(); i++) {
                companies.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        companyAdapter.setSuggestions(companies);
        searchTextView.showDropDown();
    }

    /**
     * Called from onCreateView after binding; the listeners registered here use presenter and
     * historyStore, which are only set later (presenter right after this method, historyStore in
     * onResume).
     */
    protected void initViews() {
        historyAdapter = new TagAdapter2<>(getActivity());
        flHistory.setAdapter(historyAdapter);
        flHistory.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                // position indexes historyList, the list last given to
                // historyAdapter.replaceItems, so tag and name match while both are rebuilt
                // together.
                String company = historyList.get(position);
                Log.i("TAG", "position=" + position + ", company=" + company);
                Analytics.trackEvent(getActivity(), "line_m_023");
                SpecialLineCompanyListActivity.start(getActivity(), company);
                historyStore.addRecentCompany(company);
            }
        });
        historyAdapter.replaceItems(historyList);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSearch.setVisibility(View.GONE);
                searchTextView.setVisibility(View.VISIBLE);
                searchTextView.requestFocus();
                // The keyboard request is deferred 300 ms on a Timer thread so it runs after the
                // field has been made visible and asked for focus.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) searchTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(searchTextView, 0);
                    }
                }, 300);
            }
        });

        searchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs for every edit, including the setText in onItemClick, so choosing a suggestion
            // also requests suggestions for the chosen name.
            @Override
            public void afterTextChanged(Editable editable) {
                String company = searchTextView.getText().toString().trim();
                searchCompany(company);
            }
        });
        searchTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String company = companyAdapter.getSuggestion(position);
                searchTextView.setText(company);
                Analytics.trackEvent(getActivity(), "line_m_023");
                SpecialLineCompanyListActivity.start(getActivity(), company);
                historyStore.addRecentCompany(company);
            }
        });

        searchTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String company = searchTextView.getText().toString().trim();
                searchCompany(company);
                // Returning false leaves the touch unconsumed, so the field still handles it
                // normally; each touch just re-requests suggestions for the current text.
                return false;
            }
        });

        companyAdapter = new SearchCompanySugAdapter(getActivity());
        searchTextView.setAdapter(companyAdapter);
        // A threshold of 1 lets the drop-down appear after a single character.
        searchTextView.setThreshold(1);

        ivDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears persisted history, then the in-memory list, and re-pushes the empty list
                // so the tags disappear.
                historyStore.clearRecentCompanies();
                historyList.clear();
                historyAdapter.replaceItems(historyList);
            }
        });


        searchTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these four submit-style IME actions opens the company list; other actions
                // return false so default editor handling continues.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId ==  EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEND) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) searchTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Analytics.trackEvent(getActivity(), "line_m_023");
                    // Unlike the suggestion paths, this uses the text untrimmed, so surrounding
                    // spaces reach the company list and the history.
                    SpecialLineCompanyListActivity.start(getActivity(), searchTextView.getText().toString());
                    historyStore.addRecentCompany(searchTextView.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Failures are ignored, leaving the current suggestions in place.
     */
    @Override
    public void onError(MMResponse resp) {

    }

    @Override
    public void onRefresh() {

    }

    @OnClick(R.id.create_company)
    public void createCompany() {
        Intent intent = new Intent(getActivity(), SpecialLineCreateCompanyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.my_publish)
    public void myPublish() {
        Intent intent = new Intent(getActivity(), SpecialLineMyPublishActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        setContentLayout(R.layout.fragment_sl_search_by_company);
        // Binding must come after setContentLayout and before initViews, which dereferences the
        // bound views immediately.
        unbinder = ButterKnife.bind(this, root);
        initViews();
        presenter = new LineDetailPresenter(this);
        finishRefresh(true);
        setRefreshEnable(false);
        return root;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created only on the first resume, with the application context and the user id read at
        // construction.
        if (historyStore == null) {
            historyStore = new CompanyHistoryDbHelper(getActivity().getApplicationContext(), userId);
        }
        // Reloaded on every resume, so names added while the company list activity was open show
        // up on return.
        historyList.clear();
        historyList.addAll(historyStore.getRecentCompanies());
        historyAdapter.replaceItems(historyList);
    }
}
