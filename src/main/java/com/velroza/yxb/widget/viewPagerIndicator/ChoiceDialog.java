/*
 * Builds a dialog in code with a title, a three-column grid of options, and cancel and confirm
 * buttons. The constructor copies each item's name and selected flag into choiceItems. The grid
 * adapter and the tap handler share that list, so a tap flips a copy's flag and refreshes the
 * grid. Confirm joins the selected names in list order and passes them, together with a new list
 * of the copies, to the listener; cancel only calls onCancel.
 */
package com.velroza.yxb.widget.viewPagerIndicator;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.ChoiceItem;
import com.velroza.yxb.biz.tibao.adapter.GridChooseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with a title and a grid of options that each toggle on a tap. It works on copies of the
 * given items, so cancelling leaves them as they were; confirming hands the copies, with their
 * selected flags, to the listener together with the selected names joined.
 */
public class ChoiceDialog extends Dialog {

    public interface ChoiceSelectListener {
        void onSelected(String names, List<ChoiceItem> choiceItemList);

        void onCancel();
    }

    /**
     * Copies owned by the dialog. The grid adapter reads this same list, so a flag changed here
     * shows after notifyDataSetChanged.
     */
    private final List<ChoiceItem> choiceItems = new ArrayList<>();
    private ChoiceSelectListener choiceSelectListener;

    public ChoiceDialog(Context context, String title, List<ChoiceItem> items) {
        super(context, R.style.CustomDialog);
        // The loop needs a non-null items list; an empty list gives an empty grid.
        for (ChoiceItem item : items) {
            choiceItems.add(new ChoiceItem(item.getName(), item.isSelected()));
        }
        initViews(context, title);
    }

    public void setChoiceSelectListener(ChoiceSelectListener choiceSelectListener) {
        this.choiceSelectListener = choiceSelectListener;
    }

    private void initViews(Context context, String title) {
        // 12 dp in pixels, for example 24 px at density 2.0. It is reused for the root padding,
        // the grid spacing and the grid padding.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        final GridChooseAdapter adapter = new GridChooseAdapter(context, choiceItems);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        gridView.setPadding(0, padding, 0, padding);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes choiceItems directly because the adapter was built on that
                // same list.
                ChoiceItem item = choiceItems.get(position);
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(gridView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.dlg_btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choiceSelectListener != null) {
                    choiceSelectListener.onCancel();
                }
            }
        });
        Button confirmButton = new Button(context);
        confirmButton.setText(R.string.dlg_btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choiceSelectListener != null) {
                    // Names are joined with no separator, as the saved projects are shown.
                    StringBuilder names = new StringBuilder();
                    for (ChoiceItem item : choiceItems) {
                        if (item.isSelected()) {
                            // Names are appended in list order: with A and C selected and B not,
                            // the listener gets "AC". With nothing selected, the listener is still
                            // called.
                            names.append(item.getName());
                        }
                    }
                    // The new list holds the same item objects, so the listener sees their flags,
                    // but adding to or removing from it leaves the dialog's list alone.
                    choiceSelectListener.onSelected(names.toString(), new ArrayList<>(choiceItems));
                }
            }
        });
        // A width of 0 with weight 1 on each button splits the row evenly between cancel and
        // confirm.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        // The window is nine tenths of the screen width, for example 972 px on a 1080 px screen,
        // and its height wraps the content.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 9 / 10,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
