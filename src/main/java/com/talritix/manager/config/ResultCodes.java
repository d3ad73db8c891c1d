/*
 * Lists integer result codes as named constants, so callers can compare an int code with ==
 * instead of writing bare numbers.
 */
package com.talritix.manager.config;

/**
 * A constant's name carries only its number, so the name and value must change together. The codes
 * group by leading digit into blocks from 1xxx to 4xxx, plus a few three-digit codes and -1.
 */
public class ResultCodes {
    /**
     * This is the one negative code, so a check such as code > 0 treats it differently from all
     * the others.
     */
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_101 = 101;
    public static final int CODE_201 = 201;
    public static final int CODE_202 = 202;
    public static final int CODE_301 = 301;
    public static final int CODE_401 = 401;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1102 = 1102;
    public static final int CODE_1103 = 1103;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2003 = 2003;
    public static final int CODE_2004 = 2004;
    public static final int CODE_2005 = 2005;
    public static final int CODE_2006 = 2006;
    public static final int CODE_2007 = 2007;
    public static final int CODE_2101 = 2101;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3101 = 3101;
    public static final int CODE_3102 = 3102;
    public static final int CODE_3201 = 3201;
    public static final int CODE_3202 = 3202;
    public static final int CODE_3203 = 3203;
    /**
     * Codes run consecutively within a block, for example 3301 to 3310, but the blocks leave gaps,
     * so a range test such as code >= 3301 && code <= 3310 covers that run only.
     */
    public static final int CODE_3301 = 3301;
    public static final int CODE_3302 = 3302;
    public static final int CODE_3303 = 3303;
    public static final int CODE_3304 = 3304;
    public static final int CODE_3305 = 3305;
    public static final int CODE_3306 = 3306;
    public static final int CODE_3307 = 3307;
    public static final int CODE_3308 = 3308;
    public static final int CODE_3309 = 3309;
    public static final int CODE_3310 = 3310;
    public static final int CODE_3401 = 3401;
    public static final int CODE_3402 = 3402;
    public static final int CODE_3403 = 3403;
    public static final int CODE_4001 = 4001;
    public static final int CODE_4101 = 4101;
    public static final int CODE_4102 = 4102;
    public static final int CODE_4103 = 4103;
    public static final int CODE_4104 = 4104;
}
