/*
 * Declares a flat catalogue of string constants, grouped by a short prefix, that other code refers
 * to by field name instead of writing the literal. Each value is the field name rewritten in
 * lowercase snake case, with the M before the three-digit number becoming "_m_". For example,
 * lineM013 yields "line_m_013" and pVehM001 yields "p_veh_m_001". There are no methods, no shared
 * state and no required call order. The fields are independent literals and can be read in any
 * order.
 */
package com.talritix.manager.config;

/**
 * Fields in an interface are implicitly public, static and final, so each line below is a
 * compile-time constant. The compiler copies these literals into every class that uses them, so a
 * changed value only reaches a caller after that caller is recompiled as well. Any class that
 * implements this interface can also use the names without qualifying them.
 */
public interface EventCodes {

    /**
     * The line series starts at 013 here, and its 001 to 012 entries sit at the end of the
     * interface. Placement has no effect, because no constant is computed from another.
     */
    String lineM013="line_m_013";
    String lineM014="line_m_014";
    String lineM015="line_m_015";
    String lineM016="line_m_016";
    String lineM017="line_m_017";
    String lineM018="line_m_018";
    String lineM019="line_m_019";
    String lineM020="line_m_020";
    String lineM021="line_m_021";
    String lineM022="line_m_022";
    String lineM023="line_m_023";
    String lineM024="line_m_024";
    /**
     * The extra hump V in lineVM001 becomes its own segment, giving "line_v_m_001", which keeps it
     * apart from the plain line_m_ series.
     */
    String lineVM001="line_v_m_001";

    /**
     * The values are case-sensitive strings, so comparing one against text that comes from
     * elsewhere needs equals. Two of these literals compared with == match only because identical
     * compile-time literals are interned to one object.
     */
    String redpM001="redp_m_001";
    String redpM002="redp_m_002";
    String redpM003="redp_m_003";
    String redpM004="redp_m_004";
    String redpM005="redp_m_005";
    String redpM006="redp_m_006";
    String redpM007="redp_m_007";
    String redpM008="redp_m_008";
    String redpM009="redp_m_009";
    String redpM010="redp_m_010";
    String redpM011="redp_m_011";
    String redpM012="redp_m_012";

