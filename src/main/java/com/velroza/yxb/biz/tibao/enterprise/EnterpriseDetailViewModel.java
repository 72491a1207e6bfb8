/*
 * Drives a data-bound form where the user describes an enterprise by its type. Types 1 to 4 are
 * labelled as pharmacies, 6 as hospitals and 7 as clinics. Intent extras set the type, the id and
 * whether an existing record should be loaded. The type decides which option rows are shown, and a
 * loaded record is mapped back into row indices, captions, project choices and photo slots. Option
 * dialogs and the project dialog write 1-based indices into per-row fields. Photos go from camera
 * or gallery through compression and upload into the slot the user tapped. The next button
 * validates, builds a fresh EnterpriseDetailInfo and either submits it for an existing id or
 * forwards it to the upload page.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.image.compress.core.util.ImageFileUtils;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.ChoiceItem;
import com.velroza.yxb.bean.http.EnterpriseDetailInfo;
import com.velroza.yxb.bean.http.UploadAptitudeFile;
import com.velroza.yxb.adapter.BindingListAdapter;
import com.velroza.yxb.biz.tibao.adapter.EnterpriseDetailedTypeAdapter;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.velroza.yxb.biz.tibao.model.EnterpriseInfo;
import com.velroza.yxb.biz.tibao.model.FromTibao;
import com.velroza.yxb.biz.tibao.model.PictureListModel;
import com.velroza.yxb.databinding.EnterpriseInfoBaseBinding;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.StorageHelper;
import com.velroza.yxb.util.ToastHelper;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.widget.EnterpriseDetailTypeDialog;
import com.velroza.yxb.widget.PhotoPickDialog;
import com.velroza.yxb.widget.viewPagerIndicator.ChoiceDialog;
import com.sollavex.kkmy.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each option row pairs an observable caption, an observable visibility and a private int index.
 * In the index, -1 means nothing chosen and 1 or more is the 1-based position in the dialog.
 * Validation and the submitted object read only the indices, never the captions.
 */
public class EnterpriseDetailViewModel extends BaseViewModel {
    public TitleBarViewModel titleBar;
    private EnterpriseInfoBaseBinding binding;
    private EnterpriseApi repository;
    private EnterpriseDetailTypeDialog optionDialog;
    private List<PictureItemViewModel> pictureList;
    /**
     * Screen width and height in pixels, filled by initAdapters and passed to
     * ImageFileUtils.compressImage as the target size for every photo before upload.
     */
    private int imageWidth,imageHeight;
    /**
     * Slot last tapped in the photo grid. Camera, gallery and big-image results are all written
     * back to this slot, and uploadFile captures it when the upload starts.
     */
    private int selectedPictureIndex;
    private ChoiceDialog projectDialog;
    /**
     * Passed on unchanged to the big-image page and the upload page. Without extras it is set to
     * NEW_TIBAO, and the server detail is fetched only when it is HAS_TIBAO.
     */
    private FromTibao fromTibao;
    private EnterpriseInfo enterpriseInfo;
    /**
     * Working copy of the detail record. Dialog codes 1 to 15 and validateInput write into it, and
     * a successful load replaces it with the server object. onClick does not submit it directly:
     * it builds a new object and copies the drugstore or hospital type, the software name and
     * version, and the audit fields from this one.
     */
    private EnterpriseDetailInfo enterpriseDetailInfo;
    public EnterpriseDetailedTypeAdapter typeAdapter;
    /**
     * Created during field initialisation, which Java runs after super(context) returns and before
     * initData, so it uses whatever context the base class has set by then.
     */
    public LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    public android.databinding.ObservableField<String> nextText = new android.databinding.ObservableField<>();
    /**
     * Cleared on every resetVisibility call and handed to typeAdapter, which therefore shares this
     * list instance.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Both come from the "eType" and "eid" extras and stay 0 without extras. Type 0 hides every
     * row, and id 0 turns the next button into a forward to the upload page instead of a submit.
     */
    private int enterpriseType, enterpriseId;
    /**
     * Seven ChoiceItems whose list position plus one is the project code used by buildProjectText
     * and getProjectIndices. It stays empty until resetVisibility runs with a positive type.
     */
    private List<ChoiceItem> projectList = new ArrayList<>();
    /**
     * Built over the same pictureList instance, which is only ever cleared and refilled and never
     * reassigned, so each in-place change needs notifyDataSetChanged to show.
     */
    public BindingListAdapter<PictureItemViewModel> pictureAdapter;

    /**
     * The order of these calls matters. initData sets enterpriseType and creates typeAdapter.
     * resetVisibility needs that type, and it returns early while the type is still 0. setBinding
     * calls methods on typeAdapter and would throw a NullPointerException if it ran first.
     */
    public EnterpriseDetailViewModel(Context context, EnterpriseInfoBaseBinding binding) {
        super(context);
        initData();
        resetVisibility();
        setBinding(binding);
    }


