/*
 * Lists MemberInfoBean entries as rows of name, mobile, role and region text. getView reuses row
 * views through a LeaderViewHolder kept in each view's tag. Every field passes through
 * valueOrDefault, so a null or empty value shows the shared "data null" string instead of a blank.
 * The member list given to the constructor replaces the initial empty list and is used by
 * reference.
 */
package com.velroza.yxb.biz.membermanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.MemberInfoBean;

import java.util.ArrayList;
import java.util.List;

public class LeaderListAdapter extends BaseAdapter {

	/**
	 * This initial list is replaced in the constructor, so getCount reads whatever list the caller
	 * passed in.
	 */
	private List<MemberInfoBean> members = new ArrayList<MemberInfoBean>();

	private Context context;

	public LeaderListAdapter(Context context, List<MemberInfoBean> members) {
		this.context = context;
		this.members = members;
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		LeaderViewHolder holder;
		View view = null;
		view = convertview;
		// A view is inflated only when there is none to recycle, and the holder is stored in its
		// tag for later binds.
		if (convertview == null) {
			view = LayoutInflater.from(context).inflate(R.layout.items_choose_leader, null);
			holder = new LeaderViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (LeaderViewHolder) view.getTag();
		}
		if (members != null) {
			if (members.get(position) != null) {
				MemberInfoBean info = members.get(position);
				if (info != null) {
					// Null parts are left out of the concatenation, so valueOrDefault
					// falls back only when all three parts are empty.
					holder.addressView.setText("所属省区：" + valueOrDefault((info.getProvinceName() == null ? "" : info.getProvinceName()) + (info.getCityName() == null ? "" : info.getCityName()) + (info.getRegionName() == null ? "" : info.getRegionName())));
					// For example, a null or "" mobile number shows the "data null" string.
					holder.mobileView.setText(valueOrDefault(info.getUserMobile()));
					holder.roleView.setText("角色名称：" + valueOrDefault(info.getRoleName()));
					holder.nameView.setText(valueOrDefault(info.getUserFullName()));
				}
			}
		}
		return view;
	}

	/**
	 * TextUtils.isEmpty treats null and "" the same way, so both fall back to the resource string
	 * looked up through the stored context.
	 */
	private String valueOrDefault(String value) {
		if (TextUtils.isEmpty(value)) {
			return context.getString(R.string.string_data_null);
		}
		return value;
	}

	class LeaderViewHolder {
		TextView nameView;

		TextView mobileView;

		TextView roleView;

		TextView addressView;

		LeaderViewHolder(View convertView) {
			nameView = (TextView) convertView.findViewById(R.id.tv_people_name);
			mobileView = (TextView) convertView.findViewById(R.id.tv_people_mobile);
			roleView = (TextView) convertView.findViewById(R.id.tv_people_role);
			addressView = (TextView) convertView.findViewById(R.id.tv_people_address);
		}
	}
}
