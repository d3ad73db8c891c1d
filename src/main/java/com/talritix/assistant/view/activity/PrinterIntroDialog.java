/*
 * Shows a non-cancelable dialog listing printer types and their printers, filtered by a bitmask.
 * The Builder collects the mask and the types, creates the fragment and shows it under its
 * class-name tag. Because a recreated fragment is built by its no-argument constructor,
 * onSaveInstanceState stores the mask as an int and the list as Gson JSON, and onCreateDialog
 * restores both before building the view. onCreateDialog then checks whether any printer matches
 * the mask to choose between the list and the "no printer" text, and the inner adapter lists only
 * the matching printers of each type.
 */
package com.talritix.assistant.view.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.reflect.TypeToken;
import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.settings.PrintExtSettings;
import com.talritix.library.widget.common.AutoHeightListView;

import java.util.ArrayList;

/**
 * 原厂打印机推荐
 */
public class PrinterIntroDialog extends DialogFragment {

    /**
     * Used as the fragment tag when showing the dialog.
     */
    private final String tag = getClass().getSimpleName();

    private Dialog dialog = null;

    /**
     * Bitmask: a printer matches when (mIns & filterIns) > 0. Example: mIns 6 with filter 2 gives
     * 2, a match; with filter 1 it gives 0, no match. A filter of 0 matches nothing.
     */
    private int filterIns = 0;
    private ArrayList<PrintExtSettings.PrintInfo.PrinterType> printerTypes = new ArrayList<>();

    public static class Builder {

        private FragmentManager fragmentManager;
        private int filterIns = 0;
        private ArrayList<PrintExtSettings.PrintInfo.PrinterType> printerTypes = new ArrayList<>();

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setFilterIns(int filterIns) {
            this.filterIns = filterIns;
            return this;
        }

        /**
         * Appends in call order; duplicates are kept.
         */
        public Builder addPrinterType(PrintExtSettings.PrintInfo.PrinterType printerType) {
            this.printerTypes.add(printerType);
            return this;
        }

        /**
         * Passes the builder's own list to the fragment by reference.
         */
        public void show() {
            new PrinterIntroDialog().setFilterIns(filterIns).setPrinterTypes(printerTypes).showDialog(fragmentManager);
        }

    }

    private void showDialog(FragmentManager fragmentManager) {
        super.show(fragmentManager, tag);
    }

    /**
     * Returns at the first printer that shares a bit with the mask; a type with an empty printer
     * list gives false.
     */
    private boolean hasMatchingPrinter(PrintExtSettings.PrintInfo.PrinterType printerType) {
        for (PrintExtSettings.PrintInfo.PrinterType.Printer printer : printerType.mPrinters) {
            if ((printer.mIns & filterIns) > 0) {
                return true;
            }
        }

        return false;
    }

    public PrinterIntroDialog setFilterIns(int filterIns) {
        this.filterIns = filterIns;
        return this;
    }

    public PrinterIntroDialog setPrinterTypes(ArrayList<PrintExtSettings.PrintInfo.PrinterType> printerTypes) {
        this.printerTypes = printerTypes;
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 重建时由无参构造生成，需保存打印机列表与过滤值
        outState.putInt("filter_ins", filterIns);
        outState.putString("printer_types", GsonProvider.getGson().toJson(printerTypes));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // The saved values override the defaults; getInt falls back to the current filter if
            // the key is absent.
            filterIns = savedInstanceState.getInt("filter_ins", filterIns);
            printerTypes = GsonProvider.getGson().fromJson(savedInstanceState.getString("printer_types"),
                    new TypeToken<ArrayList<PrintExtSettings.PrintInfo.PrinterType>>() {}.getType());
        }

        dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor an outside touch closes the dialog; only the sure button dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ass_fragment_printer_intro, null);

        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView mTextViewTitle = (TextView) view.findViewById(R.id.title);
        AutoHeightListView mAutoHeightListView = (AutoHeightListView) view.findViewById(R.id.printer_list);
        TextView mTextViewHasNoPrinter = (TextView) view.findViewById(R.id.has_no_printer);

        boolean hasMatching = false;
        // The loop keeps going after a match; the result is true if any type has any matching
        // printer.
        for (PrintExtSettings.PrintInfo.PrinterType printerType : printerTypes) {
            if (hasMatchingPrinter(printerType)) {
                hasMatching = true;
            }
        }

        // False makes the adapter filter printers by the mask; true would list every printer of
        // each type.
        boolean unifyIns = false;
        PrinterListAdapter printerListAdapter = new PrinterListAdapter();

        mAutoHeightListView.setDividerHeight(0);
        mAutoHeightListView.setAdapter(printerListAdapter);
        mTextViewTitle.setText("支持该模板的原厂打印机:");
        printerListAdapter.setItems(printerTypes, unifyIns);
        // Exactly one of the list and the "no printer" text is visible.
        mAutoHeightListView.setVisibility(hasMatching ? View.VISIBLE : View.GONE);
        mTextViewHasNoPrinter.setVisibility(hasMatching ? View.GONE : View.VISIBLE);

        dialog.setContentView(view);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window is made 90% opaque on each resume, after the dialog exists.
        Window window = dialog.getWindow();

        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = 0.9f;
            window.setAttributes(layoutParams);
        }
    }

    private class PrinterListAdapter extends BaseAdapter {

        /**
         * Replaced by setItems before any row is drawn, so this default does not reach the list.
         */
        private boolean unifyIns = true;
        private ArrayList<PrintExtSettings.PrintInfo.PrinterType> printerTypes = new ArrayList<>();

        public void setItems(ArrayList<PrintExtSettings.PrintInfo.PrinterType> printerTypes, boolean unifyIns) {
            this.unifyIns = unifyIns;
            this.printerTypes = printerTypes;

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return printerTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return printerTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PrintExtSettings.PrintInfo.PrinterType printerType = (PrintExtSettings.PrintInfo.PrinterType) getItem(position);

            // Reuses recycled rows and only inflates when none is supplied.
            if (null == convertView) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.ass_list_item_printer_intro, parent, false);
            }

            ImageView mImageViewIcon = (ImageView) convertView.findViewById(R.id.icon);
            TextView mTextViewTitle = (TextView) convertView.findViewById(R.id.title);
            TextView mTextViewPrinter = (TextView) convertView.findViewById(R.id.printer);

            ArrayList<String> list = new ArrayList<>();

            // Collects one "- name" line for each printer that passes the mask, or for every
            // printer when unifyIns is true.
            for (PrintExtSettings.PrintInfo.PrinterType.Printer printer : printerType.mPrinters) {

                if (unifyIns || (printer.mIns & filterIns) > 0) {
                    list.add("- " + printer.mName);
                }

            }

            // A type with no matching printers keeps its row but hides the content area.
            if (list.isEmpty()) {
                convertView.findViewById(R.id.content).setVisibility(View.GONE);
            }
            else {

                convertView.findViewById(R.id.content).setVisibility(View.VISIBLE);

                // Maps each of the four type codes to its printer drawable.
                switch (printerType.mPrinterType) {
                    case "3" :
                        mImageViewIcon.setImageResource(R.drawable.ass_printer_03);
                        break;
                    case "4" :
                        mImageViewIcon.setImageResource(R.drawable.ass_printer_01);
                        break;
                    case "2" :
                        mImageViewIcon.setImageResource(R.drawable.ass_printer_02);
                        break;
                    case "1" :
                        mImageViewIcon.setImageResource(R.drawable.ass_printer_04);
                        break;
                }

                mTextViewTitle.setText(printerType.mTitle);
                // Joins the printer lines with CRLF, so each printer shows on its own line.
                mTextViewPrinter.setText(TextUtils.join("\r\n", list));

                // The separator is hidden only on the last row.
                convertView.findViewById(R.id.split).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            }

            return convertView;
        }

    }

}
