/*
 * Checks the format of a resident ID number; an 18-digit number must also carry the matching
 * weighted checksum as its last character.
 */
package com.talritix.library.util;

/**
 * 居民身份证号是否有效：15 位全数字，或 18 位（前 17 位数字，末位按 GB 11643 校验码，可为 X）
 */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String idNum) {
        if (idNum == null) {
            return false;
        }
        // Uppercasing lets a lowercase x be accepted as the check character.
        String id = idNum.trim().toUpperCase();
        if (id.length() == 15) {
            return id.matches("\\d{15}");
        }
        // The first 17 characters must all be digits before the checksum is computed.
        if (id.length() != 18 || !id.substring(0, 17).matches("\\d{17}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit is multiplied by its position weight and summed.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum modulo 11 indexes the check table; a sum of 200 gives 200 % 11 = 2, so the last
        // character must be X.
        return id.charAt(17) == CHECK_CODES[sum % 11];
    }
}
