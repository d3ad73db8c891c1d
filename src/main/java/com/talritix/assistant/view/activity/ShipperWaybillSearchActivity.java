/*
 * Runs the shipper waybill search screen: a query box above a frame holding two fragments. The
 * history fragment is shown while the user types, and the search fragment is shown once a search
 * is chosen. Typing, keyboard events, editor actions and item clicks all go through switchFragment
 * and then post RxBus events (text changes or search starts) for the fragments to act on. Clicks
 * in the fragments come back as RxBus events, and the listener here answers them. searchText is
 * the shared last query that each of these paths reads or writes. initView must run after
 * ButterKnife.bind, because it uses the bound views.
 */
package com.talritix.assistant.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhHistoryItemClick;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhItemClick;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhSearchTextChange;
import com.talritix.assistant.model.entity.shipper.EventShipperSrhStartSearchWaybill;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.EditCancelText;
import com.talritix.rxbus.RxBus;

import assistant.common.util.KeyboardListener;

public class ShipperWaybillSearchActivity extends BaseActivity {

    @BindView(R2.id.cancel)
    TextView mCancel;
    @BindView(R2.id.query_edit)
    EditCancelText mQueryEdit;
    @BindView(R2.id.search)
    TextView mSearch;
    @BindView(R2.id.query_panel)
    LinearLayout mQueryPanel;
    @BindView(R2.id.main_frame_layout)
    FrameLayout mMainFrameLayout;

    private FragmentManager fragmentManager;
    /**
     * The fragment switchFragment last showed. It starts null and initView never sets it, so the
     * first switchFragment call always runs its transaction.
     */
    private Fragment currentFragment;
    private Fragment searchFragment;
    private Fragment historyFragment;

    private final int type = 1;

    private Handler handler;//处理搜索结束等待用户输入的时间

    private RxBus.OnEventListener rxBusListener;
    /**
     * The last query, trimmed except where a history item's text is copied in unchanged. It starts
     * empty, so the first onResume posts a search with empty text.
     */
    private String searchText = "";

