/*
 * Shows three search-entry icons and opens a different search screen for each. ButterKnife fills
 * the icon fields from the inflated layout and wires each icon's click to one of the click
 * methods. The fragment also listens to raw touches, so the friend and special-line icons can swap
 * to a pressed image while a finger is down. The waybill icon opens its screen with no analytics
 * event and keeps a fixed image. The other two record an analytics event before opening theirs.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import assistant.common.util.Analytics;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import talritix.res.R;
import talritix.res.R2;

import com.talritix.library.app.BaseFragment;

public class SearchOptionFragment extends BaseFragment implements View.OnTouchListener {

    @BindView(R2.id.iv_waybill)
    ImageView ivWaybill;
    @BindView(R2.id.iv_friend)
    ImageView ivFriend;
    @BindView(R2.id.iv_sl)
    ImageView ivSl;

    private View      rootView;
    private Context   context;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment host attaches the returned view to
        // the container itself.
        rootView = inflater.inflate(R.layout.fragment_search_option, container, false);
        context = rootView.getContext();
        // Must run before setTouchListeners: the three ImageView fields stay null until this call
        // fills them from rootView.
        ButterKnife.bind(this, rootView);

        setTouchListeners();

        return rootView;
    }

    private void setTouchListeners() {
        ivWaybill.setOnTouchListener(this);
        ivFriend.setOnTouchListener(this);
        ivSl.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.iv_waybill) {
            // the waybill icon has no touch state
        } else if (v.getId() == R.id.iv_friend) {
            updateIconState(R.mipmap.bg_search_option_friend_touch, R.mipmap.bg_search_option_friend_untouch, event, ivFriend);
        } else if (v.getId() == R.id.iv_sl) {
            updateIconState(R.mipmap.bg_search_option_sl_touch, R.mipmap.bg_search_option_sl_untouch, event, ivSl);
        }
        return false;
    }


    /**
     * Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL change the image; moves and any other action
     * leave whichever image is currently showing.
     */
    private void updateIconState(int touchImg, int unTouchImg, MotionEvent event, ImageView iv) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            iv.setImageResource(touchImg);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            iv.setImageResource(unTouchImg);
        }
    }

    @OnClick(R2.id.iv_waybill)
    void clickWaybill() {
        startActivity(new Intent(getActivity(), WaybillSearchActivity.class));
    }

    @OnClick(R2.id.iv_friend)
    void clickFriend() {
        Analytics.trackEvent(getActivity(), "se_m_002");
        startActivity(new Intent(getActivity(), ContactSearchFriendActivity.class));
    }

    @OnClick(R2.id.iv_sl)
    void clickSl() {
        Analytics.trackEvent(getActivity(), "se_m_003");
        SpecialLineSearchActivity.start(getActivity());
    }

}
