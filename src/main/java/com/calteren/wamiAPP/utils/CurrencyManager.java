/*
 * Lists the currencies a working set can name; EUR is the only one.
 */
package com.calteren.wamiAPP.utils;

public class CurrencyManager {

	public enum Currency {
		EUR
	}
}