    public ShipperWaybillSearchActivity() {

        // Built in the constructor, so it is tied to the looper of the thread that creates the
        // activity; handleMessage therefore runs on that thread.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 1 comes from the text watcher, with the trimmed text in obj. It
                    // shows the history fragment, hides the search fragment, and posts the new
                    // text.
                    case 1:
                        searchText = (String) msg.obj;
                        switchFragment(historyFragment, searchFragment);
                        Log.i("TAG", "ShipperWaybillSearchActivity发出text改变的文案:" + searchText);
                        RxBus.getDefault().postSticky(new EventShipperSrhSearchTextChange(searchText));
                        break;
                    default:
                        break;
                }
            }
        };

        // Handles clicks posted by the fragments. It receives only the two event classes
        // registered in initView.
        rxBusListener = new RxBus.OnEventListener() {
            @Override
            public void onEvent(Object object) {

                //选择历史记录
                if ((object instanceof EventShipperSrhHistoryItemClick)) {

                    EventShipperSrhHistoryItemClick eventShipperSrhHistoryItemClick = (EventShipperSrhHistoryItemClick)object;
                    // Setting the text also runs the text watcher below. That queues message 1
                    // about 10 ms later, which switches to the history fragment again.
                    mQueryEdit.setText(eventShipperSrhHistoryItemClick.searchText);
                    switchFragment(searchFragment, historyFragment);
                    // A history pick passes an empty first argument, while a result pick passes
                    // its own type.
                    RxBus.getDefault().postSticky(new EventShipperSrhStartSearchWaybill("" ,eventShipperSrhHistoryItemClick.searchText));

                }//选择搜索结果
                else if (object instanceof EventShipperSrhItemClick) {
                    EventShipperSrhItemClick eventShipperSrhItemClick = (EventShipperSrhItemClick)object;
                    switchFragment(searchFragment, historyFragment);
                    RxBus.getDefault().postSticky(new EventShipperSrhStartSearchWaybill(eventShipperSrhItemClick.type, eventShipperSrhItemClick.searchText));
                    Log.i("TAG", "rxBusEventTypeItemClick =" + eventShipperSrhItemClick.type);
                }
            }
        };
    }

    private void initView() {

        initAppBar("查单", true);

        //注册rxbus
        RxBus.getDefault().register(rxBusListener, EventShipperSrhHistoryItemClick.class);
        // Registration happens here, and onDestroy removes it. The listener holds this activity,
        // so both steps are needed together.
        RxBus.getDefault().register(rxBusListener, EventShipperSrhItemClick.class);
        fragmentManager = getFragmentManager();

        // After the activity is recreated, the fragment manager may already hold the tagged
        // fragments. Reusing them avoids adding a second pair.
        searchFragment = fragmentManager.findFragmentByTag("search");
        historyFragment = fragmentManager.findFragmentByTag("history");

        // If either tag is missing, both fragments are created fresh and added. History starts
        // visible and search starts hidden.
        if (searchFragment == null || historyFragment == null) {
            searchFragment = new ShipperWaybillSearchFragment();
            historyFragment = new ShipperWaybillSearchHistoryFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.main_frame_layout, historyFragment, "history")
                    .add(R.id.main_frame_layout, searchFragment, "search").hide(searchFragment)
                    .commit();
        }

        mQueryEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("TAG", "textChange before");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAG", "textChanging");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("TAG", "textChanged");
                // searchText updates at once. The message carries its own copy of the text, so a
                // later keystroke does not change a message that is already queued.
                searchText = mQueryEdit.getText().toString().trim();

                Message msg = handler.obtainMessage(1, mQueryEdit.getText().toString().trim());//这里制造text改变的事件

                // Earlier queued messages are not removed, so every change produces its own
                // message 10 ms later, in order.
                handler.sendMessageDelayed(msg, 10);//延迟搜索时间可以在这里改
            }
        });

        mQueryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //回车搜索建议文案
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEND) {

                    InputMethodManager imm = (InputMethodManager) (mQueryEdit.getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Log.i("TAG", "fragment = " + historyFragment.isVisible());

                    // Like the typing path this text is trimmed, so leading and trailing
                    // spaces do not reach the search.
                    searchText = mQueryEdit.getText().toString().trim();
                    // The single-argument event carries only the text, unlike the two-argument
                    // form used for item clicks.
                    RxBus.getDefault().postSticky(new EventShipperSrhStartSearchWaybill(searchText));
                    return true;
                }

                return false;
            }
        });

        new KeyboardListener(this).setListener(new KeyboardListener.KeyboardCallback() {

            @Override
            public void onKeyboardChanged(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    Log.i("TAG", "键盘显示 = " + keyboardHeight);
                    // When the keyboard reopens with a non-empty query, the history fragment and
                    // its text-change event are restored. With an empty query nothing changes.
                    if (!TextUtils.isEmpty(searchText)) {

                        switchFragment(historyFragment, searchFragment);
                        RxBus.getDefault().postSticky(new EventShipperSrhSearchTextChange(searchText));
                    }
                } else {
                    Log.i("TAG", "键盘隐藏 = " + keyboardHeight);
                }
            }
        });

    }

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        Intent starter = new Intent(context, ShipperWaybillSearchActivity.class);
        // Puts an empty bundle under default_bundle_key; the screen reads no other extras.
        starter.putExtra("default_bundle_key", bundle);
        context.startActivity(starter);
    }

    /**
     * fragmentNow is shown and fragmentPast is hidden. The call is skipped when fragmentNow is
     * already current. If fragmentNow is not yet added, it is added without a tag and committed
     * with commitAllowingStateLoss; otherwise it is shown and committed with commit.
     */
    public void switchFragment(Fragment fragmentNow, Fragment fragmentPast) {

        if (currentFragment != fragmentNow) {
            currentFragment = fragmentNow;


            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!fragmentNow.isAdded()) {

                fragmentTransaction.hide(fragmentPast).add(R.id.main_frame_layout, fragmentNow).commitAllowingStateLoss();
            } else {

                fragmentTransaction.hide(fragmentPast).show(fragmentNow).commit();
            }
        }
    }

    @OnClick(R2.id.cancel)
    void clickCancel() {

        // The check uses the untrimmed text. A query of only spaces is cleared on the first tap,
        // and only a second tap on the empty box finishes the activity.
        if (TextUtils.isEmpty(mQueryEdit.getText().toString())) {
            finish();

        } else {
            mQueryEdit.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window feature must be requested before super.onCreate and setContentView add any
        // content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_shipper_waybill_search);
        // Binding must come before initView, which reads mQueryEdit.
        ButterKnife.bind(this);

        initView();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.ass_common_menu, menu);

        // Assumes the inflated menu has at least one item, and retitles the first one.
        menu.getItem(0).setTitle("切换公司");
        return true;
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(rxBusListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_btn) {
            // Opens account switching and still passes the item on to super.
            SwitchAccountActivity.start(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reposts the current query each time the screen returns to the foreground, so the search
        // fragment reruns it.
        RxBus.getDefault().postSticky(new EventShipperSrhStartSearchWaybill(searchText));
    }
}
