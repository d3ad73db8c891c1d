/*
 * Screen for creating a new line company or editing an existing one. The launch extras set the
 * mode. A CompanyDetail switches to edit mode and prefills the form, and showForResult makes a
 * successful save return the company's id and name instead of opening the detail screen. Every
 * field, picked image and route is gathered into one CompanyInfoEdit, which is sent as JSON. On
 * submit, gallery photos that are still local are uploaded first, and showImageBeans finishes the
 * request. Avatar and licence images are uploaded one at a time as they are picked. Routes come
 * back from the route editor over the event bus into editLines and the route list.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.cropper.ImageCropper;
import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.adapter.UploadPhotoAdapter;
import assistant.common.widget.gallery.GalleryCallback;
import assistant.common.widget.gallery.GalleryUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.picker.DateTimePicker;
import com.talritix.manager.upload.ImageListUploadContract;
import com.talritix.manager.logisticsline.ImageUploadApi;
import com.talritix.manager.logisticsline.LegacyCompanyApi;
import com.talritix.manager.logisticsline.LineCompanyEditApi;
import com.talritix.manager.model.entity.line.CompanyDetail;
import com.talritix.manager.model.entity.line.CompanyInfoEdit;
import com.talritix.manager.model.entity.line.ImageBean;
import com.talritix.manager.model.entity.line.LineDetail;
import com.talritix.manager.presenter.image.ImageUploadPresenter;
import com.talritix.manager.presenter.line.LineBindPresenter;
import com.talritix.manager.presenter.line.LineImagePresenter;
import com.talritix.manager.presenter.line.LineRemovePresenter;
import com.talritix.manager.print2.ImageUtils;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布新公司的Activity
 *  <h3>startActivity</h3><ul>
 *    <li>{@link #start(CompanyDetail, Activity)}用于编辑作用的界面</li>
 *    <li>{@link #startForResult(int, Activity)}用于返回选择公司</li>
 *    </ul>
 *
 */
