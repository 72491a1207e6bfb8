/*
 * Bottom sheet dialog for picking an enterprise type code from a fixed list. buildTypeList creates
 * the rows, putting an "all" row with code 0 first only in mode 1. setupList then converts the
 * incoming type code into the matching row index before handing both to the adapter. A tap marks
 * the row and sends the row's type code to the listener, which must be set before the dialog is
 * used.
 */
package com.velroza.yxb.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.model.EnterpriseTypeInfo;
import com.sollavex.kkmy.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 企业属性自定义dialog
 */
public class EnterpriseTypeDialog extends Dialog {

    /**
     * Holds the type code passed in; after a tap it holds the tapped row index instead.
     */
    private int selectedType = 0;
    private OnEnterpriseTypeSelectListener selectListener;
    private ListView listView;
    private ImageButton cancelButton;

    private int screenWidth;
    private int screenHeight;
    private Context context;
    /**
     * 1 adds a leading "all" row; any other value leaves it out, shifting every row index down by
     * one.
     */
    private int mode;

    public EnterpriseTypeDialog(Context context, int theme, int type, int mode) {
        super(context, theme);
        readScreenSize(context);
        this.context = context;
        this.selectedType = type;
        this.mode = mode;
        initView();
    }

    private void readScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public void setOnSelectListener(OnEnterpriseTypeSelectListener listener) {
        this.selectListener = listener;
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.tibao_enterprise_type_popupwindow, null);
        bindViews(contentView);
        setContentView(contentView);
        setupList();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attrs);
        setCanceledOnTouchOutside(true);
    }

    private void bindViews(View contentView) {
        cancelButton = (ImageButton) contentView.findViewById(R.id.cancel_btn);
        listView = (ListView) contentView.findViewById(R.id.enterprise_list);
    }

    private void setupList() {
        final List<EnterpriseTypeInfo> typeList = buildTypeList();
        // Type codes skip 5, so rows after code 4 sit one index below their code. In mode 1: 3
        // gives row 3, 6 gives row 5, 7 gives row 6, and 5 falls back to row 0.
        int currentSelectedType = 0;
        if (mode == 1) {
            if (selectedType >= 5) {
                if (selectedType > 5) {
                    currentSelectedType = selectedType - 1;
                } else {
                    currentSelectedType = 0;
                }
            } else {
                currentSelectedType = selectedType;
            }
        } else {
            if (selectedType < 5) {
                currentSelectedType = selectedType - 1;
            } else {
                if (selectedType > 5) {
                    currentSelectedType = selectedType - 2;
                } else {
                    currentSelectedType = 0;
                }
            }
        }
        final com.velroza.yxb.biz.tibao.adapter.EnterpriseTypeAdapter adapter = new com.velroza.yxb.biz.tibao.adapter.EnterpriseTypeAdapter(context, typeList, currentSelectedType);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                int type = adapter.getSelectedIndex();
                EnterpriseTypeDialog.this.selectedType = type;
                Logger.log("test", "enterpriseStrings  " + typeList.get(position).getEnterpriseType());
                // Sends the type code, not the row index, e.g. tapping the hospital row sends 6 in
                // either mode.
                selectListener.onTypeSelected(typeList.get(position).getEnterpriseType());
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectListener.onCancel();
            }
        });
    }

    /**
     * Code 5 has no row; the codes are 0 (mode 1 only), then 1 to 4, 6 and 7.
     */
    private List<EnterpriseTypeInfo> buildTypeList() {
        List<EnterpriseTypeInfo> typeList = new ArrayList<>();
        if (mode == 1) {
            typeList.add(new EnterpriseTypeInfo(context.getString(R.string.all_str), 0));
        }
        typeList.add(new EnterpriseTypeInfo(context.getString(R.string.monomer), 1));
        typeList.add(new EnterpriseTypeInfo(context.getString(R.string.chain_head_store), 2));
        typeList.add(new EnterpriseTypeInfo(context.getString(R.string.chain_direct), 3));
        typeList.add(new EnterpriseTypeInfo(context.getString(R.string.chain_franchisee), 4));
        typeList.add(new EnterpriseTypeInfo(context.getString(R.string.hospital), 6));
        typeList.add(new EnterpriseTypeInfo(context.getString(R.string.clinic), 7));
        return typeList;
    }

    public interface OnEnterpriseTypeSelectListener {
        void onTypeSelected(int type);

        void onCancel();
    }

}
