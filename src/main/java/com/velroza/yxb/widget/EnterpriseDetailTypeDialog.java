/*
 * Bottom sheet dialog that lists the choices for one enterprise detail field and reports the
 * picked row. The constructor stores the field type code and a selection counted from 1, then runs
 * initView. initView inflates the list layout and sets the title, and setupList builds a one-entry
 * map from the type code to that field's string array for SelectableListAdapter. A tap marks the
 * row checked, updates type, and passes the row index, the map key and the row text to the
 * listener.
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
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velroza.yxb.R;
import com.velroza.yxb.biz.tibao.adapter.SelectableListAdapter;
import com.sollavex.kkmy.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 企业信息详情自定义dialog
 */
public class EnterpriseDetailTypeDialog extends Dialog {
    private TextView titleView;
    private ListView listView;
    private ImageButton cancelButton;
    /**
     * Not null-checked on tap or cancel, so setOnSelectListener must be called before the dialog
     * is shown.
     */
    private OnDetailTypeSelectListener selectListener;

    private int screenWidth;
    private int screenHeight;
    /**
     * Field type code chosen in buildTypeMap; after a tap it holds the checked row index plus one
     * instead.
     */
    private int type;
    /**
     * Current selection as passed in, counted from 1; setupList turns it into a row index, so 0
     * and 1 both select row 0.
     */
    private int position;
    private Context context;
    private String title;

    public EnterpriseDetailTypeDialog(Context context, int theme, int type, int position, String title) {
        super(context, theme);
        readScreenSize(context);
        this.context = context;
        this.type = type;
        this.position = position;
        this.title = title;
        initView();
    }

    private void readScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public void setOnSelectListener(OnDetailTypeSelectListener listener) {
        this.selectListener = listener;
    }

    private void initView() {
        // The layout must contain cancel_btn, enterprise_list and text_select, which bindViews
        // looks up by id.
        View contentView = getLayoutInflater().inflate(R.layout.tibao_enterprise_type_popupwindow, null);
        bindViews(contentView);
        setContentView(contentView);
        setupList();
        Window window = getWindow();
        // Gravity BOTTOM with a MATCH_PARENT width makes the dialog a full-width sheet at the
        // screen bottom; setAttributes applies the changed width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attrs);
        setCanceledOnTouchOutside(true);
    }

    private void bindViews(View contentView) {
        cancelButton = (ImageButton) contentView.findViewById(R.id.cancel_btn);
        listView = (ListView) contentView.findViewById(R.id.enterprise_list);
        titleView = (TextView) contentView.findViewById(R.id.text_select);
        // The field name is shown after a fixed prompt asking the user to choose it.
        titleView.setText("请选择" + title);
    }

