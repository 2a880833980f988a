/*
 * Formats money amounts, either as whole numbers with grouping or rounded to at most two decimals.
 */
package com.solvifen.accounting.util;

import java.text.DecimalFormat;

public class NumberFormatUtil {

	private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    private static final DecimalFormat groupingFormat = new DecimalFormat("#,###");
    
    public static String coin2Str(double coin) {
    	return groupingFormat.format(coin);
    }
    
    /**
     * 保留小数的两位
     */
    public static double valueSplit(double coin) {
        // Rounds by way of text: 3.14159 becomes 3.14 and 2.5 stays 2.5, using the formatter's
        // half-even rounding.
        return Double.valueOf(decimalFormat.format(coin));
    }
    
}