    /**
     * coll_m_001 is declared here and coll_m_002 much further down. Checked across the whole
     * interface, each value string appears exactly once, so no two names map to the same code.
     */
    String collM001="coll_m_001";
    String swM001="sw_m_001";
    String swM002 ="sw_m_002";
    /**
     * The sht series is split: 013 to 018 are declared here, and 001 to 012 follow the loan block.
     */
    String shtM013="sht_m_013";
    String shtM014="sht_m_014";
    String shtM015="sht_m_015";
    String shtM016="sht_m_016";
    String shtM017="sht_m_017";
    String shtM018="sht_m_018";
    String fetM001="fet_m_001";
    String fetM002="fet_m_002";
    String fetM003="fet_m_003";
    String fetM004="fet_m_004";
    String fetM005="fet_m_005";
    String coM001="co_m_001";
    String coM002="co_m_002";
    String coM003="co_m_003";
    String coM004="co_m_004";
    String coM005="co_m_005";
    String coM006="co_m_006";
    String coM007="co_m_007";
    String coM008="co_m_008";
    String coM009="co_m_009";
    /**
     * scanCoM001 becomes "scan_co_m_001". It is distinct from both the co_m_ series above and the
     * scan_m_ series later, because the whole prefix before _m_ is part of the value.
     */
    String scanCoM001="scan_co_m_001";
    String scanCoM002="scan_co_m_002";
    String stockM001="stock_m_001";
    String stockM002="stock_m_002";
    String stockM003="stock_m_003";
    String stockM004="stock_m_004";
    String collM002="coll_m_002";
    /**
     * The loan series is the one contiguous run here, from 001 to 013, declared in order.
     */
    String loanM001="loan_m_001";
    String loanM002="loan_m_002";
    String loanM003="loan_m_003";
    String loanM004="loan_m_004";
    String loanM005="loan_m_005";
    String loanM006="loan_m_006";
    String loanM007="loan_m_007";
    String loanM008="loan_m_008";
    String loanM009="loan_m_009";
    String loanM010="loan_m_010";
    String loanM011="loan_m_011";
    String loanM012="loan_m_012";
    String loanM013="loan_m_013";
    String shtM001="sht_m_001";
    String shtM002="sht_m_002";
    String shtM003="sht_m_003";
    String shtM004="sht_m_004";
    String shtM005="sht_m_005";
    String shtM006="sht_m_006";
    String shtM007="sht_m_007";
    String shtM008="sht_m_008";
    String shtM009="sht_m_009";
    String shtM010="sht_m_010";
    String shtM011="sht_m_011";
    String shtM012="sht_m_012";
    /**
     * The sload series appears in three blocks: 012 to 037 here, 001 to 011 after the vstart
     * block, and 038 to 039 after the p_veh block. A new sload entry needs only a number that none
     * of the three blocks uses.
     */
    String sloadM012="sload_m_012";
    String sloadM013="sload_m_013";
    String sloadM014="sload_m_014";
    String sloadM015="sload_m_015";
    String sloadM016="sload_m_016";
    String sloadM017="sload_m_017";
    String sloadM018="sload_m_018";
    String sloadM019="sload_m_019";
    String sloadM020="sload_m_020";
    String sloadM021="sload_m_021";
    String sloadM022="sload_m_022";
    String sloadM023="sload_m_023";
    String sloadM024="sload_m_024";
    String sloadM025="sload_m_025";
    String sloadM026="sload_m_026";
    String sloadM027="sload_m_027";
    String sloadM028="sload_m_028";
    String sloadM029="sload_m_029";
    String sloadM030="sload_m_030";
    String sloadM031="sload_m_031";
    String sloadM032="sload_m_032";
    String sloadM033="sload_m_033";
    String sloadM034="sload_m_034";
    String sloadM035="sload_m_035";
    String sloadM036="sload_m_036";
    String sloadM037="sload_m_037";
    String stockM005="stock_m_005";
    String stockM006="stock_m_006";
    /**
     * vstart runs 001 to 013 without a break. The prefix is one lowercase word, so no extra
     * underscore appears in its values.
     */
    String vstartM001="vstart_m_001";
    String vstartM002="vstart_m_002";
    String vstartM003="vstart_m_003";
    String vstartM004="vstart_m_004";
    String vstartM005="vstart_m_005";
    String vstartM006="vstart_m_006";
    String vstartM007="vstart_m_007";
    String vstartM008="vstart_m_008";
    String vstartM009="vstart_m_009";
    String vstartM010="vstart_m_010";
    String vstartM011="vstart_m_011";
    String vstartM012="vstart_m_012";
    String vstartM013="vstart_m_013";
    /**
     * The extra space between the type and the name, here and in later blocks, does not change the
     * declaration or its value.
     */
    String  sloadM001="sload_m_001";
    String sloadM002="sload_m_002";
    String sloadM003="sload_m_003";
    String sloadM004="sload_m_004";
    String sloadM005="sload_m_005";
    String sloadM006="sload_m_006";
    String sloadM007="sload_m_007";
    String sloadM008="sload_m_008";
    String sloadM009="sload_m_009";
    String sloadM010="sload_m_010";
    String sloadM011="sload_m_011";
    /**
     * se_m_001, se_m_002 and se_m_003 are declared far apart. They form one series only through
     * their shared prefix.
     */
    String seM001="se_m_001";
    /**
     * gpay entries 003 to 020 come first, and gpay_m_001 and gpay_m_002 are declared later, after
     * the eaccount block.
     */
    String gpayM003="gpay_m_003";
    String gpayM004="gpay_m_004";
    String gpayM005="gpay_m_005";
    String gpayM006="gpay_m_006";
    String gpayM007="gpay_m_007";
    String gpayM008="gpay_m_008";
    String gpayM009="gpay_m_009";
    String gpayM010="gpay_m_010";
    String gpayM011="gpay_m_011";
    String gpayM012="gpay_m_012";
    String gpayM013="gpay_m_013";
    String gpayM014="gpay_m_014";
    String gpayM015="gpay_m_015";
    String gpayM016="gpay_m_016";
    String gpayM017="gpay_m_017";
    String gpayM018="gpay_m_018";
    String gpayM019="gpay_m_019";
    String gpayM020="gpay_m_020";

