/*
 * Renders comment beans as stacked TextViews, each built from clickable user-name spans, an
 * optional reply target and linkified content, and can cut the list short with one clickable
 * summary link. setDatas resets the counters and calls renderComments, which asks
 * createCommentView for each position in order. createCommentView adds each row's estimated line
 * count, from calculateLines, to lineCount. Once the limit is hit it turns that row into the
 * summary and sets showAll, which stops further rows. Row clicks, long clicks, name clicks and the
 * summary click go to the listener fields.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;
import com.talritix.manager.print2.LinkifyUtils;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.view.activity.ContactFriendProfileActivity;
import com.talritix.manager.view.widget.link.ClickThrottle;
import com.talritix.manager.view.widget.link.ClickableTextSpan;
import assistant.common.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends LinearLayout {

  /**
   * Serves both as the cap on accumulated estimated lines and as the position whose row is always
   * turned into the summary.
   */
  static final int MAX_VISIBLE_COMMENTS = 15;

  private OnCommentClickListener itemClickListener;
  private OnAllCommentsClickListener allCommentsListener;
  private OnCommentLongClickListener itemLongClickListener;
  /**
   * Running sum of calculateLines estimates for the rows built so far; only setDatas resets it.
   */
  private int lineCount = 0;
  /**
   * Once true, renderComments adds no more rows until setDatas clears it.
   */
  private Boolean showAll = false;
  private LayoutInflater inflater;
  private List<MMTradeCircleItemInfo.CommentsBean> datas;
  private int itemColor;
  private int itemSelectorColor;
  /**
   * While null the limit check is skipped. setDatas does not clear it, so only the very first row
   * this view ever builds skips the check.
   */
  private TextView lastTextView;

  /**
   * Reads no attributes, so itemColor and itemSelectorColor keep the int default 0.
   */
  public CommentListView(Context context) {
    super(context);
  }

  public CommentListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
  }

  public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs);
  }

  /**
   * Wraps the whole text in one ClickableTextSpan drawn in itemColor. The literal id "all" marks
   * the summary link and calls allCommentsListener if one is set; any other id opens the profile
   * screen for that id. userId must be non-null, since equals is called on it when clicked.
   */
  @NonNull
  private SpannableString createUserSpan(String text, String userId) {
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new ClickableTextSpan(this.itemColor) {
      @Override
      public void onClick(View view) {
        if (userId.equals("all")) {
          if (CommentListView.this.allCommentsListener != null) {
            CommentListView.this.allCommentsListener.onAllCommentsClick();
          }
        } else {
          ContactFriendProfileActivity.start(AppConfig.getContext(), userId, "");
        }
      }
    }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;

  }

  private View createCommentView(final int position) {
    if (this.inflater == null) {
      this.inflater = LayoutInflater.from(getContext());
    }

    // Inflated without a parent; renderComments supplies the layout params when it adds the row.
    View view = this.inflater.inflate(R.layout.item_comment, null, false);
    TextView commentTv = (TextView) view.findViewById(R.id.commentTv);

    /* 绑定点击事件 */
    final ClickThrottle throttle = new ClickThrottle(this.itemSelectorColor, this.itemSelectorColor);

    final MMTradeCircleItemInfo.CommentsBean data = this.datas.get(position);

    final String userName = data.user_name;
    String to_user_name = "";
    String commentId = data.id;
    // A null reply target is handled like an empty one, so no reply part is appended.
    if (data.to_user_name != null) {
      to_user_name = data.to_user_name;
    }

    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(createUserSpan(userName, data.user_id));
    if (!TextUtils.isEmpty(to_user_name)) {
      builder.append(" 回复 ");
      builder.append(createUserSpan(to_user_name, data.to_user_id));
    }
    builder.append(": ");
    builder.append(LinkifyUtils.linkify(data.content));


    Log.d("DEVTAG", calculateLines(builder.toString().length()) + "");

    if (lastTextView != null) {
      Log.d("DEVTAG", lastTextView.getLineCount() + "");
      // Example: with twenty one-line comments, lineCount is 15 after position 14, so position 15
      // becomes the summary by the position rule. With four-line comments, lineCount is 16 after
      // position 3, so position 4 becomes the summary.
      if (lineCount > MAX_VISIBLE_COMMENTS || position ==MAX_VISIBLE_COMMENTS) {
        // The built comment text is discarded; the summary reuses this row and its click
        // listeners, with the total comment count in its text.
        builder.clear();
        builder.append(createUserSpan("查看全部" + this.datas.size() + "条评论", "all"));
        showAll = true;
      }
    }
    // Added after the summary swap, so the summary's own estimate is counted too.
    lineCount += calculateLines(builder.toString().length());

    commentTv.setText(builder);
    lastTextView = commentTv;

    /* 绑定点击事件 */
    commentTv.setMovementMethod(throttle);
    // Clicks and long clicks pass only when throttle.allow() returns true, and a long click is
    // consumed only then. Listeners are read at click time, so they may be set after setDatas.
    commentTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (throttle.allow()) {
          if (CommentListView.this.itemClickListener != null) {
            CommentListView.this.itemClickListener.onCommentClick(position);
          }
        }
      }
    });
    commentTv.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (throttle.allow()) {
          if (CommentListView.this.itemLongClickListener != null) {
            CommentListView.this.itemLongClickListener.onCommentLongClick(position);
          }
          return true;
        }
        return false;
      }
    });

    return view;
  }

  /**
   * Estimates wrapped lines as length * 28 / (display width in pixels - 60), giving 1, 2, 3 or 4
   * for ratios inside (0,1), (1,2), (2,3) and above 3. Example: width 1080 gives a divisor of
   * 1020; 30 characters give 0.82, one line; 50 give 1.37, two lines; 120 give 3.29, four. A ratio
   * of exactly 0, 1, 2 or 3 matches no branch and returns 0.
   */
  private int calculateLines(int length) {
    int lines = 0;
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    // The whole display width is used, not this view's measured width.
    int width = wm.getDefaultDisplay().getWidth();
//    第一行
    if (length * 28f / (width - 60) > 0 && length * 28f / (width - 60) < 1) {
      lines = 1;
    } else if (length * 28f / (width - 60) > 1 && length * 28f / (width - 60) < 2) {
      //  第二行
      lines = 2;
    } else if (length * 28f / (width - 60) > 2 && length * 28f / (width - 60) < 3) {

      //  第三行
      lines = 3;
    } else if (length * 28f / (width - 60) > 3) {
      //  第四行
      lines = 4;
    } else {
      Log.d("devtag", length * 28 / (width - 60) + "");
    }
    return lines;
  }

  /**
   * Removes old rows first, but leaves lineCount and showAll untouched, so a fresh count needs
   * setDatas. A null or empty list leaves the view empty.
   */
  public void renderComments() {
    this.removeAllViews();
    if (datas != null) {
      if (datas.size() != 0) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < this.datas.size(); i++) {
          if (!showAll) {
            View commentItem = this.createCommentView(i);
            if (commentItem == null) {
              throw new NullPointerException("listview item layout is null, please check getView()...");
            } else {
              // i equals the current child count, since each pass adds one row until showAll is
              // set.
              this.addView(commentItem, i, params);
            }
          }
        }
      }
    }
  }

  /**
   * Colors come from the PraiseListView styleable with two color resources as fallbacks; the
   * TypedArray is recycled in finally even if a lookup throws.
   */
  protected void readAttributes(AttributeSet attrs) {
    TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
    try {
      this.itemColor = ta.getColor(R.styleable.PraiseListView_item_color, this.getResources().getColor(R.color.color_476A99));
      this.itemSelectorColor = ta.getColor(R.styleable.PraiseListView_item_selector_color, this.getResources().getColor(R.color.color_f9f9f9));
    } finally {
      ta.recycle();
    }
  }


  /**
   * Returns the list instance stored by setDatas, which is the empty list it created when given
   * null.
   */
  public List<MMTradeCircleItemInfo.CommentsBean> getDatas() {
    return this.datas;
  }

  public CommentListView.OnCommentClickListener getOnItemClickListener() {
    return this.itemClickListener;
  }

  public CommentListView.OnCommentLongClickListener getOnItemLongClickListener() {
    return this.itemLongClickListener;
  }

  /**
   * After this call datas is never null; a null argument renders nothing.
   */
  public void setDatas(List<MMTradeCircleItemInfo.CommentsBean> datas) {
    if (datas == null) {
      datas = new ArrayList<>();
    }

    this.datas = datas;
    lineCount = 0;
    showAll = false;
    this.renderComments();
  }

  public void setOnAllCommentsClickListener(CommentListView.OnAllCommentsClickListener listener) {
    this.allCommentsListener = listener;
  }

  public void setOnItemClickListener(CommentListView.OnCommentClickListener listener) {
    this.itemClickListener = listener;
  }

  public void setOnItemLongClickListener(CommentListView.OnCommentLongClickListener listener) {
    this.itemLongClickListener = listener;
  }

  /**
   * position is the index into the list given to setDatas.
   */
  public interface OnCommentClickListener {
    void onCommentClick(int position);
  }

  public interface OnAllCommentsClickListener {
    void onAllCommentsClick();
  }

  public interface OnCommentLongClickListener {
    void onCommentLongClick(int position);
  }
}
