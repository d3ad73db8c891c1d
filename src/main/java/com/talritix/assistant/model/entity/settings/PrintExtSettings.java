/*
 * Gson-bound print configuration with two parts. tpl_info maps string keys to template groups, and
 * print_info lists printers grouped by type. Constructors fill every field with empty strings,
 * zeros or empty collections, so objects built directly start without nulls. The nested classes
 * are inner classes, each tied to an instance of its enclosing class.
 */
package com.talritix.assistant.model.entity.settings;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintExtSettings {

    /**
     * Gson uses this no-arg constructor for the top-level object, so a payload missing tpl_info or
     * print_info still leaves an empty map or a default PrintInfo.
     */
    public PrintExtSettings() {
        mTplInfo = new HashMap<String, TplType>();
        mPrintInfo = new PrintInfo();
    }

    /**
     * Parses a JSON string the same way as the objectFromData methods elsewhere, only under a
     * different name.
     */
    public static PrintExtSettings fromObject(String str) {

        return GsonProvider.getGson().fromJson(str, PrintExtSettings.class);
    }

    /**
     * Template groups keyed by whatever string the payload uses for each group.
     */
    @SerializedName("tpl_info")
    public Map<String, TplType> mTplInfo;

    @SerializedName("print_info")
    public PrintInfo mPrintInfo;

    public class PrintInfo {

        @SerializedName("show")
        public boolean mShow;

        /**
         * Printer groups, each with a title, a printer_type and its own list of printers.
         */
        @SerializedName("printers")
        public List<PrinterType> mPrinters;

        public PrintInfo(){
            // Defaults to hidden with no printers until the payload supplies values.
            mShow = false;
            mPrinters = new ArrayList<PrinterType>();
        }

        public class PrinterType {

            @SerializedName("title")
            public String mTitle;

            @SerializedName("printer_type")
            public String mPrinterType;

            @SerializedName("list")
            public List<Printer> mPrinters;

            public PrinterType(){
                mTitle = "";
                mPrinterType = "";
                mPrinters = new ArrayList<Printer>();
            }

            public class Printer {
                @SerializedName("name")
                public String mName;
                /**
                 * An integer read from "ins"; it defaults to 0.
                 */
                @SerializedName("ins")
                public int mIns;

                public Printer(){
                    mName = "";
                    mIns = 0;
                }
            }
        }

    }

    public class TplType {

        @SerializedName("type")
        public String mType;

        @SerializedName("title")
        public String mTitle;

        /**
         * Paired with mCustomSuggest, which holds the suggestion text as a string.
         */
        @SerializedName("show_custom_suggest")
        public boolean mShowCustomSuggest;

        @SerializedName("custom_suggest")
        public String mCustomSuggest;

        /**
         * The templates in this group, read from the group's "list" key.
         */
        @SerializedName("list")
        public ArrayList<Tpl> mTpl;

        public TplType() {
            mType = "";
            mTitle = "";
            mShowCustomSuggest = false;
            mCustomSuggest = "";
            mTpl = new ArrayList<>();
        }

        public class Tpl {
            @SerializedName("title")
            public String mTitle;

            @SerializedName("tpl_id")
            public String mTplId;

            /**
             * Width and height are kept as strings and carry their unit separately in mLengthUnit.
             */
            @SerializedName("width")
            public String mWidth;

            @SerializedName("height")
            public String mHeight;

            @SerializedName("length_unit")
            public String mLengthUnit;

            @SerializedName("infos")
            public ArrayList<String> mInfos;

            /**
             * A string flag from the payload rather than a boolean, so comparisons must use its
             * text.
             */
            @SerializedName("is_custom")
            public String mIsCustom;

            @SerializedName("ins")
            public int ins;

            /**
             * Directly built templates start with empty strings, an empty info list and ins 0.
             */
            public Tpl(){
                mTitle = "";
                mTplId = "";
                mWidth = "";
                mHeight = "";
                mLengthUnit = "";
                mIsCustom = "";
                mInfos = new ArrayList<>();
                ins = 0;
            }
        }
    }
}