    private void setupList() {
        final Map<Integer, List<String>> typeMap = buildTypeMap(type);

        // Converts the selection to a row index, e.g. 3 becomes row 2; values below 1 are left as
        // they are.
        if (this.position >= 1) {
            this.position -= 1;
        }

        final SelectableListAdapter adapter = new SelectableListAdapter(context, typeMap, position);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The adapter records the tapped row and redraws the list; type below is then read
                // back from this checked row.
                adapter.setCheckedPosition(position);
                adapter.notifyDataSetChanged();
                CheckedTextView checkedTv = (CheckedTextView) view.findViewById(R.id.ctv_enterprise_type);
                String enterpriseType = checkedTv.getText().toString();
                int type = adapter.getCheckedPosition();
                EnterpriseDetailTypeDialog.this.type = type + 1;
                Logger.log("test", "enterpriseStrings  " + typeMap.get(position));
                // buildTypeMap puts at most one entry, so the first key is the field type code the
                // dialog was built for, e.g. 16 for one of the yes/no fields, even though type has
                // just been overwritten.
                int groupPosition = typeMap.keySet().iterator().next();
                // Passes the tapped row index, the field type code taken from the map key, and the
                // row's displayed text.
                selectListener.onTypeSelected(position,groupPosition, enterpriseType);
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
     * Maps the field type code to a one-entry map holding its choice strings. All string arrays
     * are loaded on each call, but only the one picked by the switch is used; an unknown code
     * gives an empty map.
     */
    private Map<Integer, List<String>> buildTypeMap(int type) {

        Map<Integer, List<String>> typeMap = new HashMap<Integer, List<String>>();
        List<String> itemList = new ArrayList<String>();

        String[] detaileCapitalType = context.getResources().getStringArray(
                R.array.detaile_capital_type);
        String[] detaileScale = context.getResources().getStringArray(
                R.array.detaile_scale);
        String[] detaileShopType = context.getResources().getStringArray(
                R.array.detaile_shop_type);
        String[] detaileRanage = context.getResources().getStringArray(
                R.array.detaile_ranage);
        String[] detaileRanageNum = context.getResources().getStringArray(
                R.array.detaile_ranage_num);
        String[] detaileHasBossSys = context.getResources().getStringArray(
                R.array.detaile_hasBossSys);
        String[] detaileAgeDistribution = context.getResources().getStringArray(
                R.array.detaile_ageDistribution);
        String[] detailePersonNum = context.getResources().getStringArray(
                R.array.detaile_personNum);
        String[] detaileBuyType = context.getResources().getStringArray(
                R.array.detaile_buyType);
        String[] detaileHasMedicalInsurance = context.getResources().getStringArray(
                R.array.detaile_hasMedicalInsurance);
        String[] detaileHasSaas = context.getResources().getStringArray(
                R.array.detaile_hasSaas);
        String[] detaileComputerLevel = context.getResources().getStringArray(
                R.array.detaile_computerLevel);
        String[] detaileNormalClinicSubType = context.getResources().getStringArray(
                R.array.detaile_clinic_subtype);
        String[] detaileDrugstoreSubType = context.getResources().getStringArray(
                R.array.detaile_drugstore_subtype);
        String[] detaileHospitalSubType = context.getResources().getStringArray(
                R.array.detaile_hospital_subtype);
        String[] detaileSumHuoGuiType = context.getResources().getStringArray(
                R.array.detaile_sum_huogui);
        String[] detaileSquareShopType = context.getResources().getStringArray(
                R.array.detaile_square_shoptype);
        // Each code picks one array and stores it under that code, because the click handler reads
        // the key back as the group position passed to the listener.
        switch (type) {
            case 1:
                itemList.addAll(Arrays.asList(detaileDrugstoreSubType));
                typeMap.put(1, itemList);
                break;
            case 2:
                itemList.addAll(Arrays.asList(detaileHospitalSubType));
                typeMap.put(2, itemList);
                break;
            case 3:
                itemList.addAll(Arrays.asList(detaileNormalClinicSubType));
                typeMap.put(3, itemList);
                break;
            case 4:
                itemList.addAll(Arrays.asList(detaileScale));
                typeMap.put(4, itemList);
                break;
            case 5:
                itemList.addAll(Arrays.asList(detaileShopType));
                typeMap.put(5, itemList);
                break;
            case 6:
                itemList.addAll(Arrays.asList(detaileRanage));
                typeMap.put(6, itemList);
                break;
            case 7:
                itemList.addAll(Arrays.asList(detaileRanageNum));
                typeMap.put(7, itemList);
                break;
            case 8:
                itemList.addAll(Arrays.asList(detaileHasBossSys));
                typeMap.put(8, itemList);
                break;
            case 9:
                itemList.addAll(Arrays.asList(detaileAgeDistribution));
                typeMap.put(9, itemList);
                break;
            case 10:
                itemList.addAll(Arrays.asList(detaileComputerLevel));
                typeMap.put(10, itemList);
                break;
            case 11:
                itemList.addAll(Arrays.asList(detailePersonNum));
                typeMap.put(11, itemList);
                break;
            case 12:
                itemList.addAll(Arrays.asList(detaileBuyType));
                typeMap.put(12, itemList);
                break;
            case 13:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                // yes/no choices keyed by the requested type
                itemList.addAll(Arrays.asList(detaileHasMedicalInsurance));
                typeMap.put(type, itemList);
                break;
            case 14:
                itemList.addAll(Arrays.asList(detaileHasSaas));
                typeMap.put(14, itemList);
                break;
            case 15:
                itemList.addAll(Arrays.asList(detaileCapitalType));
                typeMap.put(15, itemList);
                break;
            case 22:
                itemList.addAll(Arrays.asList(detaileSumHuoGuiType));
                typeMap.put(22, itemList);
                break;
            case 23:
                itemList.addAll(Arrays.asList(detaileSquareShopType));
                typeMap.put(23, itemList);
                break;
            default:
                break;
        }

        return typeMap;
    }

    /**
     * The dialog makes no dismiss call of its own on a tap or on the cancel button, so
     * implementations close it when done.
     */
    public interface OnDetailTypeSelectListener {
        /**
         * position is the tapped row index, typePosition the field type code, and type the row's
         * text rather than a code.
         */
        void onTypeSelected(int position,int typePosition, String type);

        void onCancel();
    }
}
