/*
 * Lists title and detail pairs from ExplainVO items, showing a fixed placeholder when the detail
 * is empty; a null list counts as zero rows.
 */
package com.velroza.yxb.biz.specialproduct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.ExplainVO;
import com.sollavex.kkmy.adapter.ItemViewHolder;

import java.util.List;

public class ExplainAdapter extends BaseAdapter {

	private final Context context;
	
	private final List<ExplainVO> explains;
	
	public ExplainAdapter(Context context, List<ExplainVO> explains) {
		this.context = context;
		this.explains = explains;
	}
	
	@Override
	public int getCount() {
		return explains == null ? 0 : explains.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values, so callers must read data by position from
		// the list they passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExplainVO vo = explains.get(position);
		// The row view comes from ItemViewHolder, which is given the recycled view and the layout,
		// and is handed back through getConvertView.
		ItemViewHolder holder = ItemViewHolder.create(convertView, context, R.layout.item_procure_drug_content);
		holder.findView(R.id.tv_drug_content_title, TextView.class).setText(vo.getExplainName());
		// TextUtils.isEmpty treats both null and "" as empty, so either one shows the placeholder.
		holder.findView(R.id.tv_drug_content_detail, TextView.class).setText(TextUtils.isEmpty(vo.getExplainContent()) ? "暂无" : vo.getExplainContent());
		return holder.getConvertView();
	}

}
