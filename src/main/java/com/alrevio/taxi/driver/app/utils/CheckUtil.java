/*
 * Checks a digit string with the Luhn sum, walking its digits from the right.
 */
package com.alrevio.taxi.driver.app.utils;

public class CheckUtil {

    public static boolean checkBankIdLuhn(String bankId) {
        boolean isCheckOk = false;
        int bankInfoLong = bankId.length();
        int sum = 0;
        for (int i = 0; i < bankInfoLong; i++) {
            int bit = Integer.parseInt(String.valueOf(bankId.charAt(bankInfoLong - i - 1)));
            // Odd i is every second digit from the right; for "18", 8 stays and 1 doubles to 2, so
            // the sum is 10 and it passes.
            if (i % 2 == 1) {
                bit = bit * 2;
            }
            if (bit > 9) {
                bit = bit - 9;
            }
            sum += bit;
        }
        if (sum % 10 == 0) {
            isCheckOk = true;
        }
        return isCheckOk;
    }
}
