/*
 * Connects SettingPrintActivity's widget fields to views found by resource id under a root view,
 * and sends clicks on twelve views to the activity's clickPage method. The two-argument
 * constructor does every lookup and attaches every listener in one pass. The listened-to views are
 * also kept here so that unbind can detach them later. unbind reverses the constructor's work and
 * may run only once per instance. Any later use of the cleared activity fields sees null.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

/**
 * Acts as the Unbinder handed back for the activity. It keeps the bound activity and the twelve
 * clickable views, which the activity has no fields for, so that unbind can detach their
 * listeners.
 */
public class SettingPrintActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind. unbind sets it to null to mark the bindings as
	 * cleared, so a second unbind call fails.
	 */
	private SettingPrintActivity target;

	/**
	 * This and the eleven fields below exist only to be detached in unbind. None of these views is
	 * stored on the activity, and each receives clicks for clickPage.
	 */
	private View viewSettingWaybillTpl;

	private View viewSettingLabelTpl;

	private View viewSettingDeliveryTpl;

	private View viewSettingLoadListTpl;

	private View viewSettingReservationDpTpl;

	private View viewSettingWaybillTypeList;

	private View viewSettingPickTypeList;

	private View viewSettingCompanyName;

	private View viewSettingTermSheet;

	private View viewSettingBarcode;

	private View viewSettingSplitTime;

	private View viewSave;

	/**
	 * Uses the window's decor view as the search root. The activity's layout must already be set
	 * before this runs, or the first required lookup finds nothing and throws.
	 */
	@UiThread
	public SettingPrintActivity_ViewBinding(SettingPrintActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingPrintActivity_ViewBinding(final SettingPrintActivity target, View source) {
		// Stored so that unbind can reach the activity later. The click listeners below do not
		// read this field; they capture the final parameter instead.
		this.target = target;

		// A single local is reused for each clickable view: it is looked up, stored in its field,
		// then given a listener.
		View view;
		// Each required lookup finds the view by id under source and casts it to the given class.
		// A missing id or a different widget type throws, and the quoted string names the field in
		// the error. A layout that lacks any one of these ids therefore fails the whole binding.
		target.llPageMain = Utils.findRequiredViewAsType(source, R.id.page_main, "field 'llPageMain'", LinearLayout.class);
		target.tvSettingWaybillTpl = Utils.findRequiredViewAsType(source, R.id.setting_waybill_tpl_text, "field 'tvSettingWaybillTpl'", TextView.class);
		target.tvSettingLabelTpl = Utils.findRequiredViewAsType(source, R.id.setting_label_tpl_text, "field 'tvSettingLabelTpl'", TextView.class);
		target.tvSettingDeliveryTpl = Utils.findRequiredViewAsType(source, R.id.setting_delivery_tpl_text, "field 'tvSettingDeliveryTpl'", TextView.class);
		target.tvSettingReservationDpTpl = Utils.findRequiredViewAsType(source, R.id.setting_reservation_dp_tpl_text, "field 'tvSettingReservationDpTpl'", TextView.class);
		target.tvSettingLoadListTpl = Utils.findRequiredViewAsType(source, R.id.setting_load_list_tpl_text, "field 'tvSettingLoadListTpl'", TextView.class);
		target.tvSettingWaybillTypeList = Utils.findRequiredViewAsType(source, R.id.setting_waybill_type_list_text, "field 'tvSettingWaybillTypeList'", TextView.class);
		target.tvSettingPickTypeList = Utils.findRequiredViewAsType(source, R.id.setting_pick_type_list_text, "field 'tvSettingPickTypeList'", TextView.class);
		target.etSettingReservationDp = Utils.findRequiredViewAsType(source, R.id.setting_reservation_dp_text, "field 'etSettingReservationDp'", EditText.class);
		target.llPageWaybillTpl = Utils.findRequiredViewAsType(source, R.id.page_waybill_tpl, "field 'llPageWaybillTpl'", LinearLayout.class);
		target.lvWaybillTpl = Utils.findRequiredViewAsType(source, R.id.waybill_tpl_list_view, "field 'lvWaybillTpl'", ListView.class);
		target.tvWaybillTplInfo = Utils.findRequiredViewAsType(source, R.id.waybill_tpl_text, "field 'tvWaybillTplInfo'", TextView.class);
		target.llPageWaybillTypeList = Utils.findRequiredViewAsType(source, R.id.page_waybill_type_list, "field 'llPageWaybillTypeList'", LinearLayout.class);
		target.lvWaybillTypeList = Utils.findRequiredViewAsType(source, R.id.waybill_type_list_view, "field 'lvWaybillTypeList'", ListView.class);
		target.llPageField = Utils.findRequiredViewAsType(source, R.id.page_waybill_field, "field 'llPageField'", LinearLayout.class);
		target.lvWaybillField = Utils.findRequiredViewAsType(source, R.id.waybill_field_list_view, "field 'lvWaybillField'", ListView.class);
		target.llPageLabelTpl = Utils.findRequiredViewAsType(source, R.id.page_label_tpl, "field 'llPageLabelTpl'", LinearLayout.class);
		target.lvLabelTpl = Utils.findRequiredViewAsType(source, R.id.label_tpl_list_view, "field 'lvLabelTpl'", ListView.class);
		target.tvLabelTplInfo = Utils.findRequiredViewAsType(source, R.id.label_tpl_text, "field 'tvLabelTplInfo'", TextView.class);
		target.llPageDeliveryTpl = Utils.findRequiredViewAsType(source, R.id.page_delivery_tpl, "field 'llPageDeliveryTpl'", LinearLayout.class);
		target.lvDeliveryTpl = Utils.findRequiredViewAsType(source, R.id.delivery_tpl_list_view, "field 'lvDeliveryTpl'", ListView.class);
		target.tvDeliveryTplInfo = Utils.findRequiredViewAsType(source, R.id.delivery_tpl_text, "field 'tvDeliveryTplInfo'", TextView.class);
		target.llPagePickTypeList = Utils.findRequiredViewAsType(source, R.id.page_pick_type_list, "field 'llPagePickTypeList'", LinearLayout.class);
		target.lvPickTypeList = Utils.findRequiredViewAsType(source, R.id.pick_type_list_view, "field 'lvPickTypeList'", ListView.class);
		target.llPageLoadListTpl = Utils.findRequiredViewAsType(source, R.id.page_load_list_tpl, "field 'llPageLoadListTpl'", LinearLayout.class);
		target.lvLoadListTpl = Utils.findRequiredViewAsType(source, R.id.load_list_tpl_list_view, "field 'lvLoadListTpl'", ListView.class);
		target.tvLoadListTplInfo = Utils.findRequiredViewAsType(source, R.id.load_list_tpl_text, "field 'tvLoadListTplInfo'", TextView.class);
		target.llPageLoadListField = Utils.findRequiredViewAsType(source, R.id.page_load_list_field, "field 'llPageLoadListField'", LinearLayout.class);
		target.lvLoadListField = Utils.findRequiredViewAsType(source, R.id.load_list_field_list_view, "field 'lvLoadListField'", ListView.class);
		target.llPageReservationDpTpl = Utils.findRequiredViewAsType(source, R.id.page_reservation_dp_tpl, "field 'llPageReservationDpTpl'", LinearLayout.class);
		target.lvReservationDpTpl = Utils.findRequiredViewAsType(source, R.id.reservation_dp_tpl_list_view, "field 'lvReservationDpTpl'", ListView.class);
		target.tvReservationDpTplInfo = Utils.findRequiredViewAsType(source, R.id.reservation_dp_tpl_text, "field 'tvReservationDpTplInfo'", TextView.class);
		target.llPageTermSheet = Utils.findRequiredViewAsType(source, R.id.page_termsheet, "field 'llPageTermSheet'", LinearLayout.class);
		target.etTermSheet = Utils.findRequiredViewAsType(source, R.id.term_sheet, "field 'etTermSheet'", EditText.class);
		target.lvTermSheet = Utils.findRequiredViewAsType(source, R.id.term_sheet_list_view, "field 'lvTermSheet'", ListView.class);
		target.btnTermSheet = Utils.findRequiredViewAsType(source, R.id.save_term_sheet, "field 'btnTermSheet'", Button.class);
		target.llPageCompanyName = Utils.findRequiredViewAsType(source, R.id.page_company_name, "field 'llPageCompanyName'", LinearLayout.class);
		// Bound with the library's EditCancelText class rather than TextView. The layout widget
		// with this id must be of that type, and the activity field must accept it.
		target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'tvCompanyName'", EditCancelText.class);
		target.llPageBarcode = Utils.findRequiredViewAsType(source, R.id.page_barcode, "field 'llPageBarcode'", LinearLayout.class);
		target.lvBarcode = Utils.findRequiredViewAsType(source, R.id.barcode_list_view, "field 'lvBarcode'", ListView.class);
		target.llPageSplitTime = Utils.findRequiredViewAsType(source, R.id.page_split_time, "field 'llPageSplitTime'", LinearLayout.class);
		// The split-time page has five bindings here: the page, a switch, a frame, an input and a
		// save button. The input and button are plain fields; only the row on the main page is
		// routed to clickPage.
		target.mSwSplitTime = Utils.findRequiredViewAsType(source, R.id.split_time_switch, "field 'mSwSplitTime'", Switch.class);
		target.mLLSplitTimeFrame = Utils.findRequiredViewAsType(source, R.id.split_time_setting_frame, "field 'mLLSplitTimeFrame'", LinearLayout.class);
		target.mEtSplitTime = Utils.findRequiredViewAsType(source, R.id.split_time_setting, "field 'mEtSplitTime'", EditText.class);
		target.mBtnSplitTimeSave = Utils.findRequiredViewAsType(source, R.id.split_time_save, "field 'mBtnSplitTimeSave'", Button.class);
		target.mLlPageLabelTplCommon = Utils.findRequiredViewAsType(source, R.id.page_label_tpl_common, "field 'mLlPageLabelTplCommon'", LinearLayout.class);
		// Bound as a RadioGroup. Its selection handling lives in the activity, because no listener
		// is attached here.
		target.mRGArr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'mRGArr'", RadioGroup.class);
		target.mLlPageLabelTplExpress = Utils.findRequiredViewAsType(source, R.id.page_label_tpl_express, "field 'mLlPageLabelTplExpress'", LinearLayout.class);
		target.mEtLabelTplExpressBottomRemark = Utils.findRequiredViewAsType(source, R.id.ass_setting_bottom_remark_input, "field 'mEtLabelTplExpressBottomRemark'", EditText.class);
		target.mBtnLabelTplExpressSave = Utils.findRequiredViewAsType(source, R.id.label_tpl_express_save, "field 'mBtnLabelTplExpressSave'", Button.class);
		target.mSwPointAddressSwitch = Utils.findRequiredViewAsType(source, R.id.point_address_switch, "field 'mSwPointAddressSwitch'", Switch.class);
		// The first of twelve click routes, all sent to the same clickPage method. The clicked
		// view is passed along, so clickPage must tell the rows apart by the view's id.
		view = Utils.findRequiredView(source, R.id.setting_waybill_tpl_fragment, "method 'clickPage'");
		viewSettingWaybillTpl = view;
		// The debouncing listener delivers a click and then ignores further clicks until the main
		// thread re-enables them. Its enabled flag is shared by all such listeners, so a quick
		// second tap on any other bound row is dropped too.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// This calls the captured constructor parameter, not this.target. Nulling the
				// field in unbind would not silence the listener, which is why unbind removes each
				// listener from its view.
				target.clickPage(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_label_tpl_fragment, "method 'clickPage'");
		viewSettingLabelTpl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_delivery_tpl_fragment, "method 'clickPage'");
		viewSettingDeliveryTpl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_load_list_tpl_fragment, "method 'clickPage'");
		viewSettingLoadListTpl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_reservation_dp_tpl_fragment, "method 'clickPage'");
		viewSettingReservationDpTpl = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_waybill_type_list_fragment, "method 'clickPage'");
		viewSettingWaybillTypeList = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_pick_type_list_fragment, "method 'clickPage'");
		viewSettingPickTypeList = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		// The company-name row opens its page through clickPage. The EditCancelText bound above is
		// only held as a field and has no listener here.
		view = Utils.findRequiredView(source, R.id.setting_company_name_fragment, "method 'clickPage'");
		viewSettingCompanyName = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		// The term-sheet row goes through clickPage. The btnTermSheet save button bound earlier is
		// only a field, so its click handling is set up outside this class.
		view = Utils.findRequiredView(source, R.id.setting_termsheet_fragment, "method 'clickPage'");
		viewSettingTermSheet = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_barcode_fragment, "method 'clickPage'");
		viewSettingBarcode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.setting_print_split_time_fragment, "method 'clickPage'");
		viewSettingSplitTime = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
		// The save button shares clickPage with the eleven page rows. clickPage must treat this id
		// as a save action instead of a page switch.
		view = Utils.findRequiredView(source, R.id.save, "method 'clickPage'");
		viewSave = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickPage(clicked);
			}
		});
	}

	/**
	 * Clears the bindings. Subclasses that override it must call this version, as CallSuper
	 * requires.
	 */
	@Override
	@CallSuper
	public void unbind() {
		// A local copy keeps the activity reachable for the assignments below after the field is
		// cleared.
		SettingPrintActivity target = this.target;
		// Guards against a second call. After the first unbind the field is null, so calling again
		// throws instead of doing the work twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The field is cleared before any other step, so the instance is marked unbound even if a
		// later step throws.
		this.target = null;

		// Each widget field set by the constructor is reset. This drops the activity's references
		// into the view tree, and any activity code that runs after unbind sees null here.
		target.llPageMain = null;
		target.tvSettingWaybillTpl = null;
		target.tvSettingLabelTpl = null;
		target.tvSettingDeliveryTpl = null;
		target.tvSettingReservationDpTpl = null;
		target.tvSettingLoadListTpl = null;
		target.tvSettingWaybillTypeList = null;
		target.tvSettingPickTypeList = null;
		target.etSettingReservationDp = null;
		target.llPageWaybillTpl = null;
		target.lvWaybillTpl = null;
		target.tvWaybillTplInfo = null;
		target.llPageWaybillTypeList = null;
		target.lvWaybillTypeList = null;
		target.llPageField = null;
		target.lvWaybillField = null;
		target.llPageLabelTpl = null;
		target.lvLabelTpl = null;
		target.tvLabelTplInfo = null;
		target.llPageDeliveryTpl = null;
		target.lvDeliveryTpl = null;
		target.tvDeliveryTplInfo = null;
		target.llPagePickTypeList = null;
		target.lvPickTypeList = null;
		target.llPageLoadListTpl = null;
		target.lvLoadListTpl = null;
		target.tvLoadListTplInfo = null;
		target.llPageLoadListField = null;
		target.lvLoadListField = null;
		target.llPageReservationDpTpl = null;
		target.lvReservationDpTpl = null;
		target.tvReservationDpTplInfo = null;
		target.llPageTermSheet = null;
		target.etTermSheet = null;
		target.lvTermSheet = null;
		target.btnTermSheet = null;
		target.llPageCompanyName = null;
		target.tvCompanyName = null;
		target.llPageBarcode = null;
		target.lvBarcode = null;
		target.llPageSplitTime = null;
		target.mSwSplitTime = null;
		target.mLLSplitTimeFrame = null;
		target.mEtSplitTime = null;
		target.mBtnSplitTimeSave = null;
		target.mLlPageLabelTplCommon = null;
		target.mRGArr = null;
		target.mLlPageLabelTplExpress = null;
		target.mEtLabelTplExpressBottomRemark = null;
		target.mBtnLabelTplExpressSave = null;
		target.mSwPointAddressSwitch = null;

		// Listeners are removed because each one captures the activity, and the views would
		// otherwise keep it reachable. These fields cannot be null here, since the constructor
		// either assigned all twelve or threw before returning.
		viewSettingWaybillTpl.setOnClickListener(null);
		viewSettingWaybillTpl = null;
		viewSettingLabelTpl.setOnClickListener(null);
		viewSettingLabelTpl = null;
		viewSettingDeliveryTpl.setOnClickListener(null);
		viewSettingDeliveryTpl = null;
		viewSettingLoadListTpl.setOnClickListener(null);
		viewSettingLoadListTpl = null;
		viewSettingReservationDpTpl.setOnClickListener(null);
		viewSettingReservationDpTpl = null;
		viewSettingWaybillTypeList.setOnClickListener(null);
		viewSettingWaybillTypeList = null;
		viewSettingPickTypeList.setOnClickListener(null);
		viewSettingPickTypeList = null;
		viewSettingCompanyName.setOnClickListener(null);
		viewSettingCompanyName = null;
		viewSettingTermSheet.setOnClickListener(null);
		viewSettingTermSheet = null;
		viewSettingBarcode.setOnClickListener(null);
		viewSettingBarcode = null;
		viewSettingSplitTime.setOnClickListener(null);
		viewSettingSplitTime = null;
		// The save button is detached last, and its field is cleared like the others. After this
		// no reference from this instance remains to the activity or its views.
		viewSave.setOnClickListener(null);
		viewSave = null;
	}
}
