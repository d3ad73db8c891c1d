/*
 * Renders a loan application form in which each LoanInputInfo item becomes either a text or
 * contact row or a photo-upload row, chosen by getItemViewType from the item's type string. Rows
 * do not open pickers themselves. A tap records the item and view being acted on in adapter fields
 * (currentInfo, currentEditText, uploadView, picIndex) and emits an action code to the subscriber
 * of observeActions. The host then calls setItemViewProvider with an InputResult, which writes the
 * outcome into the recorded item and view. So observeActions must be subscribed before any tap,
 * and each result applies to the row tapped most recently.
 */
package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.loan.LoanInputInfo;
import com.talritix.assistant.view.view.PictureUploadView;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class LoanApplyInputAdapter extends RefreshAdapter {

    /**
     * View type codes returned by getItemViewType; text and contacts rows share one layout.
     */
    public static int TYPE_TEXT = 1;
    public static int TYPE_PHOTO = 2;
    public static int TYPE_CONTACTS = 3;

    /**
     * Codes sent to the action subscriber so the host knows which picker or viewer to open.
     */
    public static int ACTION_SELECT_IMAGE = 1;
    public static int ACTION_PREVIEW_IMAGE = 2;
    public static int ACTION_PICK_CONTACT = 3;
    private String logTag = this.getClass().getSimpleName();
    /**
     * Set by a photo tap: for an add, the child count at that moment; for a preview, the tapped
     * position. setItemViewProvider uses it as the slot to fill or replace.
     */
    public int picIndex = 0;
    /**
     * Filled on a preview tap with the images the host should show; the same list object is
     * cleared and refilled each time.
     */
    public ArrayList<ImageBean> selectedImages = new ArrayList<>();

    /**
     * The field of the most recent contact tap, which a contact result writes into.
     */
    private EditText currentEditText;

    /**
     * The item of the most recent tap on any row kind; setItemViewProvider needs a tap to have set
     * it first.
     */
    private LoanInputInfo currentInfo;

    private PictureUploadView uploadView;

    /**
     * Only one subscriber is kept: each new subscription to observeActions replaces it, and taps
     * send nothing while it is null.
     */
    private Subscriber<? super Integer> actionSubscriber;

    public LoanApplyInputAdapter(final Context context) {

        super(context);

    }

    @Override
    public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RefreshViewHolder holder;
        if (viewType == TYPE_TEXT || viewType == TYPE_CONTACTS) {
            holder = new HolderTv(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ass_list_item_loan_apply_tv, parent, false));

        } else if (viewType == TYPE_PHOTO) {
            holder = new HolderIv(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ass_list_item_loan_apply_iv, parent, false));

        } else {
            // Any other view type also gets the text layout.
            holder = new HolderTv(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ass_list_item_loan_apply_tv, parent, false));

        }
        return holder;
    }

    class HolderTv extends RefreshViewHolder {

        @BindView(R2.id.tv_title)
        TextView mTvName;              //标题

        @BindView(R2.id.et_edit)
        EditText mEditText;              //输入框

        @BindView(R2.id.iv_right_icon)
        ImageView mImageView;

        @BindView(R2.id.line_margin)
        View mLineMargin;

        @BindView(R2.id.line)
        View mLine;

        LoanInputInfo info;

        HolderTv(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int position, int type) {
            info = (LoanInputInfo) object;
            mTvName.setText(info.getName());
            mEditText.setHint(info.getRemark());
            mEditText.setText(info.getValue());

            if ("text".equals(info.getType())) {
                mImageView.setVisibility(View.GONE);
                mEditText.setFocusableInTouchMode(true);

            } else if ("contacts".equals(info.getType())) {
                mImageView.setVisibility(View.VISIBLE);
                // Not focusable by touch, so a tap on the field goes to the host's picker instead
                // of bringing up the keyboard.
                mEditText.setFocusableInTouchMode(false);
                mEditText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Every touch event records this row as the target, but the action is sent
                        // only on ACTION_DOWN, so one tap sends one pick request.
                        currentEditText = mEditText;

                        currentInfo = info;

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {

                            if (actionSubscriber != null) {

                                actionSubscriber.onNext(ACTION_PICK_CONTACT);

                            }

                        }

                        // Returning false lets the field's own touch handling carry on.
                        return false;
                    }
                });

                // Example: a contact's name and phone become the name, two spaces, then the phone;
                // an empty name leaves only the spaced phone. The text shown is also copied into
                // the item's value.
                if (info.getContacts() != null) {

                    StringBuffer sb = new StringBuffer();

                    if (!TextUtils.isEmpty(info.getContacts().getName())) {

                        sb.append(info.getContacts().getName());
                    }

                    if (!TextUtils.isEmpty(info.getContacts().getPhone())) {

                        sb.append("  " + info.getContacts().getPhone());
                    }

                    mEditText.setText(sb.toString());

                    info.setValue(mEditText.getText().toString());

                }

            } else {
                mImageView.setVisibility(View.VISIBLE);
                mEditText.setFocusableInTouchMode(false);

            }

            if (info.lineMagin) {
                mLineMargin.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.GONE);

            } else {
                mLineMargin.setVisibility(View.GONE);
                mLine.setVisibility(View.VISIBLE);

            }

            // Copies each text change into the item, so the item's value follows what the field
            // shows.
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    info.setValue(s.toString());
                }
            });

        }
    }

    public Observable<Integer> observeActions() {

        // Subscribing only stores the subscriber and emits nothing; values come later from row
        // taps through actionSubscriber.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {

                actionSubscriber = subscriber;

            }
        });
    }

    class HolderIv extends RefreshViewHolder {

        @BindView(R2.id.tv_point)
        TextView mTvPoint;

        @BindView(R2.id.tv_name)
        TextView mTvName;              //标题

        @BindView(R2.id.pv_upload)
        PictureUploadView mPicUpload;

        @BindView(R2.id.line_margin)
        View mLineMargin;

        @BindView(R2.id.line)
        View mLine;

        LoanInputInfo info;

        HolderIv(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }


        @Override
        public void bindItem(RefreshViewHolder holder, Object object, int position, int type) {

            info = (LoanInputInfo) object;
            mTvName.setText(info.getName());
            // INVISIBLE still reserves the marker's space, unlike GONE.
            if (info.isRequired()) {
                mTvPoint.setVisibility(View.VISIBLE);
            } else {
                mTvPoint.setVisibility(View.INVISIBLE);
            }

            if (info.lineMagin) {
                mLineMargin.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.GONE);

            } else {
                mLineMargin.setVisibility(View.GONE);
                mLine.setVisibility(View.VISIBLE);

            }


            // Two specific item names use fixed placeholder backgrounds per slot (two for the
            // first, one for the second) and hide the hint; every other photo item shows the hint
            // and a plain picture list.
            if ("身份证".equals(info.getName())) {
                mPicUpload.setMaxPhoto(info.getMax_pic_count());
                mPicUpload.showHint = false;
                mPicUpload.setPictures(info.getPic_infos(), new int[]{R.drawable.ass_bg_id_card_front, R.drawable.ass_bg_id_card_back});

            } else if ("营业执照".equals(info.getName()))  {
                mPicUpload.setMaxPhoto(info.getMax_pic_count());
                mPicUpload.showHint = false;
                mPicUpload.setPictures(info.getPic_infos(), new int[]{R.drawable.ass_bg_business});

            } else {
                mPicUpload.showHint = true;
                mPicUpload.setMaxPhoto(info.getMax_pic_count());
                mPicUpload.setData(info.getPic_infos());

            }

            mPicUpload.setOnClickCallBack(new PictureUploadView.OnPhotoClickListener() {
                @Override
                public void onAddClick(int childCount) {

                    if (actionSubscriber != null) {
                        // Example: if childCount is 2, picIndex becomes 2, and a single image
                        // returned later is placed at slot 2 for the two named items.
                        picIndex = childCount;

                        currentInfo = info;

                        uploadView = mPicUpload;

                        Log.d(logTag, "selectImg: " + info.getType());

                        actionSubscriber.onNext(ACTION_SELECT_IMAGE);
                    }
                }

                @Override
                public void onPhotoClick(List<ImageBean> currentList, int currentPosition) {

                    if (actionSubscriber != null) {

                        currentInfo = info;

                        uploadView = mPicUpload;

                        selectedImages.clear();

                        // For the first named item only the tapped picture is previewed, taken
                        // from the item's own list; other items preview the whole list that the
                        // view passed.
                        if ("身份证".equals(info.getName())) {
                            selectedImages.add(info.getPic_infos().get(currentPosition));
                        } else {
                            selectedImages.addAll(currentList);
                        }

                        picIndex = currentPosition;

                        actionSubscriber.onNext(ACTION_PREVIEW_IMAGE);
                    }
                }
            });


        }
    }

    /**
     * Carries a picker outcome back to setItemViewProvider; resultType decides which of the other
     * fields are read.
     */
    public static class InputResult {
        public int resultType; //0是单张图片 1是多张图片 2是通讯信息
        public ImageBean image;
        public List<ImageBean> images = new ArrayList<>();

        public String name;
        public String phone;
    }

    /**
     * Applies a result to the item and view recorded by the last tap; a resultType other than 0, 1
     * or 2 changes nothing.
     */
    public void setItemViewProvider(InputResult result) {

        if (result.resultType == 0) {

            if ("身份证".equals(currentInfo.getName())) {

                uploadView.placePicture(picIndex, result.image, new int[] {R.drawable.ass_bg_id_card_front, R.drawable.ass_bg_id_card_back});

            } else if ("营业执照".equals(currentInfo.getName())) {

                uploadView.placePicture(picIndex, result.image, new int[] {R.drawable.ass_bg_business});

            }else {

                uploadView.setUpLoadSuccess(result.image);

            }

        } else if (result.resultType == 1) {

            if ("身份证".equals(currentInfo.getName())) {

                // When the result holds no images, the slot at picIndex is swapped for a new
                // ImageBean that carries only a placeholder: index 0 gets the front background,
                // any other index the back one.
                if (result.images.isEmpty()) {

                    ImageBean imageBean = new ImageBean();

                    imageBean.bgRid = picIndex == 0 ? R.drawable.ass_bg_id_card_front : R.drawable.ass_bg_id_card_back;

                    // Removing and then adding at the same index keeps the list length and the
                    // slot order.
                    currentInfo.getPic_infos().remove(picIndex);

                    currentInfo.getPic_infos().add(picIndex, imageBean);

                }

               uploadView.setPictures(currentInfo.getPic_infos(), new int[] {R.drawable.ass_bg_id_card_front, R.drawable.ass_bg_id_card_back});

            }else if ("营业执照".equals(currentInfo.getName())) {

                if (result.images.isEmpty()) {

                    ImageBean imageBean = new ImageBean();

                    imageBean.bgRid = R.drawable.ass_bg_business;

                    currentInfo.getPic_infos().remove(picIndex);

                    currentInfo.getPic_infos().add(picIndex, imageBean);

                }

                uploadView.setPictures(currentInfo.getPic_infos(),new int[] {R.drawable.ass_bg_business});

            } else {

                // Other items take the returned list as a whole, replacing the item's pictures in
                // the same list object.
                currentInfo.getPic_infos().clear();

                currentInfo.getPic_infos().addAll(result.images);

                uploadView.setData(currentInfo.getPic_infos());

            }

        } else if (result.resultType == 2) {

            // Writes the contact into the field tapped last and into the item's existing contacts
            // object, so getContacts must not be null here.
            currentEditText.setText(result.name + "  " + result.phone);

            currentInfo.getContacts().setPhone(result.phone);

            currentInfo.getContacts().setName(result.name);
        }


    }

    @Override
    public int getItemViewType(int position) {

        LoanInputInfo loanInputInfo = (LoanInputInfo) getItem(position);

        if (loanInputInfo == null) {

            // A null item, or a type string that matches none below, falls back to the base class
            // view type, which onCreateItemViewHolder builds as a text row unless it equals one of
            // the codes above.
            return super.getItemViewType(position);

        } else if ("text".equals(loanInputInfo.getType())) {

            return TYPE_TEXT;

        } else if ("photo".equals(loanInputInfo.getType())) {

            return TYPE_PHOTO;

        } else if ("contacts".equals(loanInputInfo.getType())) {

            return TYPE_CONTACTS;

        }

        return super.getItemViewType(position);
    }
}