    /**
     * The two humps of pVeh give two segments, "p" and "veh", so these values never collide with
     * the veh_m_ series. The p_veh entries 009 to 017 follow the cus_order block.
     */
    String pVehM001="p_veh_m_001";
    String pVehM002="p_veh_m_002";
    String pVehM003="p_veh_m_003";
    String pVehM004="p_veh_m_004";
    String pVehM005="p_veh_m_005";
    String pVehM006="p_veh_m_006";
    String pVehM007="p_veh_m_007";
    String pVehM008="p_veh_m_008";
    String sloadM038="sload_m_038";
    String sloadM039="sload_m_039";
    String vendM001="vend_m_001";
    String vendM002="vend_m_002";
    String vendM003="vend_m_003";
    String vendM004="vend_m_004";
    /**
     * stockArrM001 gives "stock_arr_m_001", a series separate from stock_m_ even though both start
     * with the same word.
     */
    String stockArrM001="stock_arr_m_001";
    String stockArrM002="stock_arr_m_002";
    String signM001="sign_m_001";
    String signM002="sign_m_002";
    String signM003="sign_m_003";
    String signM004="sign_m_004";
    String signM005="sign_m_005";
    String signM006="sign_m_006";
    String signM007="sign_m_007";
    String signM008="sign_m_008";
    String signM009="sign_m_009";
    String signM010="sign_m_010";
    String eaccountM001="eaccount_m_001";
    String eaccountM002="eaccount_m_002";
    String eaccountM003="eaccount_m_003";
    String eaccountM004="eaccount_m_004";
    String eaccountM005="eaccount_m_005";
    String eaccountM006="eaccount_m_006";
    String gpayM001="gpay_m_001";
    String gpayM002="gpay_m_002";
    String seM002="se_m_002";
    String transM001="trans_m_001";
    String transM002="trans_m_002";
    String transM003="trans_m_003";
    String transM004="trans_m_004";
    String transM005="trans_m_005";
    String transM006="trans_m_006";
    String transM007="trans_m_007";
    String transM008="trans_m_008";
    String transM009="trans_m_009";
    String transM010="trans_m_010";
    String transM011="trans_m_011";
    String vehM001="veh_m_001";
    String vehM002="veh_m_002";
    String vehM003="veh_m_003";
    String vehM004="veh_m_004";
    /**
     * The space before the equals sign in the sms lines, as in several later blocks, has no effect
     * on the value.
     */
    String smsM001 ="sms_m_001";
    String smsM002 ="sms_m_002";
    String smsM003 ="sms_m_003";
    String smsM004 ="sms_m_004";
    String smsM005 ="sms_m_005";
    String cusOrderM001="cus_order_m_001";
    String cusOrderM002="cus_order_m_002";
    String cusOrderM003="cus_order_m_003";
    String cusOrderM004="cus_order_m_004";
    String cusOrderM005="cus_order_m_005";
    String cusOrderM006="cus_order_m_006";
    String  pVehM009="p_veh_m_009";
    String  pVehM010="p_veh_m_010";
    String  pVehM011="p_veh_m_011";
    String  pVehM012="p_veh_m_012";
    String  pVehM013="p_veh_m_013";
    String  pVehM014="p_veh_m_014";
    String  pVehM015="p_veh_m_015";
    String  pVehM016="p_veh_m_016";
    String  pVehM017="p_veh_m_017";
    /**
     * pTrans likewise yields "p_trans_m_" values, which stay outside the trans_m_ series declared
     * above.
     */
    String  pTransM001="p_trans_m_001";
    String  pTransM002="p_trans_m_002";
    String  pTransM003="p_trans_m_003";
    String cusAccountM001="cus_account_m_001";
    String cusAccountM002="cus_account_m_002";
    String cusAccountM003="cus_account_m_003";
    String cusAccountM004="cus_account_m_004";
    String cusAccountM005="cus_account_m_005";
    String financeCorM001="finance_cor_m_001";
    String financeCorM002="finance_cor_m_002";
    String abrM001="abr_m_001";
    String abrM002="abr_m_002";
    String abrM003="abr_m_003";
    String abrM004="abr_m_004";
    String abrM005="abr_m_005";
    String abrM006="abr_m_006";
    String abrM007="abr_m_007";
    /**
     * The cyc series runs 002 to 016, then jumps to 019, and cyc_m_001 is declared after the print
     * block. Nothing here checks ranges, so no code in this interface depends on the numbers being
     * consecutive.
     */
    String seM003="se_m_003";
    String cycM002="cyc_m_002";
    String cycM003="cyc_m_003";
    String cycM004="cyc_m_004";
    String cycM005="cyc_m_005";
    String cycM006="cyc_m_006";
    String cycM007="cyc_m_007";
    String cycM008="cyc_m_008";
    String cycM009="cyc_m_009";
    String cycM010="cyc_m_010";
    String cycM011="cyc_m_011";
    String cycM012="cyc_m_012";
    String cycM013="cyc_m_013";
    String cycM014="cyc_m_014";
    String cycM015="cyc_m_015";
    String cycM016="cyc_m_016";
    String cycM019="cyc_m_019";
    String remdM001="remd_m_001";
    /**
     * The msg series is spread over three blocks: 001 to 009 here, 036 to 051 after scan_m_001,
     * and 010 to 035 after cont_m_010.
     */
    String msgM001 ="msg_m_001";
    String msgM002 ="msg_m_002";
    String msgM003 ="msg_m_003";
    String msgM004 ="msg_m_004";
    String msgM005 ="msg_m_005";
    String msgM006 ="msg_m_006";
    String msgM007 ="msg_m_007";
    String msgM008 ="msg_m_008";
    String msgM009 ="msg_m_009";
    String cusOrderM007="cus_order_m_007";
    String mdyPoiM001="mdy_poi_m_001";
    String mdyPoiM002="mdy_poi_m_002";
    String mdyPoiM003="mdy_poi_m_003";
    String mdyPoiM004="mdy_poi_m_004";
    String mdyPoiM005="mdy_poi_m_005";
    String pOrderM001 ="p_order_m_001";
    String printM001 ="print_m_001";
    String printM002 ="print_m_002";
    String printM003 ="print_m_003";
    String printM004 ="print_m_004";
    String printM005 ="print_m_005";
    String printM006 ="print_m_006";
    String printM007 ="print_m_007";
    /**
     * print_m_018 is declared between 007 and 008. As with every constant here, position in the
     * file carries no meaning; only the value does.
     */
    String printM018 ="print_m_018";
    String printM008 ="print_m_008";
    String printM009 ="print_m_009";
    String printM010 ="print_m_010";
    String printM011 ="print_m_011";
    String printM012 ="print_m_012";
    String printM013 ="print_m_013";
    String printM014 ="print_m_014";
    String printM015 ="print_m_015";
    String printM016 ="print_m_016";
    String printM017 ="print_m_017";
    /**
     * cyc_m_001 is placed here, apart from its 002 to 019 siblings. Its value follows the same
     * rule as the rest.
     */
    String cycM001="cyc_m_001";
    String scanM001="scan_m_001";
    String msgM036 ="msg_m_036";
    String msgM037 ="msg_m_037";
    String msgM038 ="msg_m_038";
    String msgM039 ="msg_m_039";
    String msgM040 ="msg_m_040";
    String msgM041 ="msg_m_041";
    String msgM042 ="msg_m_042";
    String msgM043 ="msg_m_043";
    String msgM044 ="msg_m_044";
    String msgM045 ="msg_m_045";
    String msgM046 ="msg_m_046";
    String msgM047 ="msg_m_047";
    String msgM048 ="msg_m_048";
    String msgM049 ="msg_m_049";
    String msgM050 ="msg_m_050";
    String msgM051 ="msg_m_051";
    /**
     * The cont series is declared as 001 to 010 here and 011 to 032 after the settings block.
     * Spacing around the equals sign differs between lines without effect.
     */
    String contM001 = "cont_m_001";
    String contM002 = "cont_m_002";
    String contM003 = "cont_m_003";
    String contM004 = "cont_m_004";
    String contM005 = "cont_m_005";
    String contM006 = "cont_m_006";
    String contM007 = "cont_m_007";
    String contM008 = "cont_m_008";
    String contM009= "cont_m_009";
    String contM010= "cont_m_010";
    String msgM010="msg_m_010";
    String msgM011="msg_m_011";
    String msgM012="msg_m_012";
    String msgM013="msg_m_013";
    String msgM014 ="msg_m_014";
    String msgM015 ="msg_m_015";
    String msgM016 ="msg_m_016";
    String msgM017 ="msg_m_017";
    String msgM018 ="msg_m_018";
    String msgM019 ="msg_m_019";
    String msgM020 ="msg_m_020";
    String msgM021 ="msg_m_021";
    String msgM022 ="msg_m_022";
    String msgM023 ="msg_m_023";
    String msgM024 ="msg_m_024";
    String msgM025 ="msg_m_025";
    String msgM026 ="msg_m_026";
    String msgM027 ="msg_m_027";
    String msgM028 ="msg_m_028";
    String msgM029 ="msg_m_029";
    String msgM030 ="msg_m_030";
    String msgM031 ="msg_m_031";
    String msgM032 ="msg_m_032";
    String msgM033 ="msg_m_033";
    String msgM034 ="msg_m_034";
    String msgM035 ="msg_m_035";

