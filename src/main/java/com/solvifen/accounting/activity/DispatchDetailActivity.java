/*
 * Shows a list of goods rows with an add footer under it. The list is filled with ten empty
 * StrictGoodsBO placeholders, and no data is loaded.
 */
package com.solvifen.accounting.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvifen.accounting.R;
import com.solvifen.accounting.adapter.StrictGoodsNameAdapter;
import com.solvifen.accounting.model.StrictGoodsBO;

import java.util.ArrayList;
import java.util.List;

public class DispatchDetailActivity extends BaseTitleActivity {

	@Bind(R.id.lv_content)
	ListView lvListView;

	private StrictGoodsNameAdapter adapter;

	private List<StrictGoodsBO> goods = new ArrayList<StrictGoodsBO>();

	@Override
	void initTitle() {

	}

	@Override
	int getContentView() {
		return R.layout.activity_dispatch_detail;
	}

	@Override
	void initValue() {
		// 底部添加记录
		View footerView = LayoutInflater.from(this).inflate(R.layout.footer_add, null, false);
		TextView tvAddRecord = (TextView) footerView.findViewById(R.id.tv_add_record);
		// Footer clicks go to this activity's onClick, inherited from BaseTitleActivity.
		tvAddRecord.setOnClickListener(this);
		lvListView.addFooterView(footerView);

		// Ten blank items, so the adapter starts with ten entries.
		for (int i = 0; i < 10; i++) {
			StrictGoodsBO emptyGoods = new StrictGoodsBO();
			goods.add(emptyGoods);
		}
		adapter = new StrictGoodsNameAdapter(this, goods);
		lvListView.setAdapter(adapter);
	}

	@Override
	void initViewById() {
		ButterKnife.bind(this);
	}
}