    /**
     * A tap on a photo slot either starts picking a new image (empty slot) or opens the big-image
     * page for a filled one. The tapped position is stored first so the later result lands in the
     * right slot.
     */
    public void onPictureItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps beyond the current list, for example while it is being rebuilt from a server
        // response, are ignored.
        if (pictureList == null || pictureList.size() <= position) {
            return;
        }
        PictureItemViewModel picture = pictureList.get(position);
        this.selectedPictureIndex = position;
        // An empty URL means nothing has been uploaded for this slot yet, so the user is offered
        // camera or gallery instead of a preview.
        if (TextUtils.isEmpty(picture.getImageUrl())) {
            showPictureSourceDialog();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("image", picture.getImageUrl());//游览大图路径
            if (fromTibao != null) {
                bundle.putSerializable("from", fromTibao);
            }
            bundle.putString("title", picture.hintText.get());//大图标题
            bundle.putString("imageKey", picture.getImageKey());//大图标key
            // Request code 11 brings the big-image page's result back to onActivityResult. That
            // result may replace this slot's URL and key.
            ARouter.getInstance().build("/tibao/BigImageActivity").with(bundle).navigation((Activity) context, 11);
        }
    }

    /**
     * Builds a fresh two-choice dialog on every call. The camera choice uses request code 20 and
     * the gallery choice code 30, and both are handled in onActivityResult against
     * selectedPictureIndex.
     */
    private void showPictureSourceDialog() {
        PhotoPickDialog dialog = new PhotoPickDialog(context, R.style.ShareDialog);
        dialog.setOnTakePhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is written to a fixed file, the "image" directory plus the user name
                // plus ".jpg". onActivityResult builds the same path again under request code 20.
                // Both expressions must stay identical.
                String path = StorageHelper.getDirectory("image") + File.separator + AppUtils.getUserName(context) + ".jpg";
                Intent camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                        AppUtils.getUriForFile(context, path));
                ((Activity) context).startActivityForResult(camera, 20);
            }
        });

        dialog.setOnPickPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK over external image media returns a content Uri in the result data.
                // handleGalleryResult resolves it to a file path.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                ((Activity) context).startActivityForResult(intent, 30);
            }
        });
        dialog.show();
    }

    /**
     * Must run before initDefaultPictures and fillFromDetail, because both fill pictureList and
     * notify pictureAdapter, which are created here.
     */
    private void initAdapters() {
        imageWidth = (int) ScreenUtils.getScreenWidth(context);
        imageHeight = (int) ScreenUtils.getScreenHeight(context);
        pictureList = new ArrayList<PictureItemViewModel>();
        pictureAdapter = new BindingListAdapter<PictureItemViewModel>(context, R.layout.tibao_item_imgupload_list, pictureList, 20);
    }

    /**
     * Builds one photo slot. With an empty imageKey the two visibility arguments are GONE then
     * VISIBLE, and with a non-empty one they are swapped, so what the slot first shows depends on
     * that argument alone. fillFromDetail passes a URL in this parameter.
     */
    private PictureItemViewModel createPictureItem(String title, String hint, String imageKey, int visibility) {
        PictureItemViewModel item = null;
        if (TextUtils.isEmpty(imageKey)) {
            PictureListModel pictureInfo = new PictureListModel(title, hint, "", View.GONE, View.VISIBLE);
            item = new PictureItemViewModel(context, pictureInfo, visibility);
        } else {
            PictureListModel pictureInfo = new PictureListModel(title, hint, imageKey, View.VISIBLE, View.GONE);
            item = new PictureItemViewModel(context, pictureInfo, visibility);
        }
        return item;
    }

    /**
     * Outcome of the last validatePictures run: 1 when every slot had a URL, -1 otherwise. It
     * starts at -1, so an empty picture list fails validation.
     */
    private int picturesUploaded = -1;


    /**
     * Reads the launch extras into the type, the id and fromTibao, prepares the default photo
     * slots and, for an existing record, starts the detail request. It then sets the title and
     * button captions by whether the id is 0. It ends by creating typeAdapter, which the
     * constructor's later calls rely on.
     */
    public void initData() {
        repository = new EnterpriseApi();
        enterpriseDetailInfo = new EnterpriseDetailInfo();
        initAdapters();
        // Without extras the type and id stay 0, so no rows become visible and no photo slots are
        // created.
        if (getIntent() == null || getIntent().getExtras() == null) {
            fromTibao = FromTibao.NEW_TIBAO;
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle.getSerializable("info") != null) {
                enterpriseInfo = (EnterpriseInfo) bundle.getSerializable("info");
            }
            // A missing "from" extra leaves fromTibao null, which skips the detail load and keeps
            // it out of the big-image bundle.
            fromTibao = (FromTibao) bundle.getSerializable("from");
            enterpriseType = bundle.getInt("eType", 0);
            enterpriseId = bundle.getInt("eid", 0);
            // Empty slots are created before the request so the grid is usable while the request
            // runs. fillFromDetail later replaces them.
            initDefaultPictures();

            // The request goes out only for HAS_TIBAO with a positive id. A HAS_TIBAO launch with
            // id 0 keeps the empty form.
            if (fromTibao == FromTibao.HAS_TIBAO) {
                if (enterpriseId > 0) {
                    loadEnterpriseDetail(enterpriseId);
                }
            }

        }
        titleBar = new TitleBarViewModel(context);
        titleBar.rightVisibility.set(View.INVISIBLE);

        // Id 0 means a new entry: the "enterprise detailed" title and the caption "下一步" (next
        // step). Any other id means editing, with caption "确定" (confirm), which matches onClick
        // submitting directly when the id is non-zero.
        if(enterpriseId == 0){
            titleBar.title.set(context.getString(R.string.string_tibao_enterprise_detailed));
            nextText.set("下一步");
        }else{
            titleBar.title.set(context.getString(R.string.string_edit_enterprise_details));
            nextText.set("确定");
        }
        // typeNames is empty here and is cleared again by resetVisibility.
        typeAdapter = new EnterpriseDetailedTypeAdapter(context, typeNames);
    }


    /**
     * 初始化药店默认照片
     */
    private void initDefaultPictures(){
        // Four fixed slots, only for enterprise types 1 to 4. Their order is the one onClick
        // reads by index.
        if(enterpriseType == 1 || enterpriseType == 2 || enterpriseType == 3 || enterpriseType == 4){
            // Clearing first means that a repeated call still leaves exactly four slots.
            pictureList.clear();
            PictureItemViewModel cover = createPictureItem("门面照片（含招牌）", "", "", View.VISIBLE);
            PictureItemViewModel interior = createPictureItem("内部照片（收银区域）", "", "", View.VISIBLE);
            PictureItemViewModel interiorSec = createPictureItem("内部照片（药品区域）", "", "", View.VISIBLE);
            PictureItemViewModel interiorThi = createPictureItem("内部照片（货架区域）", "", "", View.VISIBLE);
            pictureList.add(cover);
            pictureList.add(interior);
            pictureList.add(interiorSec);
            pictureList.add(interiorThi);
            // The adapter holds the same list, so this refresh alone is enough to show the new
            // slots.
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every row visibility starts as GONE. Only resetVisibility and the software-system handlers
     * change them.
     */
    public android.databinding.ObservableField<Integer> typeRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    public android.databinding.ObservableField<Integer> scaleRowVisibility = new android.databinding.ObservableField<>(View.GONE);

    /**
     * For clinics this equals the clinic code sent to the server. For pharmacies and hospitals it
     * is only the dialog position used to preselect, and the actual code sits in
     * enterpriseDetailInfo.
     */
    private int mainTypeIndex = -1;
    private int scaleIndex = -1;

    /**
     * Shows only the rows the current enterprise type asks for. Types 1 to 4 get every row, 6 and 7
     * a subset that holds every row validateInput requires of them. Any other type leaves every row GONE. It returns early when
     * context is missing or the type is not positive, which also skips filling projectList.
     */
    public void resetVisibility() {
        if (context == null || enterpriseType <= 0) {
            return;
        }
        // Appends the seven project choices. Codes restored by buildProjectText only resolve after
        // this has run, and any code outside 1 to 7 is skipped.
        initProjectList();
        this.typeNames.clear();
        if (enterpriseType == 1 || enterpriseType == 2 || enterpriseType == 3 || enterpriseType == 4) {

            typeRowVisibility.set(View.VISIBLE);
            scaleRowVisibility.set(View.VISIBLE);
            shopTypeRowVisibility.set(View.VISIBLE);
            rangeRowVisibility.set(View.VISIBLE);
            rangeNumRowVisibility.set(View.VISIBLE);
            bossSysRowVisibility.set(View.VISIBLE);
            ageRowVisibility.set(View.VISIBLE);
            computerRowVisibility.set(View.VISIBLE);
            personRowVisibility.set(View.VISIBLE);
            buyRowVisibility.set(View.VISIBLE);
            medicalRowVisibility.set(View.VISIBLE);
            saasRowVisibility.set(View.VISIBLE);
            capitalRowVisibility.set(View.VISIBLE);
            memberRowVisibility.set(View.VISIBLE);
            openShelfRowVisibility.set(View.VISIBLE);
            herbalRowVisibility.set(View.VISIBLE);
            posRowVisibility.set(View.VISIBLE);
            doctorRowVisibility.set(View.VISIBLE);
            marketRowVisibility.set(View.VISIBLE);
            containerRowVisibility.set(View.VISIBLE);
            acreageRowVisibility.set(View.VISIBLE);
            projectRowVisibility.set(View.VISIBLE);

        } else if (enterpriseType == 6) {

            typeRowVisibility.set(View.VISIBLE);
            rangeNumRowVisibility.set(View.VISIBLE);
            capitalRowVisibility.set(View.VISIBLE);
            rangeRowVisibility.set(View.VISIBLE);
            medicalRowVisibility.set(View.VISIBLE);
            saasRowVisibility.set(View.VISIBLE);

        } else if (enterpriseType == 7) {

            typeRowVisibility.set(View.VISIBLE);
            shopTypeRowVisibility.set(View.VISIBLE);
            capitalRowVisibility.set(View.VISIBLE);
            scaleRowVisibility.set(View.VISIBLE);
            rangeRowVisibility.set(View.VISIBLE);
            rangeNumRowVisibility.set(View.VISIBLE);
            bossSysRowVisibility.set(View.VISIBLE);
            ageRowVisibility.set(View.VISIBLE);
            computerRowVisibility.set(View.VISIBLE);
            personRowVisibility.set(View.VISIBLE);
            buyRowVisibility.set(View.VISIBLE);
            medicalRowVisibility.set(View.VISIBLE);
            saasRowVisibility.set(View.VISIBLE);

        }
    }


    /**
     * Keeps the binding because validateInput reads the two software text fields from it.
     */
    public void setBinding(EnterpriseInfoBaseBinding binding) {
        this.binding = binding;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        typeAdapter.openLoadAnimation(3);
        // The listener is empty, so taps on typeAdapter items change no state here.
        typeAdapter.setItemClickListener(new EnterpriseDetailedTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    public android.databinding.ObservableField<String> facilityTypeText = new android.databinding.ObservableField<>();

    public android.databinding.ObservableField<String> scaleText = new android.databinding.ObservableField<>();

    public android.databinding.ObservableField<String> shopTypeText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> shopTypeRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    /**
     * Same convention as every row index below it: -1 until chosen, then position plus 1. Example:
     * the third option gives 3.
     */
    private int shopTypeIndex = -1;

    public android.databinding.ObservableField<String> rangeText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> rangeRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int rangeIndex = -1;

    public android.databinding.ObservableField<String> rangeNumText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> rangeNumRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int rangeNumIndex = -1;

    public android.databinding.ObservableField<String> bossSysText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> bossSysRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int bossSysIndex = -1;

    public android.databinding.ObservableField<String> ageText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> ageRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int ageIndex = -1;

    public android.databinding.ObservableField<String> computerLevelText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> computerRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int computerLevelIndex = -1;

    public android.databinding.ObservableField<String> personNumText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> personRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int personNumIndex = -1;

    public android.databinding.ObservableField<String> buyTypeText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> buyRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int buyTypeIndex = -1;

    public android.databinding.ObservableField<String> medicalInsuranceText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> medicalRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    /**
     * Tri-state value sent to the server: 0 not chosen, 1 yes, -1 no. validateInput tests it
     * against 0 instead of testing the index.
     */
    private int medicalInsuranceValue = 0;
    /**
     * Only used to preselect the dialog. fillFromDetail maps -1 to 2 and any other value to 1.
     */
    private int medicalInsuranceIndex = -1;

    public android.databinding.ObservableField<String> saasText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> saasRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int saasIndex = -1;

    public android.databinding.ObservableField<String> capitalTypeText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> capitalRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int capitalTypeIndex = -1;

    public android.databinding.ObservableField<String> memberSysText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> memberRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int memberSysIndex = -1;

    public android.databinding.ObservableField<String> openShelfText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> openShelfRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int openShelfIndex = -1;


    public android.databinding.ObservableField<String> herbalShelfText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> herbalRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int herbalShelfIndex = -1;

    public android.databinding.ObservableField<String> posText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> posRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int posIndex = -1;

    public android.databinding.ObservableField<String> doctorText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> doctorRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int doctorIndex = -1;

    public android.databinding.ObservableField<String> marketText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> marketRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int marketIndex = -1;


    public android.databinding.ObservableField<String> containerText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> containerRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int containerIndex = -1;

    public android.databinding.ObservableField<String> acreageText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> acreageRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    private int acreageIndex = -1;
    /**
     * Becomes 1 once any project is chosen or restored from the server, and is required by
     * validateInput for types 1 to 4. It is never reset to -1.
     */
    private int projectSelected = -1;

    public android.databinding.ObservableField<String> operateTypeText = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<Integer> projectRowVisibility = new android.databinding.ObservableField<>(View.GONE);
    /**
     * Both are shown when the software-system answer is "有" (yes) in the dialog or 1 from the
     * server. Only the dialog hides them again.
     */
    public android.databinding.ObservableField<Integer> bossSysDetailVisibility = new android.databinding.ObservableField<>(View.GONE);
    public android.databinding.ObservableField<Integer> bossSysVersionVisibility = new android.databinding.ObservableField<>(View.GONE);
    public android.databinding.ObservableField<String> bossSysVersion = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<String> bossSysName = new android.databinding.ObservableField<>();

    /**
     * The first two arguments set the dialog's content, and selectedIndex is the stored 1-based
     * index used for preselection (-1 when nothing is chosen). The listener branches on the code
     * the dialog hands back and stores position plus 1 in the matching field.
     */
    private void showOptionDialog(final int type, final String title, int selectedIndex) {
        // A new dialog on every call. The field holds it so the callbacks below can dismiss the
        // current one.
        optionDialog = new EnterpriseDetailTypeDialog(context, R.style.ShareDialog, type, selectedIndex, title);
        optionDialog.setOnSelectListener(new EnterpriseDetailTypeDialog.OnDetailTypeSelectListener() {
            @Override
            public void onTypeSelected(int position, int type, String selected) {
                // This `type` is the dialog code handed back by the dialog and shadows the outer
                // parameter. Codes 1 to 23 must match the ones onClick passes in.
                switch (type) {
                    // Pharmacy type: the label is mapped to a server code. Example: "连锁直营门店" gives
                    // 13. A label matching none of the four leaves the code 0.
                    case 1:
                        int drugType = 0;
                        if (selected.equals("连锁总部")) {
                            drugType = 12;
                        } else if (selected.equals("连锁直营门店")) {
                            drugType = 13;
                        } else if (selected.equals("连锁加盟门店")) {
                            drugType = 14;
                        } else if (selected.equals("单体门店")) {
                            drugType = 15;
                        }
                        // Position plus 1 only preselects the dialog next time. The submitted
                        // drugstore type is the code stored on the next line.
                        mainTypeIndex = position + 1;
                        facilityTypeText.set("药店类型：" + selected);
                        enterpriseDetailInfo.setDrugstoreType(drugType);
                        break;
                    case 2:
                        // Hospital codes do not follow list order: 一级 gives 9, 二级 8, 三级 16, 专科 10
                        // and 社区 11. fillFromDetail holds the reverse of this table.
                        int hospitalType = 0;
                        if (selected.equals("一级医院")) {
                            hospitalType = 9;
                        } else if (selected.equals("二级医院")) {
                            hospitalType = 8;
                        } else if (selected.equals("三级医院")) {
                            hospitalType = 16;
                        } else if (selected.equals("专科医院")) {
                            hospitalType = 10;
                        } else if (selected.equals("社区医院")) {
                            hospitalType = 11;
                        }
                        mainTypeIndex = position + 1;
                        facilityTypeText.set("医院类型：" + selected);
                        enterpriseDetailInfo.setHospitalType(hospitalType);

                        break;
                    // Clinics have no code table. Position plus 1 is stored as the clinic type
                    // itself, and onClick sends mainTypeIndex for type 7.
                    case 3:
                        facilityTypeText.set("诊所类型：" + selected);
                        mainTypeIndex = position + 1;
                        enterpriseDetailInfo.setClinicType(mainTypeIndex);
                        break;
                    case 4:
                        // Example: picking the second scale option (position 1) stores 2 in both
                        // scaleIndex and the working detail.
                        scaleIndex = position + 1;
                        scaleText.set("终端规模：" + selected);
                        enterpriseDetailInfo.setScale(scaleIndex);
                        break;
                    case 5:
                        shopTypeIndex = position + 1;
                        shopTypeText.set("实体店铺类型：" + selected);
                        enterpriseDetailInfo.setShopType(shopTypeIndex);
                        break;
                    case 6:
                        rangeIndex = position + 1;
                        rangeText.set("经营范围分类：" + selected);
                        enterpriseDetailInfo.setRanage(rangeIndex);
                        break;
                    case 7:
                        rangeNumIndex = position + 1;
                        rangeNumText.set("经营品种数量：" + selected);
                        enterpriseDetailInfo.setRangeNum(rangeNumIndex);
                        break;
                    // The software name and version fields are shown only for the label "有" (yes).
                    // Any other label hides them again, but the index is stored in both cases.
                    case 8:
                        bossSysIndex = position + 1;
                        bossSysText.set("是否有门店管理软件系统：" + selected);
                        enterpriseDetailInfo.setHasBossSys(bossSysIndex);
                        if (selected.equals("有")) {
                            bossSysVersionVisibility.set(View.VISIBLE);
                            bossSysDetailVisibility.set(View.VISIBLE);
                        } else {
                            bossSysVersionVisibility.set(View.GONE);
                            bossSysDetailVisibility.set(View.GONE);
                        }
                        break;
                    case 9:
                        ageIndex = position + 1;
                        ageText.set("店内人员年龄情况：" + selected);
                        enterpriseDetailInfo.setAgeDistribution(ageIndex);
                        break;
                    case 10:
                        computerLevelIndex = position + 1;
                        computerLevelText.set("店内人员电脑操作水平：" + selected);
                        enterpriseDetailInfo.setComputerLevel(computerLevelIndex);
                        break;
                    case 11:
                        personNumIndex = position + 1;
                        personNumText.set("店内日常经营人数：" + selected);
                        enterpriseDetailInfo.setPersonNum(personNumIndex);
                        break;
                    case 12:
                        buyTypeIndex = position + 1;
                        buyTypeText.set("店内采购情况：" + selected);
                        enterpriseDetailInfo.setBuyType(buyTypeIndex);
                        break;
                    // Only the "无" (no) label gives -1, and every other label gives 1. The caption
                    // ends as the selected label.
                    case 13:
                        medicalInsuranceIndex = position + 1;
                        if (medicalInsuranceValue == 1) {
                            medicalInsuranceText.set("有无医保：有");
                        } else if (medicalInsuranceValue == -1) {
                            medicalInsuranceText.set("有无医保：无");
                        }
                        medicalInsuranceText.set("有无医保：" + selected);
                        if (selected.equals("无")) {
                            medicalInsuranceValue = -1;
                        } else {
                            medicalInsuranceValue = 1;
                        }
                        enterpriseDetailInfo.setHasMedicalInsurance(medicalInsuranceValue);
                        break;
                    case 14:
                        saasIndex = position + 1;
                        saasText.set("是否开通菲加云：" + selected);
                        enterpriseDetailInfo.setHasSaas(saasIndex);
                        break;
                    case 15:
                        capitalTypeIndex = position + 1;
                        capitalTypeText.set("企业资本性质：" + selected);
                        enterpriseDetailInfo.setCapitalType(capitalTypeIndex);
                        break;
                    // Codes 16 to 23 only update the local index and text, not
                    // enterpriseDetailInfo. onClick copies these indices straight into the
                    // submitted object.
                    case 16:
                        memberSysIndex = position + 1;
                        memberSysText.set("是否有药店自由会员体系：" + selected);
                        break;
                    case 17:
                        openShelfIndex = position + 1;
                        openShelfText.set("是否有开架货柜：" + selected);
                        break;
                    case 18:
                        herbalShelfIndex = position + 1;
                        herbalShelfText.set("是否有中草药（散装）柜台：" + selected);
                        break;
                    case 19:
                        posIndex = position + 1;
                        posText.set("门店有无pos收银机：" + selected);
                        break;
                    case 20:
                        doctorIndex = position + 1;
                        doctorText.set("门店是否有医生坐堂：" + selected);
                        break;
                    case 21:
                        marketIndex = position + 1;
                        marketText.set("门店是否和小超市合营：" + selected);
                        break;
                    case 22:
                        containerIndex = position + 1;
                        containerText.set("门店货柜数量：" + selected);
                        break;
                    case 23:
                        acreageIndex = position + 1;
                        acreageText.set("门店面积：" + selected);
                        break;
                }
                // Each handled code dismisses the dialog after storing its value. An unknown code
                // still dismisses it.
                optionDialog.dismiss();
            }

            @Override
            public void onCancel() {
                optionDialog.dismiss();
            }
        });
        optionDialog.show();
    }

    /**
     * Fetches the stored detail. On success the whole working copy is replaced and the form is
     * refilled. On error only the base observer's handling runs, so the form keeps its defaults.
     */
    private void loadEnterpriseDetail(int enterpriseId) {
        repository.loadEnterpriseDetail(enterpriseId, new BaseObserver<EnterpriseDetailInfo>(this) {

            @Override
            public void onSuccess(EnterpriseDetailInfo info) {
                if (info != null) {
                    // From here on the server object is the working copy. Its non-zero eid is what
                    // makes onClick carry over the audit and date fields.
                    enterpriseDetailInfo = info;
                    fillFromDetail(enterpriseDetailInfo);
                }
            }

            @Override
            public void showError(int code, String errorMessage) {
                super.showError(code, errorMessage);

            }
        });
    }

    /**
     * Reverse of the dialog handlers: each positive stored value becomes a row index, and a
     * caption is built from the matching string-array entry. Only positive values are applied, so
     * the defaults stay for unset fields, with medical insurance handled separately below.
     */
    private void fillFromDetail(EnterpriseDetailInfo detail) {
        // Only one main type is restored, in the order clinic, drugstore, hospital. A record with
        // more than one positive type fills only the first.
        if (detail.getClinicType() > 0) {
            mainTypeIndex = detail.getClinicType();
            String[] subType = context.getResources().getStringArray(R.array.detaile_clinic_subtype);
            // Value i selects array entry i-1. Example: clinic type 2 gives entry 1. A value
            // larger than the array keeps the index but leaves the caption unchanged.
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getClinicType() == i) {
                    facilityTypeText.set("诊所类型：" + subType[i - 1]);
                }
            }
        } else if (detail.getDrugstoreType() > 0) {
            if (detail.getDrugstoreType() == 12) {
                mainTypeIndex = 1;
                facilityTypeText.set("药店类型：" + "连锁总部");
            } else if (detail.getDrugstoreType() == 13) {
                mainTypeIndex = 2;
                facilityTypeText.set("药店类型：" + "连锁直营门店");
            } else if (detail.getDrugstoreType() == 14) {
                mainTypeIndex = 3;
                facilityTypeText.set("药店类型：" + "连锁加盟门店");
            } else if (detail.getDrugstoreType() == 15) {
                mainTypeIndex = 4;
                facilityTypeText.set("药店类型：" + "单体门店");
            }
        } else if (detail.getHospitalType() > 0) {
            // Restored positions follow the order 三级, 二级, 一级, 专科, 社区. Example: code 9 (一级) gives
            // index 3.
            if (detail.getHospitalType() == 16) {
                mainTypeIndex = 1;
                facilityTypeText.set("医院类型：" + "三级医院");
            } else if (detail.getHospitalType() == 8) {
                mainTypeIndex = 2;
                facilityTypeText.set("医院类型：" + "二级医院");
            } else if (detail.getHospitalType() == 9) {
                mainTypeIndex = 3;
                facilityTypeText.set("医院类型：" + "一级医院");
            } else if (detail.getHospitalType() == 10) {
                mainTypeIndex = 4;
                facilityTypeText.set("医院类型：" + "专科医院");
            } else if (detail.getHospitalType() == 11) {
                mainTypeIndex = 5;
                facilityTypeText.set("医院类型：" + "社区医院");
            }
        }

        // The same pattern holds for each row below: the index is taken as stored, and the caption
        // comes from entry value minus one of that row's array.
        if (detail.getScale() > 0) {
            scaleIndex = detail.getScale();
            String[] subType = context.getResources().getStringArray(R.array.detaile_scale);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getScale() == i) {
                    scaleText.set("终端规模：" + subType[i - 1]);
                }
            }
        }
        if (detail.getShopType() > 0) {
            shopTypeIndex = detail.getShopType();
            String[] subType = context.getResources().getStringArray(R.array.detaile_shop_type);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getShopType() == i) {
                    shopTypeText.set("实体店铺类型：" + subType[i - 1]);
                }
            }
        }

        if (detail.getRanage() > 0) {
            rangeIndex = detail.getRanage();
            String[] subType = context.getResources().getStringArray(R.array.detaile_ranage);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getRanage() == i) {
                    rangeText.set("经营范围分类：" + subType[i - 1]);
                }
            }
        }

        if (detail.getRangeNum() > 0) {
            rangeNumIndex = detail.getRangeNum();
            String[] subType = context.getResources().getStringArray(R.array.detaile_ranage_num);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getRangeNum() == i) {
                    rangeNumText.set("经营品种数量：" + subType[i - 1]);
                }
            }
        }

        // A stored 1 shows the name and version fields. The text values are copied for any
        // positive answer.
        if (detail.getHasBossSys() > 0) {
            bossSysIndex = detail.getHasBossSys();
            if (detail.getHasBossSys() == 1) {
                bossSysDetailVisibility.set(View.VISIBLE);
                bossSysVersionVisibility.set(View.VISIBLE);
            }
            // These observables hold the loaded strings. The submitted name and version are
            // re-read from the binding's edit fields in validateInput.
            bossSysVersion.set(detail.getBossSysVersion());
            bossSysName.set(detail.getBossSysName());

            String[] subType = context.getResources().getStringArray(R.array.detaile_hasBossSys);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getHasBossSys() == i) {
                    bossSysText.set("是否有门店管理软件系统：" + subType[i - 1]);
                }
            }
        }

        if (detail.getAgeDistribution() > 0) {
            ageIndex = detail.getAgeDistribution();
            String[] subType = context.getResources().getStringArray(R.array.detaile_ageDistribution);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getAgeDistribution() == i) {
                    ageText.set("店内人员年龄情况：" + subType[i - 1]);
                }
            }
        }
        if (detail.getPersonNum() > 0) {
            personNumIndex = detail.getPersonNum();
            String[] subType = context.getResources().getStringArray(R.array.detaile_personNum);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getPersonNum() == i) {
                    personNumText.set("店内日常经营人数：" + subType[i - 1]);
                }
            }
        }
        if (detail.getComputerLevel() > 0) {
            computerLevelIndex = detail.getComputerLevel();
            String[] subType = context.getResources().getStringArray(R.array.detaile_computerLevel);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getComputerLevel() == i) {
                    computerLevelText.set("店内人员电脑操作水平：" + subType[i - 1]);
                }
            }
        }
        if (detail.getBuyType() > 0) {
            buyTypeIndex = detail.getBuyType();
            String[] subType = context.getResources().getStringArray(R.array.detaile_buyType);
            for (int i = 1; i <= subType.length; i++) {
                if (detail.getBuyType() == i) {
                    buyTypeText.set("店内采购情况：" + subType[i - 1]);
                }
            }
        }
        // Applied without a positive check. Value 0 still sets index 1, but leaves the caption as
        // it was.
        medicalInsuranceValue = detail.getHasMedicalInsurance();
        if (medicalInsuranceValue == -1) {
            medicalInsuranceIndex = 2;
        } else {
            medicalInsuranceIndex = 1;
        }
        // The loop sets the same caption on each pass: entry 1 for -1 and entry 0 for 1.
        String[] subType = context.getResources().getStringArray(R.array.detaile_hasMedicalInsurance);
        for (int i = 1; i <= subType.length; i++) {
            if (medicalInsuranceValue == -1) {
                medicalInsuranceText.set("有无医保：" + subType[1]);
            } else if (medicalInsuranceValue == 1) {
                medicalInsuranceText.set("有无医保：" + subType[0]);
            }
        }

        if (detail.getHasSaas() > 0) {
            saasIndex = detail.getHasSaas();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_hasSaas);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getHasSaas() == i) {
                    saasText.set("是否开通菲加云：" + subTypes[i - 1]);
                }
            }
        }
        if (detail.getCapitalType() > 0) {
            capitalTypeIndex = detail.getCapitalType();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_capital_type);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getCapitalType() == i) {
                    capitalTypeText.set("企业资本性质：" + subTypes[i - 1]);
                }
            }
        }

        // This and the five yes-or-no rows after it reuse the software-system array for their
        // captions.
        if (detail.getIsHasMemberSys() > 0) {
            memberSysIndex = detail.getIsHasMemberSys();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_hasBossSys);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getIsHasMemberSys() == i) {
                    memberSysText.set("是否有药店自由会员体系：" + subTypes[i - 1]);
                }
            }
        }

        if (detail.getIsHasOpenShelf() > 0) {
            openShelfIndex = detail.getIsHasOpenShelf();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_hasBossSys);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getIsHasOpenShelf() == i) {
                    openShelfText.set("是否有开架货柜：" + subTypes[i - 1]);
                }
            }
        }

        if (detail.getIsHasHerbalShelf() > 0) {
            herbalShelfIndex = detail.getIsHasHerbalShelf();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_hasBossSys);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getIsHasHerbalShelf() == i) {
                    herbalShelfText.set("是否有中草药（散装）柜台：" + subTypes[i - 1]);
                }
            }
        }
        if (detail.getIsHasPosMachine() > 0) {
            posIndex = detail.getIsHasPosMachine();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_hasBossSys);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getIsHasPosMachine() == i) {
                    posText.set("门店有无pos收银机：" + subTypes[i - 1]);
                }
            }
        }

        if (detail.getIsHasDoctorServer() > 0) {
            doctorIndex = detail.getIsHasDoctorServer();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_hasBossSys);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getIsHasDoctorServer() == i) {
                    doctorText.set("门店是否有医生坐堂：" + subTypes[i - 1]);
                }
            }
        }

        if (detail.getIsOperateWithMarket() > 0) {
            marketIndex = detail.getIsOperateWithMarket();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_hasBossSys);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getIsOperateWithMarket() == i) {
                    marketText.set("门店是否和小超市合营：" + subTypes[i - 1]);
                }
            }
        }

        if (detail.getContainerNumber() > 0) {
            containerIndex = detail.getContainerNumber();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_sum_huogui);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getContainerNumber() == i) {
                    containerText.set("门店货柜数量：" + subTypes[i - 1]);
                }
            }
        }

        if (detail.getAcreage() > 0) {
            acreageIndex = detail.getAcreage();
            String[] subTypes = context.getResources().getStringArray(R.array.detaile_square_shoptype);
            for (int i = 1; i <= subTypes.length; i++) {
                if (detail.getAcreage() == i) {
                    acreageText.set("门店面积：" + subTypes[i - 1]);
                }
            }
        }

        // An empty code string leaves both the caption and the project selections untouched.
        if(!TextUtils.isEmpty(detail.getOperateType())){
            operateTypeText.set(buildProjectText(detail.getOperateType()));
        }

        //显示从服务器获得的照片数据
        pictureList.clear();
        // The four slots are rebuilt in the fixed order that onClick reads by index. The URL goes
        // into createPictureItem to decide visibility, and the key is set afterwards from the
        // separate pic field.
        PictureItemViewModel cover = createPictureItem("门面照片（含招牌）", "", detail.getFacadePicImgUrl(), View.VISIBLE);
        cover.setImagePath(detail.getFacadePicImgUrl());
        cover.setImageKey(detail.getFacadePic());

        pictureList.add(cover);

        PictureItemViewModel interior = createPictureItem("内部照片（收银区域）", "", detail.getCashierPicImgUrl(), View.VISIBLE);
        interior.setImagePath(detail.getCashierPicImgUrl());
        interior.setImageKey(detail.getCashierPic());
        pictureList.add(interior);

        PictureItemViewModel interiorSec = createPictureItem("内部照片（药品区域）", "", detail.getDrugAreaPicImgUrl(), View.VISIBLE);
        interiorSec.setImagePath(detail.getDrugAreaPicImgUrl());
        interiorSec.setImageKey(detail.getDrugAreaPic());
        pictureList.add(interiorSec);

        PictureItemViewModel interiorThi = createPictureItem("内部照片（货架区域）", "", detail.getShelfAreaPicImgUrl(), View.VISIBLE);
        interiorThi.setImagePath(detail.getShelfAreaPicImgUrl());
        interiorThi.setImageKey(detail.getShelfAreaPic());
        pictureList.add(interiorThi);

        // Without this refresh the grid would keep showing the default empty slots.
        pictureAdapter.notifyDataSetChanged();


    }

    /**
     * 根据服务器传回的经营项目编码返回相关的项目显示名称
     */
    private String buildProjectText(String operateType) {
        // Turns a comma list of 1-based codes into a caption and marks the matching project items
        // as selected. Example: "1,4," splits to {"1","4"} (split drops trailing empty strings)
        // and gives "经营项目：药品医疗器械", with names joined without a separator.
        String project = "经营项目：";
        // A single digit such as "3" selects index 2, "保健食品". A non-digit or out-of-range value is
        // caught and the bare prefix is returned.
        if (operateType.length() == 1) {
            try {
                int index = Integer.parseInt(operateType) - 1;
                ChoiceItem item = projectList.get(index);
                item.setSelected(true);
                project = "经营项目：" + projectList.get(index).getName();
                this.projectSelected = 1;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else if (operateType.length() > 1) {
            // A value longer than one character without a comma, such as "12", returns an empty
            // caption and selects nothing.
            if (!operateType.contains(",")) {
                return "";
            }
            String[] items = operateType.split(",");
            for (int i = 0; i < items.length; i++) {
                try {
                    int index = Integer.parseInt(items[i]) - 1;
                    ChoiceItem item = projectList.get(index);
                    item.setSelected(true);
                    project += projectList.get(index).getName();
                    this.projectSelected = 1;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // projectSelected is set only when at least one code resolved, so an unresolved list
        // leaves validation failing for types 1 to 4.
        return project;
    }

    /**
     * Handles the next button and every option row. Each row opens showOptionDialog with its own
     * code and the stored index, and the next button validates, builds and sends or forwards the
     * detail.
     */
    public void onClick(View view) {
        if (R.id.btn_next == view.getId()) {
            // A false result has already shown its toast.
            if(!validateInput()){
                return;
            }

            EnterpriseDetailInfo detailInfo = null;
            // Photos are required only for types 1 to 4. Types 6 and 7 skip the photo check and
            // send no photo fields.
            if(enterpriseType == 1 ||enterpriseType == 2 ||enterpriseType == 3 ||enterpriseType == 4){

                //验证照片是否全部上传
                if (!validatePictures()) {
                    // validatePictures has already told the user, so this only stops the submit.
                    return;
                }

                // A new object keeps unrelated fields from the working copy out of the request.
                // Only the fields set below are sent.
                detailInfo = new EnterpriseDetailInfo();
                detailInfo.setEid(enterpriseId);//药店id
                detailInfo.setEId(enterpriseId);
                // A record loaded from the server has a non-zero eid, so its audit id, status and
                // dates go along. A new entry leaves them unset.
                if(enterpriseDetailInfo.getEid() != 0) {
                    detailInfo.setBegpId(enterpriseDetailInfo.getBegpId());
                    detailInfo.setAuditId(enterpriseDetailInfo.getAuditId());
                    detailInfo.setStatus(enterpriseDetailInfo.getStatus());
                    detailInfo.setCreateDate(enterpriseDetailInfo.getCreateDate());
                    detailInfo.setUpdateDate(enterpriseDetailInfo.getUpdateDate());
                }
                detailInfo.setBossSysName(enterpriseDetailInfo.getBossSysName());
                detailInfo.setBossSysVersion(enterpriseDetailInfo.getBossSysVersion());
                // The drugstore type comes from the working copy, which holds the server code (12
                // to 15), not mainTypeIndex.
                detailInfo.setDrugstoreType(enterpriseDetailInfo.getDrugstoreType());
                detailInfo.setScale(scaleIndex);//门店规模
                detailInfo.setShopType(shopTypeIndex);//店铺类型
                detailInfo.setRanage(rangeIndex);//经营范围
                detailInfo.setRangeNum(rangeNumIndex);//经营品种数量
                detailInfo.setHasBossSys(bossSysIndex);//是否有门店管理软件
                detailInfo.setBuyType(buyTypeIndex);//店内采购情况
                // Sends the tri-state value (1 or -1, since validation has ruled out 0), not the
                // dialog index.
                detailInfo.setHasMedicalInsurance(medicalInsuranceValue);//医保状态
                detailInfo.setHasSaas(saasIndex);//是否开通菲加云
                detailInfo.setCapitalType(capitalTypeIndex);//资本性质
                detailInfo.setAgeDistribution(ageIndex);//店内人员年龄情况
                detailInfo.setComputerLevel(computerLevelIndex);//电脑操作水平
                detailInfo.setPersonNum(personNumIndex);//日常经营人数
                detailInfo.setIsHasMemberSys(memberSysIndex);//是否有药店自由会员体系
                detailInfo.setIsHasOpenShelf(openShelfIndex);//是否有开架货柜
                detailInfo.setIsHasHerbalShelf(herbalShelfIndex);//是否有中草药柜台
                detailInfo.setIsHasPosMachine(posIndex);//门店有无pos收银机
                detailInfo.setIsHasDoctorServer(doctorIndex);//门店是否有医生坐堂
                detailInfo.setIsOperateWithMarket(marketIndex);//门店是否和小超市合营
                detailInfo.setContainerNumber(containerIndex);//门店货柜数量
                detailInfo.setAcreage(acreageIndex);//门店面积
                // Project codes as a comma list with a trailing comma, for example "1,4,".
                detailInfo.setOperateType(getProjectIndices());//经营项目

                // Slots 0 to 3 are front, cashier, drug area and shelf area, in the order
                // initDefaultPictures and fillFromDetail build them. Each sends its key and URL.
                detailInfo.setFacadePic(pictureList.get(0).getImageKey());
                detailInfo.setFacadePicImgUrl(pictureList.get(0).getImageUrl());

                detailInfo.setCashierPic(pictureList.get(1).getImageKey());
                detailInfo.setCashierPicImgUrl(pictureList.get(1).getImageUrl());

                detailInfo.setDrugAreaPic(pictureList.get(2).getImageKey());
                detailInfo.setDrugAreaPicImgUrl(pictureList.get(2).getImageUrl());

                detailInfo.setShelfAreaPic(pictureList.get(3).getImageKey());
                detailInfo.setShelfAreaPicImgUrl(pictureList.get(3).getImageUrl());
            }else if(enterpriseType == 6) {
                detailInfo = new EnterpriseDetailInfo();
                detailInfo.setEid(enterpriseId);//医院id
                detailInfo.setEId(enterpriseId);//医院id
                if (enterpriseDetailInfo.getEid() != 0) {
                    detailInfo.setBegpId(enterpriseDetailInfo.getBegpId());
                    detailInfo.setAuditId(enterpriseDetailInfo.getAuditId());
                    detailInfo.setStatus(enterpriseDetailInfo.getStatus());
                    detailInfo.setCreateDate(enterpriseDetailInfo.getCreateDate());
                    detailInfo.setUpdateDate(enterpriseDetailInfo.getUpdateDate());

                }
                // As with pharmacies, the hospital code comes from the working copy, where dialog
                // code 2 or the server stored it.
                detailInfo.setHospitalType(enterpriseDetailInfo.getHospitalType());//医院类型
                detailInfo.setRangeNum(rangeNumIndex);//经营品种数量
                detailInfo.setHasSaas(saasIndex);//是否开通菲加云
                detailInfo.setCapitalType(capitalTypeIndex);//资本性质
            }else if(enterpriseType == 7) {
                detailInfo = new EnterpriseDetailInfo();
                detailInfo.setEid(enterpriseId);//诊所id
                detailInfo.setEId(enterpriseId);//诊所id
                if (enterpriseDetailInfo.getEid() != 0) {
                    detailInfo.setBegpId(enterpriseDetailInfo.getBegpId());
                    detailInfo.setAuditId(enterpriseDetailInfo.getAuditId());
                    detailInfo.setStatus(enterpriseDetailInfo.getStatus());
                    detailInfo.setCreateDate(enterpriseDetailInfo.getCreateDate());
                    detailInfo.setUpdateDate(enterpriseDetailInfo.getUpdateDate());
                }
                detailInfo.setBossSysName(enterpriseDetailInfo.getBossSysName());
                detailInfo.setBossSysVersion(enterpriseDetailInfo.getBossSysVersion());
                // For clinics the dialog position plus 1 is the code itself.
                detailInfo.setClinicType(mainTypeIndex);//诊所类型
                detailInfo.setShopType(shopTypeIndex);//店铺类型
                detailInfo.setRangeNum(rangeNumIndex);//经营品种数量
                detailInfo.setHasBossSys(bossSysIndex);//是否有门店管理软件
                detailInfo.setAgeDistribution(ageIndex);//店内人员年龄情况
                detailInfo.setComputerLevel(computerLevelIndex);//电脑操作水平
                detailInfo.setPersonNum(personNumIndex);//日常经营人数
                detailInfo.setBuyType(buyTypeIndex);//店内采购情况
                detailInfo.setHasMedicalInsurance(medicalInsuranceValue);//医保状态
                detailInfo.setHasSaas(saasIndex);//是否开通菲加云
                detailInfo.setCapitalType(capitalTypeIndex);//资本性质

            }
            // An existing id is submitted here. A new entry forwards everything to the upload
            // page, including the built detail under "detaileinfo".
            if (enterpriseId != 0) {
                submitDetail(detailInfo);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", enterpriseInfo);
                bundle.putInt("eType", enterpriseType);
                bundle.putInt("eid", enterpriseId);
                bundle.putSerializable("detaileinfo", detailInfo);
                bundle.putSerializable("from", fromTibao);
                // navigation() is called without an activity and request code, so no result comes
                // back to this view model.
                ARouter.getInstance().build("/tibao/EnterpriseUploadActivity").with(bundle).navigation();
            }
        } else if (R.id.relative_main_type == view.getId()) {
            // The main-type row opens the pharmacy, hospital or clinic list by enterprise type.
            // For any other type the tap does nothing.
            if (enterpriseType == 1 || enterpriseType == 2 || enterpriseType == 3 || enterpriseType == 4) {
                showOptionDialog(1, "药店类型", mainTypeIndex);
            } else if (enterpriseType == 6) {
                showOptionDialog(2, "医院类型", mainTypeIndex);
            } else if (enterpriseType == 7) {
                showOptionDialog(3, "诊所类型", mainTypeIndex);
            }

        } else if (R.id.relative_scale_type == view.getId()) {
            showOptionDialog(4, "终端规模", scaleIndex);

        } else if (R.id.relative_shop_type == view.getId()) {
            showOptionDialog(5, "实体店铺类型", shopTypeIndex);

        } else if (R.id.relative_ranage_type == view.getId()) {
            showOptionDialog(6, "经营范围分类", rangeIndex);

        } else if (R.id.relative_rangeNum_type == view.getId()) {
            showOptionDialog(7, "经营品种数量", rangeNumIndex);

        } else if (R.id.relative_hasBossSys_type == view.getId()) {
            showOptionDialog(8, "是否有门店管理软件系统", bossSysIndex);
        } else if (R.id.relative_ageDistribution_type == view.getId()) {
            showOptionDialog(9, "店内人员年龄情况", ageIndex);
        } else if (R.id.relative_personNum_type == view.getId()) {
            // The branch order here does not follow the dialog codes. Each code must still match
            // its case in showOptionDialog, for example 11 for staff count.
            showOptionDialog(11, "店内日常经营人数", personNumIndex);
        } else if (R.id.relative_buy_type == view.getId()) {
            showOptionDialog(12, "店内采购情况", buyTypeIndex);
        } else if (R.id.relative_hasMedicalInsurance_type == view.getId()) {
            showOptionDialog(13, "有无医保", medicalInsuranceIndex);
        } else if (R.id.relative_hasSaas_type == view.getId()) {
            showOptionDialog(14, "是否开通菲加云", saasIndex);
        } else if (R.id.relative_capital_type == view.getId()) {
            showOptionDialog(15, "企业资本性质", capitalTypeIndex);
        } else if (R.id.relative_computerLevel_type == view.getId()) {
            showOptionDialog(10, "店内人员电脑操作水平", computerLevelIndex);
        } else if (R.id.relative_square_type == view.getId()) {
            showOptionDialog(23, "门店面积", acreageIndex);
        } else if (R.id.relative_project_type == view.getId()) {
            showProjectDialog();
        } else if (R.id.relative_guitai_type == view.getId()) {
            showOptionDialog(18, "是否有中草药（散装）柜台", herbalShelfIndex);
        } else if (R.id.relative_has_doctor_type == view.getId()) {
            showOptionDialog(20, "门店是否有医生坐堂", doctorIndex);
        } else if (R.id.relative_free_vip_type == view.getId()) {
            showOptionDialog(16, "是否有药店自由会员体系", memberSysIndex);
        } else if (R.id.relative_has_poss_type == view.getId()) {
            showOptionDialog(19, "门店有无pos收银机", posIndex);
        } else if (R.id.relative_huogui_type == view.getId()) {
            showOptionDialog(17, "是否有开架货柜", openShelfIndex);
        } else if (R.id.relative_gui_sum_type == view.getId()) {
            showOptionDialog(22, "门店货柜数量", containerIndex);
        } else if (R.id.relative_jointed_type == view.getId()) {
            showOptionDialog(21, "门店是否和小超市合营", marketIndex);
        }

    }

    /**
     * Returns false and shows a toast when a row the current type requires is unset. Types other
     * than 1 to 4, 6 and 7 pass the row checks. The software text fields are then checked for
     * every type.
     */
    protected boolean validateInput(){
        if (enterpriseType == 1 || enterpriseType == 2 || enterpriseType == 3 || enterpriseType == 4) {
            // Types 1 to 4 need all 22 option rows plus a project choice. Medical insurance is
            // tested through its value, where 0 means unset.
            if (mainTypeIndex <= 0 || scaleIndex <= 0 || shopTypeIndex <= 0 || rangeIndex <= 0 || rangeNumIndex <= 0 || bossSysIndex <= 0||ageIndex <= 0||
                    computerLevelIndex <= 0||personNumIndex <= 0||buyTypeIndex <= 0||medicalInsuranceValue == 0||saasIndex <= 0|| capitalTypeIndex <= 0||
                    memberSysIndex <= 0||herbalShelfIndex <= 0||openShelfIndex <= 0||posIndex <= 0||doctorIndex <= 0||marketIndex <= 0||containerIndex <= 0||acreageIndex <= 0
            ||projectSelected<=0) {
                ToastHelper.showToast(context, "请选择相关类型");
                return false;
            }
        } else if (enterpriseType == 6) {
            // Hospitals need only the main type, the variety count, the cloud-service answer and
            // the capital type.
            if (mainTypeIndex <= 0 || rangeNumIndex <= 0 || saasIndex <= 0 || capitalTypeIndex <= 0) {
                ToastHelper.showToast(context, "请选择相关类型");
                return false;
            }
        } else if (enterpriseType == 7) {
            if (mainTypeIndex <= 0 || shopTypeIndex <= 0 || rangeNumIndex <= 0 || bossSysIndex <= 0 || ageIndex <= 0 ||
                    computerLevelIndex <= 0 || personNumIndex <= 0 || buyTypeIndex <= 0 || medicalInsuranceValue == 0 || saasIndex <= 0 || capitalTypeIndex <= 0) {
                ToastHelper.showToast(context, "请选择相关类型");
                return false;
            }
        }

        // When the store has management software, both text fields are required. Their values go
        // into enterpriseDetailInfo, and onClick copies them onward for types 1 to 4 and 7.
        if (bossSysIndex == 1) {
            // The text is written into the working copy only after it proves non-empty. Both
            // fields must pass before the method returns true.
            if (TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
                ToastHelper.showToast(context, "请填写现有门店管理软件系统版本/子型号");
                return false;
            }
            enterpriseDetailInfo.setBossSysName(binding.nameEdit.getText().toString());

            if (TextUtils.isEmpty(binding.numberEdit.getText().toString())) {
                ToastHelper.showToast(context, "是否有门店管理软件系统");
                return false;
            }
            enterpriseDetailInfo.setBossSysVersion(binding.numberEdit.getText().toString());

        }

        return true;
    }


    /**
     * The list order fixes the codes: 药品 1, 化妆品 2, 保健食品 3, 医疗器械 4, 生活用品 5, 粮油副食 6, 其他 7.
     */
    private void initProjectList() {
        ChoiceItem yaopin = new ChoiceItem("药品", false);
        ChoiceItem huazhuang = new ChoiceItem("化妆品", false);
        ChoiceItem baojian = new ChoiceItem("保健食品", false);
        ChoiceItem yiliao = new ChoiceItem("医疗器械", false);
        ChoiceItem shenghuo = new ChoiceItem("生活用品", false);
        ChoiceItem liangyou = new ChoiceItem("粮油副食", false);
        ChoiceItem qita = new ChoiceItem("其他", false);

        projectList.add(yaopin);
        projectList.add(huazhuang);
        projectList.add(baojian);
        projectList.add(yiliao);
        projectList.add(shenghuo);
        projectList.add(liangyou);
        projectList.add(qita);
    }

    /**
     * Opens a multi-choice dialog over projectList. Confirming replaces the list contents with the
     * dialog's items, whose selected flags getProjectIndices later reads.
     */
    private void showProjectDialog(){
        projectDialog = new ChoiceDialog(context, "请选择经营项目", projectList);
        projectDialog.setChoiceSelectListener(new ChoiceDialog.ChoiceSelectListener() {
            @Override
            public void onSelected(String names, List<ChoiceItem> choiceItemList) {
                // Marks projects as chosen on every confirm, whatever the dialog returned.
                projectSelected = 1;
                operateTypeText.set("经营项目：" + names);
                // The contents are replaced in place, so the code order depends on the dialog
                // returning the items in their original order.
                projectList.clear();
                projectList.addAll(choiceItemList);
                projectDialog.dismiss();
            }

            @Override
            public void onCancel() {
                projectDialog.dismiss();
            }
        });
        projectDialog.show();
    }

    /**
     * Builds the submitted project codes from the selected flags. Example: items 1 and 4 selected
     * give "1,4,". No selection gives "".
     */
    private String getProjectIndices() {
        String indices = "";
        if (projectList != null && projectList.size() > 0) {
            for (int i = 0; i < projectList.size(); i++) {
               ChoiceItem item = projectList.get(i);
                if (item.isSelected()) {
                    // The trailing comma is kept. buildProjectText accepts it because split drops
                    // trailing empty strings.
                    indices += (i + 1) + ",";
                }
            }
        }
        return indices;
    }


    // 20: 拍照, 30: 相册选图, 11: 大图页返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored for all three request codes, so the slot keeps
        // its previous image.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Rebuilds the fixed camera path and hands the file on. handleCameraResult returns
            // quietly if the camera wrote nothing there.
            case 20:
                String path = StorageHelper.getDirectory("image") + File.separator
                        + AppUtils.getUserName(context) + ".jpg";
                handleCameraResult(new File(path));
                break;
            case 30:
                handleGalleryResult(data);
                break;
            case 11:
                // Takes the big-image page's returned URL and key. The key is also stored as the
                // path, in the same way uploadFile stores the file id.
                String imageUrl = data.getStringExtra("imageUrl");
                String imageKey = data.getStringExtra("imageKey");
                if (pictureList != null && pictureList.size() > selectedPictureIndex) {
                    pictureList.get(selectedPictureIndex).setImageUrl(imageUrl);
                    pictureList.get(selectedPictureIndex).setImageKey(imageKey);
                    pictureList.get(selectedPictureIndex).setImagePath(imageKey);
                }
                pictureAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Returns without uploading when the captured file is missing. Otherwise it compresses the
     * photo to the screen bounds and uploads it, giving the StorageHelper.buildAppPath name as the
     * origin path and the compressed file's path.
     */
    private void handleCameraResult(File file) {
        // Built with buildAppPath, a different helper from the getDirectory path used to find the
        // file, and passed to uploadFile as the origin path.
        String path = StorageHelper.buildAppPath("image", AppUtils.getUserName(context) + ".jpg");
        if (file == null || !file.exists()) {
            return;
        }
        String storagePath = ImageFileUtils.compressImage(file, imageWidth, imageHeight);
        uploadFile(path, storagePath);
    }


    /**
     * Resolves the picked Uri to a file path, compresses that file and uploads it. Each missing
     * piece (no data, no Uri, no path) ends the method with no change to the slot.
     */
    private void handleGalleryResult(Intent data) {
        if (data == null) {
            return;
        }
        Uri selectedImageUri = data.getData();
        if (selectedImageUri == null) {
            return;
        }

        String filePath = null;
        // A null cursor sends the Uri to the file-path branch below.
        Cursor cursor = context.getContentResolver().query(selectedImageUri, null, null,
                null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int idx = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // getColumnIndex returns -1 when DATA is absent, and the path then stays null so
                // the method returns below.
                if (cursor.getColumnCount() > idx && idx != -1) {
                    filePath = cursor.getString(idx);
                }
            }
            cursor.close();
        } else {
            // Fallback when no cursor is returned: the Uri path is treated as a file path and must
            // point to an existing file.
            File file = new File(selectedImageUri.getPath());
            if (!file.exists()) {
                return;
            }
            filePath = file.getAbsolutePath();
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Here the original file path is the origin argument, unlike the camera case.
        String storagePath = ImageFileUtils.compressImage(filePath, imageWidth, imageHeight);
        uploadFile(filePath, storagePath);
    }

    /**
     * Uploads one image for the slot selected at call time and writes the server's file name and
     * id into that slot. On failure the slot's image is cleared so it counts as empty again.
     */
    private void uploadFile(String originPath, String storagePath) {
        // Captured now so that a different slot tapped before the response arrives does not
        // receive this result.
        final int index = selectedPictureIndex;
        repository.uploadAptitudeFile(originPath, storagePath, new BaseObserver<UploadAptitudeFile>(this) {

            @Override
            public void onSuccess(UploadAptitudeFile data) {
                // The compressed copy is deleted only on success. originPath below is a new local
                // holding the returned file name, not the parameter.
                StorageHelper.deleteRecursively(storagePath);
                String originPath = data.getFileName();
                String uploadPath = data.getFileId();
                // The result goes to the slot tapped when the upload started. The returned file
                // name becomes the display URL, and the file id is stored as both key and path.
                if (pictureList != null && pictureList.size() > index) {
                    pictureList.get(index).setImageUrl(originPath);
                    pictureList.get(index).setImageKey(uploadPath);
                    pictureList.get(index).setImagePath(uploadPath);
                }
                pictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                // Clearing the slot after the base error handling makes validatePictures ask for
                // this photo again.
                super.showError(errorCode, errorMsg);
                if (pictureList != null && pictureList.size() > index) {
                    pictureList.get(index).clearImage();
                }
            }
        });
    }

    /**
     * Sends the detail for an existing enterprise. On success it shows "提交成功" (submitted
     * successfully) and closes the screen. Errors are left to the base observer.
     */
    private void submitDetail(EnterpriseDetailInfo detailInfo){
        repository.submitPromotion(detailInfo, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                // The screen closes only after a successful submit, so a failed request leaves the
                // form open for another try.
                finishActivity();
            }
        });
    }

    /**
     * Requires a non-empty URL in every slot. The first empty slot stops the loop at -1. Example:
     * slots with URLs, then an empty one, then another URL give -1 and a toast.
     */
    private boolean validatePictures() {
        if (pictureList != null && pictureList.size() > 0) {
            for (PictureItemViewModel item : pictureList) {
                // Only the URL is checked. A slot with a key but no URL still counts as missing.
                if (TextUtils.isEmpty(item.getImageUrl())) {
                    picturesUploaded = -1;
                    break;
                } else {
                    picturesUploaded = 1;
                }
            }
        }
        // With an empty list the loop does not run, so the result is whatever the last call left,
        // -1 on the first call.
        if (picturesUploaded == -1) {
            ToastHelper.showToast(context, "请上传需要上传的照片");
            return false;
        }
        return true;
    }
}
