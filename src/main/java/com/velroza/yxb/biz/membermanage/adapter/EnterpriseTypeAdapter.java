/*
 * Backs a single-choice list that shows ChoiceItem names as CheckedTextView rows. checkedPosition
 * holds the one checked index. setCheckedPosition stores a new index and asks the list to redraw.
 * getView then checks the row at that index and unchecks every other row.
 */
package com.velroza.yxb.biz.membermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.ChoiceItem;

import java.util.List;

public class EnterpriseTypeAdapter extends BaseAdapter {

	private List<ChoiceItem> types;

	private Context context;

	/**
	 * -1 matches no position, so no row is checked until setCheckedPosition is called.
	 */
	private int checkedPosition = -1;

	public EnterpriseTypeAdapter(Context context, List<ChoiceItem> types) {
		this.context = context;
		this.types = types;
	}

	public void setCheckedPosition(int checkedPosition) {
		this.checkedPosition = checkedPosition;
		// Without this notification, visible rows would keep their old check marks until they were
		// scrolled and rebound.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		EnterpriseTypeHolder holder;
		View view = null;
		view = convertview;
		// A recycled view already carries its holder in its tag, so findViewById runs only when a
		// row is first inflated.
		if (convertview == null) {
			view = LayoutInflater.from(context).inflate(R.layout.tibao_enterprise_type_item, null);
			holder = new EnterpriseTypeHolder(view);
			view.setTag(holder);
		} else {
			holder = (EnterpriseTypeHolder) view.getTag();
		}
		// Both branches are needed, because a recycled row still has whatever checked state it
		// last showed.
		if (checkedPosition == position) {
			holder.typeView.setChecked(true);
		} else {
			holder.typeView.setChecked(false);
		}
		holder.typeView.setText(types.get(position).getName());
		return view;
	}

	class EnterpriseTypeHolder {
		CheckedTextView typeView;

		ImageView lineView;

		EnterpriseTypeHolder(View convertView) {
			typeView = (CheckedTextView) convertView.findViewById(R.id.ctv_enterprise_type);
			lineView = (ImageView) convertView.findViewById(R.id.line);
		}
	}
}
