/*
 * Previews and shares a company's route poster. launchWithDetail packs the image path, the style
 * code and the CompanyDetail into one Bundle, which onCreate reads back through getExtras(). For a
 * system style, the ready image at sharePath is shown; otherwise bindCompany fills the card laid
 * out inside the scroll view. The share button sends a bitmap to a WeChat chat through
 * ShareHelper: the same file decoded again for system styles, or otherwise the card rendered by
 * drawPoster, which needs the card to have been laid out first.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;
import assistant.common.view.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.manager.model.entity.line.CompanyDetail;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.dialog.ShareLineStyleDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import talritix.manager.R;
import talritix.manager.R2;

/**
 * 专线公司分享海报预览：系统样式显示已截好的海报图，其它样式用公司信息排出名片；点分享把海报图发给微信好友
 */
public class PagePreviewActivity extends BaseToolbarActivity {

    @BindView(R2.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R2.id.rl_diy)
    RelativeLayout mRlDiy;
    @BindView(R2.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R2.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R2.id.tv_start_city)
    TextView mTvStartCity;
    @BindView(R2.id.tv_end_city)
    TextView mTvEndCity;
    @BindView(R2.id.rl_line)
    RelativeLayout mRlLine;
    @BindView(R2.id.ll_area)
    LinearLayout mLlArea;
    @BindView(R2.id.tv_contact)
    TextView mTvContact;
    @BindView(R2.id.tv_company_addr)
    TextView mTvCompanyAddr;
    @BindView(R2.id.ll_contact)
    LinearLayout mLlContact;
    @BindView(R2.id.view_stub_left)
    ViewStub mViewStubLeft;
    @BindView(R2.id.tv_area)
    TextView mTvArea;
    @BindView(R2.id.view_stub_right)
    ViewStub mViewStubRight;
    @BindView(R2.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R2.id.iv_line_arrow)
    ImageView mIvLineArrow;
    @BindView(R2.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R2.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R2.id.view_line_contact_top)
    View mViewLineContactTop;
    @BindView(R2.id.iv_contact)
    ImageView mIvContact;
    @BindView(R2.id.view_line_contact_bottom)
    View mViewLineContactBottom;

    /**
     * Path of the pre-rendered poster image; it is only decoded for system styles.
     */
    private String sharePath;
    private int shareType;
    private CompanyDetail companyDetail;
    private IWXAPI wxApi;

    public static void launchWithDetail(Activity activity, String sharePath, int shareType, CompanyDetail companyDetail) {
        Bundle bundle = new Bundle();
        bundle.putString("sharePath", sharePath);
        bundle.putInt("shareType", shareType);
        bundle.putSerializable("companyDetail", companyDetail);
        Intent intent = new Intent(activity, PagePreviewActivity.class);
        intent.putExtra(BUNDLE_KEY, bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_preview);
        ButterKnife.bind(this);
        setupToolbar("分享预览", true);

        sharePath = getExtras().getString("sharePath", "");
        // A missing style falls back to SYSTEM_STYLE_BLACK, and a missing path to an empty string.
        shareType = getExtras().getInt("shareType", ShareLineStyleDialog.SYSTEM_STYLE_BLACK);
        companyDetail = (CompanyDetail) getExtras().getSerializable("companyDetail");

        // The WeChat API object is created and registered with the app id here, before any share
        // can use it.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        if (ShareLineStyleDialog.isSystemStyle(shareType)) {
            // 系统样式：调用方已把整页截成图存在 sharePath
            mScrollView.setVisibility(View.GONE);
            ImageView poster = new ImageView(this);
            // With width matching the parent and height wrapping, adjustViewBounds lets the view's
            // height follow the bitmap's aspect ratio.
            poster.setAdjustViewBounds(true);
            // decodeFile gives null for a missing or unreadable file, which leaves this view
            // empty.
            poster.setImageBitmap(BitmapFactory.decodeFile(sharePath));
            mFlContent.addView(poster, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            bindCompany();
        }

        mLlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is built at tap time, so for the card style it captures the layout as
                // currently drawn.
                Bitmap poster = ShareLineStyleDialog.isSystemStyle(shareType)
                        ? BitmapFactory.decodeFile(sharePath) : drawPoster();
                // Both decodeFile and drawPoster can return null; then a toast is shown and
                // nothing is sent.
                if (poster == null) {
                    showToast("海报生成失败");
                    return;
                }
                // WXSceneSession sends the image to a single WeChat chat.
                ShareHelper.getInstance().shareImage(wxApi, SendMessageToWX.Req.WXSceneSession, poster);
            }
        });
    }

    private void bindCompany() {
        // Without a CompanyDetail the card keeps the layout's default content.
        if (companyDetail == null) {
            return;
        }
        mTvCompanyName.setText(companyDetail.companyName);
        mTvStartCity.setText(companyDetail.departureCity);
        mTvEndCity.setText(companyDetail.arrivalCity);
        // The route row is hidden only when both cities are empty; one known city is enough to
        // show it.
        mRlLine.setVisibility(TextUtils.isEmpty(companyDetail.departureCity) && TextUtils.isEmpty(companyDetail.arrivalCity)
                ? View.GONE : View.VISIBLE);

        String area = companyDetail.getArea();
        mLlArea.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE);
        mTvArea.setText(area);

        // The contact line is the contact name plus the first entry of companyPhone, or failing
        // that of companyTelephone. trim drops the joining space when the name is empty, e.g. no
        // name and companyPhone ["A"] gives "A".
        StringBuilder contact = new StringBuilder(TextUtils.isEmpty(companyDetail.contacts) ? "" : companyDetail.contacts);
        if (companyDetail.companyPhone != null && !companyDetail.companyPhone.isEmpty()) {
            contact.append(" ").append(companyDetail.companyPhone.get(0));
        } else if (companyDetail.companyTelephone != null && !companyDetail.companyTelephone.isEmpty()) {
            contact.append(" ").append(companyDetail.companyTelephone.get(0));
        }
        mTvContact.setText(contact.toString().trim());
        mTvCompanyAddr.setText(companyDetail.companyAddress);

        Drawable defImgDrawable = getResources().getDrawable(R.mipmap.icon_company_default_head);
        // The avatar prefers companyIconPath's URL when its path is set, then the companyIcon
        // string. The default head image shows while loading and on error, and with neither source
        // the layout's own image stays.
        if (companyDetail.companyIconPath != null && !TextUtils.isEmpty(companyDetail.companyIconPath.path)) {
            ImageLoader2.getInstance(this).load(companyDetail.companyIconPath.getUrl())
                    .placeholder(defImgDrawable).error(defImgDrawable)
                    .into(mCivAvatar);
        } else if (!TextUtils.isEmpty(companyDetail.companyIcon)) {
            ImageLoader2.getInstance(this).load(companyDetail.companyIcon)
                    .placeholder(defImgDrawable).error(defImgDrawable)
                    .into(mCivAvatar);
        }
    }

    /**
     * 把名片整页（含滚动出屏的部分）画成图
     */
    private Bitmap drawPoster() {
        // Draws the scroll view's child rather than the scroll view, because the child has the
        // full card height while the scroll view is only as tall as its visible part.
        View content = mScrollView.getChildCount() > 0 ? mScrollView.getChildAt(0) : mScrollView;
        // Before layout the size is zero, and createBitmap rejects sizes of zero, so null is
        // returned instead.
        if (content.getWidth() <= 0 || content.getHeight() <= 0) {
            return null;
        }
        // RGB_565 has no alpha channel and a new bitmap starts black, so the canvas is filled
        // white first; parts of the card without their own background come out white.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }
}
