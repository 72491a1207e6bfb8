/*
 * Bottom sheet dialog that shows a titled list of ChoiceItem rows with one row pre-checked, and
 * reports which row was tapped along with its name and count. The constructor stores the title,
 * items and checked index and builds the views at once. The listener is optional, as each callback
 * is null-checked.
 */
package com.velroza.yxb.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.ChoiceItem;
import com.velroza.yxb.biz.membermanage.adapter.EnterpriseTypeAdapter;

import java.util.List;

/**
 * desc: 成员管理自定义dialog
 */
public class MemberSelectDialog extends Dialog {
    private Context context;
    private ImageButton cancelButton;
    private OnMemberSelectListener selectListener;
    private ListView listView;
    private EnterpriseTypeAdapter adapter;
    private TextView titleView;
    private String title;
    /**
     * The caller's list, read again on every tap to build the callback arguments.
     */
    private List<ChoiceItem> items;
    /**
     * -1 only until the constructor overwrites it with currentPosition.
     */
    private int selectedIndex = -1;


    public MemberSelectDialog(Context context, String title, List<ChoiceItem> items, int currentPosition) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.title = title;
        this.items = items;
        this.selectedIndex = currentPosition;
        initView();
    }

    public void setOnSelectListener(OnMemberSelectListener listener) {
        this.selectListener = listener;
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.tibao_enterprise_type_popupwindow, null);

        bindViews(contentView);

        setContentView(contentView);

        setupList();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 从底部划出
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;     // 设置全屏
        window.setAttributes(attrs);
        setCanceledOnTouchOutside(true); // 允许点击外部消除
    }

    private void bindViews(View contentView) {
        cancelButton = (ImageButton) contentView.findViewById(R.id.cancel_btn);
        listView = (ListView) contentView.findViewById(R.id.enterprise_list);
        titleView = (TextView) contentView.findViewById(R.id.text_select);
        titleView.setText(title);
    }

    private void setupList() {
        adapter = new EnterpriseTypeAdapter(context, items);
        listView.setAdapter(adapter);
        // currentPosition is passed through unchanged, so it must be a 0-based row index.
        adapter.setCheckedPosition(selectedIndex);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onCancel();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps at or beyond the item count, such as on header or footer rows, are ignored,
                // so items.get cannot go out of range.
                if (selectListener != null && position < items.size()) {
                    // The dialog stays open and its checked row is not updated here; the listener
                    // decides what happens next.
                    selectListener.onMemberSelected(position, items.get(position).getName(), items.get(position).getCount());
                }
            }
        });
    }

    public interface OnMemberSelectListener {
        /**
         * index is the tapped row, selectedType the item's name, memberCount its count.
         */
        void onMemberSelected(int index, String selectedType, int memberCount);

        void onCancel();
    }


}
