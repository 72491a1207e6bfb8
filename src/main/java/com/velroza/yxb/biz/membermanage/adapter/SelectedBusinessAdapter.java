/*
 * Shows the chosen EnterpriseLikePo entries as name cells, each with a delete icon. Tapping delete
 * removes that entry from selectedList, redraws the grid and then reports the entry to the
 * OnDeleteListener, if one is set. selectedList is the caller's own list object, so the caller
 * sees the removal without copying anything back.
 */
package com.velroza.yxb.biz.membermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.model.EnterpriseLikePo;

import java.util.List;

public class SelectedBusinessAdapter extends BaseAdapter {

    private List<EnterpriseLikePo> selectedList;

    private Context context;

    public SelectedBusinessAdapter(List<EnterpriseLikePo> selectedList, Context context) {
        this.selectedList = selectedList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return selectedList.size();
    }

    @Override
    public Object getItem(int position) {
        return selectedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        SelectedBusinessHolder holder;
        View view = null;
        view = convertview;
        if (convertview == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grv_item_selected_business, null);
            holder = new SelectedBusinessHolder();
            view.setTag(holder);
        } else {
            holder = (SelectedBusinessHolder) view.getTag();
        }
        // The name view is looked up on every bind, so new and recycled views both end up with a
        // filled holder.
        holder.nameView = (TextView) view.findViewById(R.id.tv_selected_name);
        final EnterpriseLikePo selectd = selectedList.get(position);
        // A null entry gets neither a name nor a delete handler.
        if (selectd != null) {
            holder.nameView.setText(selectd.getEname());
            // A fresh listener is attached on every bind, so the captured entry always matches the
            // row's current item after recycling.
            view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // List.remove(Object) drops the first element equal to selectd. The list is
                    // updated and redrawn before the callback runs, so the listener sees the list
                    // without that entry.
                    selectedList.remove(selectd);
                    notifyDataSetChanged();
                    if (deleteListener != null) {
                        deleteListener.onDelete(selectd);
                    }
                }
            });
        }
        return view;
    }

    /**
     * This listener is optional; while it is null, deletions still change the list but are not
     * reported.
     */
    private OnDeleteListener deleteListener;
    public interface OnDeleteListener {
        public void onDelete(EnterpriseLikePo po);
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    class SelectedBusinessHolder {
        private TextView nameView;
    }
}
