/*
 * A list row for an order summary: route, price, info, publish time, a status label with an icon,
 * and a horizontal strip of clickable tags. All four constructors inflate the same layout and look
 * up the child views, so the row can be built from code or from XML. fill is the one-shot entry
 * point: it clears the row, then runs each chained setter in turn. The last of these is setTags,
 * which rebuilds the tag strip from a map of label to click listener and hides the strip when the
 * map is null or empty.
 */
package com.talritix.manager.view.widget.elements;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import talritix.manager.R;

public class ShuntingListItem extends LinearLayout {

    private TextView    fromToText;

    private TextView    priceText;

    private TextView    infoText;

    private TextView    publishTimeText;

    private TextView    statusText;

    private ImageView   statusIcon;


    private View                tagSplit;

    private HorizontalScrollView    tagScroll;

    private LinearLayout        tagContainer;

    private void initViews() {
        // Passing this as the root with no attach flag attaches the inflated layout to this view,
        // so the lookups below search this view's children.
        View view = LayoutInflater.from(getContext()).inflate( R.layout.list_item_shunting_list, this);

        fromToText      = (TextView) view.findViewById(R.id.from_a_to_z);
        priceText       = (TextView) view.findViewById(R.id.price);
        infoText        = (TextView) view.findViewById(R.id.info);
        publishTimeText = (TextView) view.findViewById(R.id.publish_time);
        statusText      = (TextView) view.findViewById(R.id.status);
        statusIcon      = (ImageView) view.findViewById(R.id.icon_state);

        tagSplit        = view.findViewById(R.id.tag_split);
        tagScroll       = (HorizontalScrollView) view.findViewById(R.id.tag_fragment);
        tagContainer    = (LinearLayout) view.findViewById(R.id.tag);

    }


    public ShuntingListItem(Context context) {
        super(context);

        initViews();
    }

    public ShuntingListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ShuntingListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShuntingListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews();
    }


    /**
     * Only the texts and the tags are cleared. Status visibility and the status icon keep their
     * last state until setStatus and setStatusIcon run again.
     */
    public ShuntingListItem clear() {
        fromToText.setText("");
        priceText.setText("");
        infoText.setText("");
        publishTimeText.setText("");
        statusText.setText("");
        tagContainer.removeAllViews();
        return this;
    }


    public ShuntingListItem setFromTo(String fromTo_) {
        fromToText.setText(fromTo_);
        return this;
    }

    /**
     * Tags appear in the map's iteration order. A LinkedHashMap keeps the caller's order, while a
     * HashMap guarantees none.
     */
    public ShuntingListItem setTags(Map<String, OnClickListener> tags) {
        // Old tags are removed first so that repeated calls on a recycled row do not pile up tags.
        tagContainer.removeAllViews();

        if ( tags != null && ! tags.isEmpty()) {

            TextView tagView;
            LayoutParams lp;

            for ( Map.Entry<String, View.OnClickListener> each: tags.entrySet()) {
                tagView = new TextView( getContext() );

                tagView.setText(each.getKey());
                tagView.setTextColor( getResources().getColor( R.color.colorTextPrimaryLight));
                // A size given with no unit is in scaled pixels. The minimum width, padding and
                // margins below are raw pixels and do not scale with screen density.
                tagView.setTextSize(14);
                tagView.setBackgroundResource( R.drawable.label_button_outline_default);
                tagView.setGravity(Gravity.CENTER);
                tagView.setMinWidth(188);
                tagView.setPadding(38,11,38,11);

                // Each tag's click is routed to the listener paired with its label in the map.
                tagView.setOnClickListener(each.getValue());

                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 15, 15, 15);

                tagContainer.addView(tagView, lp);
            }

            tagSplit.setVisibility(View.VISIBLE);
            tagScroll.setVisibility(View.VISIBLE);

        } else {
            // A null or empty map hides both the separator and the strip, so no empty band is
            // left.
            tagSplit.setVisibility(View.GONE);
            tagScroll.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * The status is passed twice: status_ sets the label text, and status_code_ picks the icon.
     */
    public void fill(String fromTo_, String price_, String info_, String publishTime_,
                     String status_, String status_code_, Map<String, OnClickListener> tags_ ) {

        // clear already empties the tag container, and setTags empties it again before rebuilding.
        clear()
                .setFromTo( fromTo_ )
                .setPrice( price_ )
                .setInfo(info_)
                .setPublishTime(publishTime_)
                .setStatus(status_)
                .setStatusIcon(status_code_)
                .setTags( tags_ );

    }


    public ShuntingListItem setPrice(String priceStr) {
        priceText.setText(priceStr);
        return this;
    }

    public ShuntingListItem setInfo(String infoText_) {
        infoText.setText(infoText_);
        return this;
    }


    public ShuntingListItem setPublishTime(String publishTimeStr) {
        publishTimeText.setText(publishTimeStr);
        return this;
    }


    public ShuntingListItem setStatus(String statusStr) {
        // Null or empty hides the label; the old text stays in it while it is hidden.
        if ( ! TextUtils.isEmpty(statusStr) ) {
            statusText.setText(statusStr);

            statusText.setVisibility(View.VISIBLE);

        } else {
            statusText.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * status_code must not be null, because a switch on a null String throws NullPointerException.
     */
    public ShuntingListItem setStatusIcon(String status_code) {
        // Made visible first, so a row whose icon was hidden for an earlier unknown code shows it
        // again for a known one.
        statusIcon.setVisibility( VISIBLE );


        int resId = -1;

        // unknown status codes hide the icon
        switch ( status_code ) {
            case "10":
                resId = R.mipmap.order_status_robbing;
                break;

            case "20":
                resId = R.mipmap.order_status_robbed;
                break;

            case "30":
                resId = R.mipmap.order_status_sure;
                break;

            case "40":
                resId = R.mipmap.order_status_cancel;
                break;

            default:
                resId = -1;
                break;

        }


        if (resId != -1) {
            statusIcon.setImageResource( resId );
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // between known and unknown codes.
            statusIcon.setVisibility(View.INVISIBLE);
        }

        return this;
    }



}