    String scanM002="scan_m_002";
    /**
     * cmp_m_003 and cmp_m_004 are declared before cmp_m_001 and cmp_m_002, which follow the qr
     * block.
     */
    String cmpM003="cmp_m_003";
    String cmpM004="cmp_m_004";
    String walletM001="wallet_m_001";
    String walletM002="wallet_m_002";
    String walletM003="wallet_m_003";

    /**
     * The blank lines between the wallet entries do not affect the constants, which run 001 to
     * 007.
     */
    String walletM004="wallet_m_004";

    String walletM005="wallet_m_005";

    String walletM006="wallet_m_006";

    String walletM007="wallet_m_007";

    String myRedpM001="my_redp_m_001";
    String myRedpM002="my_redp_m_002";

    String mallM001="mall_m_001";

    /**
     * settings 001 to 014 are declared here, and 015 onward further down.
     */
    String settingsM001="settings_m_001";
    String settingsM002="settings_m_002";
    String settingsM003="settings_m_003";
    String settingsM004="settings_m_004";
    String settingsM005="settings_m_005";
    String settingsM006="settings_m_006";
    String settingsM007="settings_m_007";
    String settingsM008="settings_m_008";
    String settingsM009="settings_m_009";
    String settingsM010="settings_m_010";
    String settingsM011="settings_m_011";
    String settingsM012="settings_m_012";
    String settingsM013="settings_m_013";
    String settingsM014="settings_m_014";

