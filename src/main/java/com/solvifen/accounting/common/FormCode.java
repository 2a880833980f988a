/*
 * Maps integer report codes to report kinds. valueOf(int) turns a stored or received number back
 * into its constant, and value() gives the number.
 */
package com.solvifen.accounting.common;

/**
 * 表单状态
 * <dl>
 * 		<dt>利润表</dt><dd>PROFIT=1</dd>
 * 		<dt>收入表</dt><dd>INCOME=2</dd>
 * 		<dt>支出表</dt><dd>EXPENSE=3</dd>
 * 		<dt>现金流量表</dt><dd>CASH=4</dd>
 * 		<dt>借方本位币报表</dt><dd>DEBIT=5</dd>
 * 		<dt>账户余额表</dt><dd>ACCOUNT_BALANCE=6</dd>
 * </dl>
 *
 */
public enum FormCode {
	UNKNOWN(0), PROFIT(1), INCOME(2), EXPENSE(3), CASH(4), DEBIT(5), ACCOUNT_BALANCE(6);
	
	private int code;
	
	FormCode(int code) {
		this.code = code;
	}
	
	/**
	 * Searches every constant in turn. Any unmatched number, such as 7 or -1, yields UNKNOWN
	 * rather than an exception, and 0 maps to UNKNOWN too.
	 */
	public static FormCode valueOf(int value) {
		FormCode formCode = UNKNOWN;
		for (final FormCode state : FormCode.values()) {
	        if (value == state.value()) {
	        	formCode = state;
	        	break;
	        }
	    }
		return formCode;
	}
	
	public int value() {
		return code;
	}
}
