package com.bravilor.core.util;

public class ConvertUtil {
	/** 0 for null or text that is no whole number. */
	public static int obj2Int(Object value) {
		if (value == null) {
			return 0;
		}
		try {
			return Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
