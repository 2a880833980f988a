/*
 * Numbers the kinds of settings data (clients, accounts, depots and so on) that requests are sent
 * for; valueOf(int) reverses value().
 */
package com.solvifen.accounting.common;

/**
 * 程序处理阶段的状态码，有客户，部门等等
 *
 */
public enum StateCode {
	/**
	 * Codes do not follow declaration order: UNKNOWN is 25, IKONW is 27, and 26 belongs to no
	 * constant.
	 */
	CLIENT(1), STAFF(2), PROVIDER(3), DEPARTMENT(4), PROJECT(5), ACCOUNT(6), IN_TYPE(
			7), OUT_TYPE(8), EXCHANGE_RATE(9), USER_PRIORITY(10), OPERATE_HISTORY(
			11), RECYCLE(12), BUSINESS_UNIT(13), IN_OUT_TYPE(14), DEPOT(15), ACCOUNT_IN(
			16), ACCOUNT_OUT(17), CALL_OUT(18), CALL_IN(19), TRANSACTION_BILL_IN(
			20), TRANSACTION_BILL_OUT(21), VIP(22), COUPON(23), GOODS(24), IKONW(27), UNKNOWN(
			25);

	private int code;

	StateCode(int code) {
		this.code = code;
	}

	/**
	 * Unmatched numbers such as 0 or 26 fall back to UNKNOWN, whose own code 25 also maps to it.
	 */
	public static StateCode valueOf(int value) {
		StateCode state = UNKNOWN;

		for (final StateCode candidate : StateCode.values()) {
			if (value == candidate.value()) {
				state = candidate;
				break;
			}
		}
		return state;
	}

	public int value() {
		return code;
	}
}
