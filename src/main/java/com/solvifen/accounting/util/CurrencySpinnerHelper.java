/*
 * Fills a spinner with currency names and maps the selection back to currency keys. combineData
 * loads the currencies string array and splits each entry at an underscore into a key and a
 * display value. These go to the same index in two parallel lists, and the given key is then
 * selected. getSelectedItem and the list getters depend on combineData having run.
 */
package com.solvifen.accounting.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.solvifen.accounting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CurrencySpinnerHelper {
	private List<String> currencyKeys = new ArrayList<String>();
	private List<String> currencyValues = new ArrayList<String>();
	
	private Spinner spinner;
	
	/**
	 * Null, empty or unknown keys give 0, so the first currency is selected.
	 */
	private int indexOfKey(String currencyKey) {
		if (!TextUtils.isEmpty(currencyKey)) {
			for (int i= 0, size = currencyKeys.size(); i<size ; i++) {
				if (currencyKeys.get(i).equals(currencyKey)) {
					return i;
				}
			}
		}
		return 0;
	}
	
	private void loadCurrencies(Context context) {
		List<String> currencies = Arrays.asList(context.getResources().getStringArray(R.array.currencies));
		
		for (Iterator<String> iterator = currencies.iterator(); iterator.hasNext();) {
			// An entry such as KEY_Name gives key KEY and value Name; text after a second
			// underscore is dropped.
			String[] strings = iterator.next().split("_");
			currencyKeys.add(strings[0]);
			currencyValues.add(strings[1]);
		}
	}
	
	public void combineData(Spinner spinner, String currencyKey) {
		this.spinner = spinner;
		Context context = spinner.getContext();
		loadCurrencies(context);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.view_simple_spinner_item, R.id.tv_label, currencyValues);
		adapter.setDropDownViewResource(R.layout.view_simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(indexOfKey(currencyKey));
	}
	
	/**
	 * 注意，如果需要使用的话，数据必须通过{@link #combineData(Spinner, String)}方法设置，否则无法正确获取
	 * @return 币种Key的集合
	 */
	public List<String> getCurrencyKeyList() {
		return currencyKeys;
	}
	
	/**
	 * 注意，如果需要使用的话，数据必须通过{@link #combineData(Spinner, String)}方法设置，否则无法正确获取
	 * @return 币种名称的集合
	 */
	public List<String> getCurrencyValueList() {
		return currencyValues;
	}
	
	public final String getSelectedItem() {
		// The spinner position indexes the parallel key list, which turns the shown name back into
		// its key.
		return currencyKeys.get(spinner.getSelectedItemPosition());
	}
}