public class SpecialLineCreateCompanyActivity extends BaseActivity implements
		ImageListUploadContract.ImageListView, LineCompanyEditApi.EditCompanyLineResultCallback,
		LegacyCompanyApi.LegacyCompanyListener, ImageUploadApi.UploadImageListener {

	private static final int TYPE_ICON = 1;//选择头像
	private static final int TYPE_LICENCE = 2;//选择营业执照
	private static final int NO_RESULT = -1;
	/**
	 * Request code for the cropper. onActivityResult matches it and passes the cropped image to
	 * compressAndUpload.
	 */
	private static final int REQUEST_CROP = 1000;
	/**
	 * The gallery callback and onSuccess(ImageBean) read this value. 1 sends the image to the
	 * cropper and then the avatar, and 2 sends it uncropped to the licence. While it is still -1,
	 * onSuccess(ImageBean) ignores the upload.
	 */
	private int pickTarget = -1;//选择图片的目标，1为头像，2为营业执照

	private Uri imageUri;

	@BindView(R2.id.company_name)
	EditCancelText companyName;//公司名称
	@BindView(R2.id.director)
	EditCancelText director;//联系人
	@BindView(R2.id.telephone)
	EditCancelText telephone;//手机号
	@BindView(R2.id.company_phone)
	EditCancelText companyPhone;//座机号
	@BindView(R2.id.company_address)
	EditCancelText companyAddress;//地址
	@BindView(R2.id.company_icon)
	ImageView companyIcon;// 头像图片
	@BindView(R2.id.mRecyclerView)
	RecyclerView mRecyclerView;//照片墙
	private UploadPhotoAdapter photoAdapter;
	@BindView(R2.id.register_time)
	EditCancelText registerTime;//注册时间
	@BindView(R2.id.business_licence)
	ImageView businessLicence;// 营业执照
	@BindView(R2.id.company_info)
	EditCancelText companyInfo;//公司简介
	@BindView(R2.id.other_info)
	EditCancelText otherInfo;//其它信息
	@BindView(R2.id.mRvAddRoute)
	RecyclerView mRvAddRoute;//添加线路
	@BindView(R2.id.submit)
	Button submit;


	/**
	 * Becomes false in fillFromDetail when a CompanyDetail is passed. It picks the title, forces
	 * companyId to "0" on submit, and chooses "publish" or "edit" for the detail screen.
	 */
	private Boolean isNewCompany = true;
	/**
	 * Read from the launch bundle, where a missing key reads as false. When true, a successful
	 * save calls setResult instead of opening the detail screen.
	 */
	private Boolean showForResult = false;

	private ImageUploadApi.UploadImageCallback imagePresenter;
	private ImageListUploadContract.UploadedImagesView uploadPresenter;
	private LegacyCompanyApi.LegacyCompanyCallback companySavePresenter;

	private LineRemovePresenter companyPresenter;


	private GalleryCallback galleryCallback;
	private CompanyDetail companyDetail;

	/**
	 * Request body built up across fillFromDetail, image uploads and submitCompany, then
	 * serialised with Gson.
	 */
	private CompanyInfoEdit companyInfoEdit = new CompanyInfoEdit();

	private RouteAdapter routeAdapter;

	/**
	 * Routes backing the route list. fillFromDetail and onAddRouteEvent append an empty entry as
	 * the last row, and tapping that row opens the editor for a new route.
	 */
	private ArrayList<CompanyInfoEdit.EditLineInfo> editLines = new ArrayList<>();
	/**
	 * Row whose editor was opened last. onAddRouteEvent replaces the entry at this index with the
	 * editor's result.
	 */
	private int selectedRouteIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_company);
		// Views must be bound before initViews configures both RecyclerViews. initViews must
		// create routeAdapter and photoAdapter before fillFromDetail fills them.
		ButterKnife.bind(this);
		RxBus.getDefault().inject(this);
		initViews();
		fillFromDetail();

		// fillFromDetail has just set isNewCompany, so the title has to be chosen after it.
		String title = isNewCompany ? "发布专线公司" : "编辑专线公司";
		initAppBar(title, true);

		imagePresenter = new LineImagePresenter(this);
		companySavePresenter = new LineBindPresenter(this);
		uploadPresenter = new ImageUploadPresenter(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the event-bus injection from onCreate, so route events stop reaching this
		// activity once it is destroyed.
		RxBus.getDefault().unInject(this);
	}

	private void initViews() {
		// This presenter's edit call sends the company JSON in submitCompany.
		companyPresenter = new LineRemovePresenter(this);
		routeAdapter = new RouteAdapter();
		mRvAddRoute.setAdapter(routeAdapter);
		mRvAddRoute.setLayoutManager(new LinearLayoutManager(this));

		galleryCallback = new GalleryCallback() {
			@Override
			public void onCancel() {
			}

			@Override
			public void onPhotosPicked(List<String> photos) {
				// Only the first picked photo is used. A null or empty list does nothing.
				if (photos != null && !photos.isEmpty()) {
					String photo = photos.get(0);
					// The gallery gives plain file paths, so the file scheme is prepended to build
					// a Uri.
					Uri uri = Uri.parse("file://" + photo);
					if (uri != null) {
						// Avatars go through the cropper and reach compressAndUpload from
						// onActivityResult. Any other target is uploaded uncropped.
						if (pickTarget == 1){
							ImageCropper.of(uri).start(SpecialLineCreateCompanyActivity.this, REQUEST_CROP);
						}else{
							compressAndUpload(uri);
						}
					}
				}
			}
		};

		// Four photos per row, with 15 px of space below each cell.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				outRect.bottom = 15;
			}
		});
		photoAdapter = new UploadPhotoAdapter(this);
		mRecyclerView.setAdapter(photoAdapter);

	}

	private void fillFromDetail() {
		// start stores companyDetail and startForResult stores showForResult, each in a bundle
		// under default_bundle_key, so either launcher sets only one of the two.
		companyDetail = (CompanyDetail) getBundle().get("companyDetail");
		showForResult = getBundle().getBoolean("showForResult");
		if (companyDetail != null) {
			isNewCompany = false;

			companyName.setText(companyDetail.companyName);
			companyAddress.setText(companyDetail.companyAddress);
			// Only the first landline and the first mobile number are shown. companyPhone,
			// companyTelephone, companyImgPath and lineInfo must be non-null for the size checks
			// below.
			if (companyDetail.companyPhone.size() > 0)
				companyPhone.setText(companyDetail.companyPhone.get(0));
			if (companyDetail.companyTelephone.size() > 0)
				telephone.setText(companyDetail.companyTelephone.get(0));
			director.setText(companyDetail.contacts);
			registerTime.setText(companyDetail.registrationDate);

			companyInfo.setText(companyDetail.companyIntro);
			otherInfo.setText(companyDetail.remark);
			if (companyDetail.companyIconPath != null) {
				ImageLoader2.getInstance(this)
						.load(companyDetail.companyIconPath.getUrl())
						.fitCenter()
						.into(companyIcon);
                if (companyDetail.companyIconPath != null) {
                    // The existing avatar is carried into the request, so resubmitting without a
                    // new pick keeps it.
                    companyInfoEdit.avatarPath = new ArrayList<>();
                    companyInfoEdit.avatarPath.add(companyDetail.companyIconPath);
                }
            } else if (companyDetail.companyIcon != null && companyDetail.companyIcon.length() > 0) {
                ImageLoader2.getInstance(this)
                        .load(companyDetail.companyIcon)
                        .fitCenter()
                        .into(companyIcon);
            }
            if (companyDetail.licensePath != null) {
				ImageLoader2.getInstance(this)
						.load(companyDetail.licensePath.getUrl())
						.into(businessLicence);
				// The existing licence is kept in the request for the same reason as the avatar.
				companyInfoEdit.licensePath = new ArrayList<>();
				companyInfoEdit.licensePath.add(companyDetail.licensePath);
			}

			// Existing photos go both into imgListPath and into the adapter. On submit,
			// collectPhotos rebuilds imgListPath from the adapter's remote photos and replaces
			// this list.
			if (companyDetail.companyImgPath.size() > 0) {
				companyInfoEdit.imgListPath = new ArrayList<>();
				for (int i = 0; i < companyDetail.companyImgPath.size(); i++) {
					companyInfoEdit.imgListPath.add(companyDetail.companyImgPath.get(i));
					photoAdapter.addPhoto(companyDetail.companyImgPath.get(i).url);
				}
			}

			companyInfoEdit.companyId = companyDetail.companyId;

			if (companyDetail.lineInfo.lineList != null && !companyDetail.lineInfo.lineList.isEmpty()) {
				for (LineDetail.LineInfoBean line : companyDetail.lineInfo.lineList) {
					// Server lines become editable entries in their existing order.
					editLines.add(CompanyInfoEdit.EditLineInfo.detailToEdit(line));
				}
			}
		}

		// Appended in both modes, so the last row binds with blank text and opens the editor for a
		// new route.
		editLines.add(new CompanyInfoEdit.EditLineInfo());
		routeAdapter.setRoutes(editLines);
	}

	@OnClick(R2.id.company_icon)
	public void IconCallSelectPic() {
		GalleryUtils.getInstance().pick(this, galleryCallback);
		// The callback reads pickTarget only when photos arrive, so this value decides whether the
		// result goes to the avatar or the licence.
		pickTarget = 1;
	}

	@OnClick(R2.id.register_time)
	public void registerTime() {
		DateTimePicker.create(this, new DateTimePicker.OnDateTimeSetListener() {
			@Override
			public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
				StringBuilder builder = new StringBuilder();
				// Only the date is kept and hour and minute are dropped. For example, year 5,
				// month 3, day 7 becomes 0005-03-07.
				builder.append(String.format("%04d", year)).append("-")
						.append(String.format("%02d", month)).append("-")
						.append(String.format("%02d", day));
				registerTime.setText(builder.toString());
			}
		}).show();
	}

	@OnClick(R2.id.business_licence)
	public void licenceCallSelectPic() {
		GalleryUtils.getInstance().pick(this, galleryCallback);
		pickTarget = 2;
	}

	@OnClick(R2.id.submit)
	public void sumbmit() {
		// Tracked before validation, so attempts that fail a check are counted too.
		Analytics.trackEvent(this, "line_m_015");
		// Checks run in form order and stop at the first empty field. Only the name is trimmed, so
		// a name of spaces fails but a contact of spaces passes.
		if (TextUtils.isEmpty(companyName.getText().toString().trim())) {
			showTips("请填写公司名称");
			return;
		}
		if (TextUtils.isEmpty(director.getText().toString())) {
			showTips("请填写联系人");
			return;
		}
		if (TextUtils.isEmpty(companyPhone.getText().toString())) {
			showTips("请填写公司座机号");
			return;
		}
		if (TextUtils.isEmpty(telephone.getText().toString())) {
			showTips("请填写公司手机号");
			return;
		}
		if (TextUtils.isEmpty(companyAddress.getText().toString())) {
			showTips("请填写地址");
			return;
		}

		// With no local photos the request goes out at once. Otherwise the photos are uploaded
		// first, and showImageBeans or showImageListError continues from there.
		if (photoAdapter.getLocalPhotos().isEmpty()) {
			showProgressDialog("");
			collectPhotos();
			submitCompany();
		} else {
			showProgressDialog("");
			uploadPresenter.showUploadedImages("3", photoAdapter.getPhotos());
		}
	}

	private void collectPhotos() {
		// Rebuilds imgListPath from scratch, so it always mirrors the adapter's current remote
		// photos.
		companyInfoEdit.imgListPath = new ArrayList<>();
		for (String photo : photoAdapter.getRemotePhotos()) {
			Uri uri = Uri.parse(photo);
			// Path and type come from the photo URL's query parameters, and a missing parameter
			// gives null. url keeps the full string.
			ImageBean bean = new ImageBean(uri.getQueryParameter("path"), uri.getQueryParameter("type"));
			bean.url = photo;
			companyInfoEdit.imgListPath.add(bean);
		}
	}


	@Override
	public void showImageBeans(ArrayList<ImageBean> beans) {
		// Remote photos are collected first and the new uploads are appended after them, so older
		// photos come before new ones in the request.
		collectPhotos();

		if (beans != null) {
			companyInfoEdit.imgListPath.addAll(beans);
		}

		submitCompany();
	}

	private void submitCompany() {
		// A new company is sent with companyId "0". In edit mode the id copied in fillFromDetail
		// is kept.
		if( isNewCompany ){
			companyInfoEdit.companyId = "0";
		}
		companyInfoEdit.companyName = companyName.getText().toString();
		companyInfoEdit.address = companyAddress.getText().toString();
		// Ensures an empty list is serialised instead of null when there are no photos.
		if (companyInfoEdit.imgListPath == null) {
			companyInfoEdit.imgListPath = new ArrayList<>();
		}
		// The form holds one number of each kind, so each is sent as a one-element list.
		ArrayList<String> comapnyPhones = new ArrayList<>();
		comapnyPhones.add(companyPhone.getText().toString());

		ArrayList<String> phones = new ArrayList<>();
		phones.add(telephone.getText().toString());

		companyInfoEdit.phone = comapnyPhones;
		companyInfoEdit.telephone = phones;
		companyInfoEdit.contacts = director.getText().toString();
		companyInfoEdit.licenseDate = registerTime.getText().toString();
		companyInfoEdit.intro = companyInfo.getText().toString();
		companyInfoEdit.remark = otherInfo.getText().toString();

		// Drops the trailing empty row if it has no lineId, so it is not sent. onError(String)
		// restores it from the adapter if the save fails.
		if (!editLines.isEmpty() && TextUtils.isEmpty(editLines.get(editLines.size() - 1).lineId)) {
			editLines.remove(editLines.size() - 1);
		}
		companyInfoEdit.line = editLines;
		companyPresenter.edit(GsonProvider.getGson().toJson(companyInfoEdit));
	}

	@Override
	public void showImageListError(String msg) {
		// The photo upload failed, so submitCompany never runs and the dialog has to be closed
		// here.
		dismissProgressDialog();
		showTips(msg);
	}


	/**
	 * 照片压缩处理并上传
	 */
	private void compressAndUpload(Uri uri) {
		showProgressDialog("");

		try {
			// Sampled down toward 500 by 500 before compression to keep the bitmap small.
			Bitmap bitmap = ImageUtils.decodeSampledBitmap(uri, 500, 500);
			// The size cap in KB comes from the imgSize extra. A value of 0 or a missing extra
			// falls back to 200 KB.
			int maxImageSizeKb = getBundle().getInt("imgSize", 0);
			Log.d("image size", String.valueOf(maxImageSizeKb * 1024));
			byte[] bytes = ImageUtils.compressToJpegLimitKb(bitmap, maxImageSizeKb > 0 ? maxImageSizeKb : 200);
			Log.d("image size", String.valueOf(bytes.length));
			imagePresenter.upload("3", bytes);
		} catch (Exception e) {
			e.printStackTrace();
			dismissProgressDialog();
			showTips("图片处理失败，请重新选择");
		}
	}

	@Override
	public void onSuccess(ImageBean bean) {
		dismissProgressDialog();

		// Target 1 fills the avatar view and avatarPath, and any other positive target fills the
		// licence. Each list is replaced, so only the latest image is kept.
		if (pickTarget > 0) {
			ImageLoader2.getInstance(this)
					.load(bean.getUrl())
					.placeholder(getResources().getDrawable(R.drawable.image_load_default))
					.fitCenter()
					.error(getResources().getDrawable(R.drawable.image_load_fail))
					.into(pickTarget == 1 ? companyIcon : businessLicence);
			if (pickTarget == 1) {
				companyInfoEdit.avatarPath = new ArrayList<>();
				companyInfoEdit.avatarPath.add(bean);
			} else {
				companyInfoEdit.licensePath = new ArrayList<>();
				companyInfoEdit.licensePath.add(bean);
			}
		}
	}

	@Override
	public void onUploadError(String msg) {
		showTips(msg);
		dismissProgressDialog();
	}

	@Override
	public void onSuccess(String companyId) {
		dismissProgressDialog();

		try {
			JSONObject company = new JSONObject(companyId);
			// In result mode the caller gets the id and the trimmed form name. Otherwise the
			// detail screen opens with "publish" or "edit".
			if(showForResult){
				Intent data = new Intent();
				data.putExtra("company_id",company.optString("companyId"));
				data.putExtra("company_name",companyName.getText().toString().trim());
				setResult(RESULT_OK,data);
			}else{
				SpecialLineCompanyDetailActivity.startDetail(this,company.optString("companyId"),company.optString("auditId"),isNewCompany?"publish":"edit");
			}
			showTips("操作成功！");
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(MMResponse mmResponse) {
		showTips(mmResponse.getErrmsg());
	}

	@Override
	public void onSuccess(MMResponse mmResponse) {
		try {
			// Same handling as onSuccess(String), applied to the response's data field.
			JSONObject company = new JSONObject(mmResponse.getData());
			if(showForResult){
				Intent data = new Intent();
				data.putExtra("company_id",company.optString("companyId"));
				data.putExtra("company_name",companyName.getText().toString().trim());
				setResult(RESULT_OK,data);
			}else{
				SpecialLineCompanyDetailActivity.startDetail(this,company.optString("companyId"),company.optString("auditId"),isNewCompany?"publish":"edit");
			}

			showTips("操作成功！");
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errmsg) {
		// The adapter still holds the empty last row that submitCompany removed from editLines, so
		// copying from it brings the two lists back in step for a retry.
		editLines.clear();
		editLines.addAll(routeAdapter.getRoutes());
		dismissProgressDialog();

		showTips(errmsg);
	}


	/**
	 * Edit mode: the detail is passed serialised inside a nested bundle under default_bundle_key.
	 */
	public static void start(CompanyDetail companyDetail, Activity activity) {
		Intent in = new Intent(activity, SpecialLineCreateCompanyActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("companyDetail", companyDetail);
		in.putExtra("default_bundle_key", b);
		activity.startActivity(in);
	}

	/**
	 * Create mode: after a successful save, company_id and company_name are returned to the caller
	 * under requestCode.
	 */
	public static void startForResult(int requestCode, Activity activity){
		Intent in = new Intent(activity, SpecialLineCreateCompanyActivity.class);
		Bundle b = new Bundle();
		b.putBoolean("showForResult", true);
		in.putExtra("default_bundle_key", b);
		activity.startActivityForResult(in,requestCode);
	}

	/**
	 * 显示响应startActivityForResult方法的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	                                android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the crop request is handled. A cancelled crop leaves the current image unchanged.
		switch (requestCode) {
			case REQUEST_CROP:
				if (resultCode == RESULT_OK) {
					Uri resultUri = ImageCropper.getOutput(data);
					compressAndUpload(resultUri);
				}
				break;
		}
	}

	@InjectMethodBind
	public void onAddRouteEvent(CompanyInfoEdit.EditLineInfo target) {
		editLines.clear();
		editLines.addAll(routeAdapter.getRoutes());
		editLines.set(selectedRouteIndex, target);
		if ((TextUtils.isEmpty(target.lineId) || "0".equals(target.lineId))
				&& (editLines.size() - 1 == selectedRouteIndex)) {
			editLines.add(new CompanyInfoEdit.EditLineInfo());
			routeAdapter.setRoutes(editLines);
		} else {
			routeAdapter.setRoutes(editLines);
		}
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R2.id.view_line_left)
		View mViewLineLeft;
		@BindView(R2.id.ll_left)
		LinearLayout mLlLeft;
		@BindView(R2.id.tv_value)
		TextView mTvValue;
		@BindView(R2.id.view_line_right)
		View mViewLineRight;
		@BindView(R2.id.ll_right)
		LinearLayout mLlRight;

		private CompanyInfoEdit.EditLineInfo editLine;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * The first row shows the left part, and other rows keep its space with INVISIBLE. The
		 * last row is the empty entry, so it shows no text and opens the editor with null. Other
		 * rows show the start and end city and open the editor with their route.
		 */
		public void bindRoute(ViewHolder vh, Object bean, final int position, final int routeSize) {
			editLine = (CompanyInfoEdit.EditLineInfo) bean;

			mLlLeft.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
			if (position == (routeSize - 1)) {
				mTvValue.setText("");
			} else {
				// Entries other than the last need startPoint and endPoint set.
				mTvValue.setText(editLine.startPoint.city + " - " + editLine.endPoint.city);
			}
			mLlRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stored so onAddRouteEvent knows which entry the editor's result replaces.
					selectedRouteIndex = position;
					SpecialLineEditRouteV2Activity.start(SpecialLineCreateCompanyActivity.this, position == (routeSize - 1) ? null : editLine);
				}
			});

		}
	}

	private class RouteAdapter extends RecyclerView.Adapter<ViewHolder> {

		/**
		 * The adapter's own copy. Changes to editLines show only after setRoutes is called again.
		 */
		private ArrayList routes = new ArrayList();

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return inflateHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			bindHolder(holder, position);
		}

		@Override
		public int getItemCount() {
			return routes.size();
		}


		public SpecialLineCreateCompanyActivity.ViewHolder inflateHolder(ViewGroup parent, int viewType) {
			return new SpecialLineCreateCompanyActivity.ViewHolder(LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_item_special_line_create_line, parent, false));
		}


		/**
		 * Returns the live list, not a copy. Callers copy it into editLines with addAll before
		 * changing it.
		 */
		public List getRoutes() {
			return routes;
		}

		public void bindHolder(SpecialLineCreateCompanyActivity.ViewHolder holder, int position) {
			holder.bindRoute(holder, routes.get(position), position, routes.size());
		}

		public void setRoutes(Collection routes) {
			this.routes.clear();
			if (routes != null) {
				this.routes.addAll(routes);
			}
			// Redraws every row, because the last-row check in bindRoute depends on the total
			// size.
			notifyDataSetChanged();
		}
	}

}