    String contM011="cont_m_011";
    String contM012="cont_m_012";
    String contM013="cont_m_013";
    String contM014="cont_m_014";
    String contM015="cont_m_015";
    String contM016="cont_m_016";
    String contM017="cont_m_017";
    String contM018="cont_m_018";
    String contM019="cont_m_019";
    String contM020="cont_m_020";
    String contM021="cont_m_021";
    String contM022="cont_m_022";
    String contM023="cont_m_023";
    String contM024="cont_m_024";
    String contM025="cont_m_025";
    String contM026="cont_m_026";
    String contM027="cont_m_027";
    String contM028="cont_m_028";
    String contM029="cont_m_029";
    String contM030="cont_m_030";
    String contM031="cont_m_031";
    String contM032="cont_m_032";

    /**
     * The qr prefix yields "qr_m_001" and "qr_m_002" by the same snake-case rule as the rest.
     */
    String qrM001="qr_m_001";
    String qrM002="qr_m_002";

    String cmpM001="cmp_m_001";
    String cmpM002="cmp_m_002";


    String scanM003="scan_m_003";


    String updateM001="update_m_001";


    /**
     * The login series has three entries, 001 to 003, declared in order.
     */
    String loginM001="login_m_001";
    String loginM002="login_m_002";
    String loginM003="login_m_003";

    String settingsM015="settings_m_015";
    String settingsM016="settings_m_016";
    String settingsM017="settings_m_017";
    String settingsM018="settings_m_018";
    String settingsM019="settings_m_019";
    String settingsM020="settings_m_020";
    String settingsM021="settings_m_021";
    String settingsM022="settings_m_022";
    String settingsM023="settings_m_023";
    /**
     * settingsM025 follows settingsM023, and no name in the interface has the value
     * "settings_m_024". A lookup by that text therefore matches none of these constants.
     */
    String settingsM025="settings_m_025";
    String settingsM026="settings_m_026";
    String settingsM027="settings_m_027";
    String settingsM028="settings_m_028";
    String settingsM029="settings_m_029";
    String settingsM030="settings_m_030";
    String settingsM031="settings_m_031";
    String settingsM032="settings_m_032";
    String settingsM033="settings_m_033";
    String settingsM034="settings_m_034";
    String settingsM035="settings_m_035";

    String shareM001="share_m_001";
    String shareM002="share_m_002";
    String shareM003="share_m_003";


    String sugM001="sug_m_001";
    String sugM002="sug_m_002";


    String warrM001="warr_m_001";


    String homeM001="home_m_001";
    /**
     * The space before the semicolon does not change the value "home_m_002".
     */
    String homeM002="home_m_002" ;
    String homeM003="home_m_003";
    String homeM004="home_m_004";
    String homeM005="home_m_005";
    String homeM006="home_m_006";

    /**
     * line_m_001 to line_m_012 close the interface. Together with the 013 to 024 block at the top
     * and line_v_m_001, they complete the line series.
     */
    String lineM001="line_m_001";
    String lineM002="line_m_002";
    String lineM003="line_m_003";
    String lineM004="line_m_004";
    String lineM005="line_m_005";
    String lineM006="line_m_006";
    String lineM007="line_m_007";
    String lineM008="line_m_008";
    String lineM009="line_m_009";
    String lineM010="line_m_010";
    String lineM011="line_m_011";
    String lineM012="line_m_012";
}
