/*
 * Serves as a base presenter for qualification screens. It builds two int-keyed tables of
 * localized labels, one for enterprise types 1 to 9 and one for qualification kinds 1 to 20, and
 * wraps EnterpriseApi calls whose results go to empty protected hooks. Subclasses call the load
 * methods and override the matching hooks; a result has no effect unless its hook is overridden.
 * The tables are filled inside the constructor, so they are ready before any subclass constructor
 * body runs.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.EnterpriseQualificationPic;
import com.velroza.yxb.bean.http.QualificationPicType;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.velroza.yxb.biz.tibao.model.EnterpriseInfo;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;

import java.util.List;

/**
 * Title:QualificationPresenter
 */
public class QualificationPresenter extends BaseViewModel {

    /**
     * Created as a field initializer, which runs right after super(context) and before initData.
     */
    private EnterpriseApi api = new EnterpriseApi();

    /**
     * Enterprise type code to label; SparseArray.get returns null for codes outside 1 to 9.
     */
    protected SparseArray<String> enterpriseTypes;

    /**
     * Qualification kind code to label, filled for codes 1 to 20; other codes read back as null.
     */
    protected SparseArray<String> qualificationNames;

    public QualificationPresenter(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        enterpriseTypes = new SparseArray<>();
        enterpriseTypes.put(1,context.getString(R.string.monomer));
        enterpriseTypes.put(2,context.getString(R.string.chain_head));
        enterpriseTypes.put(3,context.getString(R.string.chain_direct));
        enterpriseTypes.put(4,context.getString(R.string.chain_franchisee));
        enterpriseTypes.put(5,context.getString(R.string.business));
        enterpriseTypes.put(6,context.getString(R.string.hospital));
        enterpriseTypes.put(7,context.getString(R.string.clinic));
        enterpriseTypes.put(8,context.getString(R.string.industrial));
        enterpriseTypes.put(9,context.getString(R.string.other));
        qualificationNames = new SparseArray<>();
        qualificationNames.put(1, context.getString(R.string.license_code));
        qualificationNames.put(2, context.getString(R.string.trading_license));
        qualificationNames.put(3, context.getString(R.string.gsp));
        qualificationNames.put(4, context.getString(R.string.orgnization_code));
        qualificationNames.put(5, context.getString(R.string.tax_registration));
        qualificationNames.put(6, context.getString(R.string.medical_equipment));
        qualificationNames.put(7, context.getString(R.string.food_circulation));
        qualificationNames.put(8, context.getString(R.string.id_card));
        qualificationNames.put(9, context.getString(R.string.legal_persion));
        qualificationNames.put(10, context.getString(R.string.other_certification));
        qualificationNames.put(11, context.getString(R.string.open_account));
        qualificationNames.put(12, context.getString(R.string.gmp));
        qualificationNames.put(13, context.getString(R.string.medical_institution));
        qualificationNames.put(14, context.getString(R.string.quality_assurance));
        qualificationNames.put(15, context.getString(R.string.supplier_file));
        qualificationNames.put(16, context.getString(R.string.supplier_quality));
        qualificationNames.put(17, context.getString(R.string.outbound_sample));
        qualificationNames.put(18, context.getString(R.string.poison_hemp));
        qualificationNames.put(19, context.getString(R.string.seal_impression));
        qualificationNames.put(20, context.getString(R.string.tax_sample));
    }

    /**
     * Ids of zero or below are skipped, so passing 0 shows no toast.
     */
    protected void showToast(int resId) {
        if (resId > 0 && context.getString(resId) != null) {
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only non-null records reach onEnterpriseInfoLoaded; the showError override just defers to
     * BaseObserver.
     */
    protected void loadEnterpriseInfo(int id) {
        api.loadEnterpriseInfo(id, new BaseObserver<EnterpriseInfo>(this) {
            @Override
            public void onSuccess(EnterpriseInfo enterpriseInfo) {
                if (enterpriseInfo != null) {
                    onEnterpriseInfoLoaded(enterpriseInfo);
                }
            }

            @Override
            public void showError(int errorId, String errorMsg) {
                super.showError(errorId, errorMsg);
            }
        });
    }

    /**
     * Each hook fires only for a non-null, non-empty list, the notNull list before the isNull
     * list, so one response can lead to one, both or neither hook call.
     */
    protected void loadQualificationPics(int enterpriseId, int enterpriseType) {
        api.loadQualificationPicTypes(enterpriseId, enterpriseType, new BaseObserver<QualificationPicType>(this) {
            @Override
            public void onSuccess(QualificationPicType qualificationPicType) {
                if (qualificationPicType.getNotNull() != null && qualificationPicType.getNotNull().size() > 0) {
                    onNotNullPicsLoaded(qualificationPicType.getNotNull());
                }

                if (qualificationPicType.getIsNull() != null && qualificationPicType.getIsNull().size() > 0) {
                    onIsNullPicsLoaded(qualificationPicType.getIsNull());
                }
            }

            @Override
            public void showError(int errorId, String errorMsg) {
                super.showError(errorId, errorMsg);
            }
        });
    }

    /**
     * Unlike loadQualificationPics, both lists are passed through in one call exactly as returned,
     * so the hook must itself handle a null or empty list; the isNull list comes first among the
     * arguments.
     */
    protected void loadQualificationPicsSplit(int enterpriseId, int enterpriseType) {
        api.loadQualificationPicTypes(enterpriseId, enterpriseType, new BaseObserver<QualificationPicType>(this) {
            @Override
            public void onSuccess(QualificationPicType qualificationPicType) {
                onQualificationPicsLoaded(qualificationPicType.getIsNull(), qualificationPicType.getNotNull());
            }

            @Override
            public void showError(int errorId, String errorMsg) {
                super.showError(errorId, errorMsg);
            }
        });
    }

    /**
     * Empty default hooks; subclasses override the ones that match the loader they call.
     */
    protected void onNotNullPicsLoaded(List list) {
    }

    protected void onIsNullPicsLoaded(List list) {
    }

    protected void onEnterpriseInfoLoaded(EnterpriseInfo enterpriseInfo) {
    }

    protected void onQualificationPicsLoaded(List<EnterpriseQualificationPic> isNullPics, List<EnterpriseQualificationPic> notNullPics) {

    }

}
