/*
 * Drives the qualification-upload screen. It reads the enterprise, source and submit options from
 * the launching intent, builds a required list and an optional list of picture rows, and for an
 * existing report fills rows with the pictures already stored. A tap on a row either opens a
 * capture/pick dialog or a preview. Results come back through onActivityResult, which uploads the
 * compressed image and stores the returned name and key on the row. Loading runs through inherited
 * callbacks: the two row-building callbacks request stored pictures, which
 * onQualificationPicsLoaded matches to rows by type. submit sends everything through one of three
 * API calls chosen by flag and comeFrom.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.image.compress.core.util.ImageFileUtils;
import com.velroza.yxb.R;
import com.velroza.yxb.bean.http.EnterpriseDetailInfo;
import com.velroza.yxb.bean.http.EnterpriseQualificationPic;
import com.velroza.yxb.bean.http.UploadAptitudeFile;
import com.velroza.yxb.adapter.BindingListAdapter;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.velroza.yxb.biz.tibao.model.EnterpriseInfo;
import com.velroza.yxb.biz.tibao.model.FromTibao;
import com.velroza.yxb.biz.tibao.model.PictureListModel;
import com.velroza.yxb.databinding.ListPanelBaseBinding;
import com.velroza.yxb.prefs.UserInfoPreference;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.StorageHelper;
import com.velroza.yxb.util.ToastHelper;
import com.velroza.yxb.widget.PhotoPickDialog;
import com.sollavex.kkmy.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QualificationUploadPresenter extends QualificationPresenter {

    public TitleBarViewModel titleBar = new TitleBarViewModel(context);
    public BindingListAdapter<PictureItemViewModel> requiredAdapter;
    public BindingListAdapter<PictureItemViewModel> optionalAdapter;
    protected UserInfoPreference userInfoPreference;
    /**
     * Both panels start hidden. The required one is shown once its rows arrive, even if there are
     * none; the optional one is shown only when it has rows.
     */
    public ObservableInt requiredVisible = new ObservableInt(View.GONE);
    public ObservableInt optionalVisible = new ObservableInt(View.GONE);
    /**
     * Both lists are created once and then cleared and refilled in place, because each adapter
     * holds the same list instance and only notifyDataSetChanged refreshes it.
     */
    private List<PictureItemViewModel> requiredItems;
    private List<PictureItemViewModel> optionalItems;
    private EnterpriseApi uploadRepository;
    /**
     * Read from the "eid" extra, default 0. A positive value together with HAS_TIBAO marks an
     * existing report whose stored pictures are loaded.
     */
    private int enterpriseId;
    private EnterpriseInfo enterpriseInfo;
    private EnterpriseDetailInfo detailInfo;
    /**
     * Null when extras exist without "from"; NEW_TIBAO when there are no extras at all. HAS_TIBAO
     * switches submit to type 2.
     */
    private FromTibao fromSource;
    private String flag;
    /**
     * Screen width and height, used as the target size when images are compressed before upload.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * These hold the position of the row last tapped in each list. Preview results are written
     * into the row at this index when they arrive. Uploads use the index taken when they start.
     */
    private int requiredIndex;
    private int optionalIndex;
    /**
     * This is part of the camera output file name. onActivityResult rebuilds the same expression
     * to find the captured file, so both places must produce the same path.
     */
    private int photoIndex;
    private ListPanelBaseBinding binding;
    private int comeFrom;//标识来自哪个页面
    /**
     * From the "eType" extra, default 0; used to load picture types when the enterprise object is
     * not consulted.
     */
    private int enterpriseType;



    /**
     * All loading starts during construction, so the launching intent must already be readable
     * from the context.
     */
    public QualificationUploadPresenter(Context context, ListPanelBaseBinding binding) {
        super(context);
        this.binding = binding;
        initialize();
    }


    /**
     * Called after loadEnterpriseInfo finishes. The info is stored first because the row
     * callbacks, validateInput and submit all read enterpriseInfo.
     */
    @Override
    protected void onEnterpriseInfoLoaded(EnterpriseInfo enterprise) {
        enterpriseInfo = enterprise;
        loadQualificationPics(enterprise.getEtype(), enterprise.getEid());
    }

    /**
     * initState must run before loadData, which reads fromSource, enterpriseId and enterpriseType.
     */
    private void initialize(){
        initState();
        initEmpty();
        loadData();
    }

    private void initState(){
        // Defaults to an empty object so that submit always has detail info to convert, even
        // without the "detaileinfo" extra.
        detailInfo = new EnterpriseDetailInfo();
        if(getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.getSerializable("info") !=null) {
                enterpriseInfo = (EnterpriseInfo)bundle.getSerializable("info");
            }
            if (bundle.getSerializable("detaileinfo") != null) {
                detailInfo = (EnterpriseDetailInfo)bundle.getSerializable("detaileinfo");
            }
            if (bundle.getSerializable("from") !=null) {
                fromSource = (FromTibao)bundle.getSerializable("from");
            }
            comeFrom = bundle.getInt("comeFrom",0);
            enterpriseId = bundle.getInt("eid", 0);
            enterpriseType = bundle.getInt("eType", 0);
            flag = bundle.getString("flag");
        }else{
            fromSource = FromTibao.NEW_TIBAO;
        }

        userInfoPreference = new UserInfoPreference(context);
        requiredItems = new ArrayList<PictureItemViewModel>();
        // 20 is the binding variable id of the list item layout
        requiredAdapter = new BindingListAdapter<>(context, R.layout.tibao_item_imgupload_list, requiredItems, 20);
        optionalItems = new ArrayList<PictureItemViewModel>();
        optionalAdapter = new BindingListAdapter<>(context, R.layout.tibao_item_imgupload_list, optionalItems, 20);
        // Cast to int; fractions of a pixel are dropped.
        imageWidth = (int) ScreenUtils.getScreenWidth(context);
        imageHeight = (int) ScreenUtils.getScreenHeight(context);

        uploadRepository = new EnterpriseApi();
    }

    private void loadData(){
        titleBar.title.set(context.getString(R.string.enterprise_qualification_upload));
        titleBar.rightText.set("拍摄说明");
        titleBar.rightTextVisibility.set(View.VISIBLE);
        titleBar.setRightListener(new TitleBarViewModel.TitleBarRightListener() {
            @Override
            public void onRightClicked() {

                ARouter.getInstance().build("/web/WebViewActivity")
                        .withString("url", getInstructionsUrl(context))
                        .withString("titleStr", "拍摄说明")
                        .withInt("urlType", 0)
                        .withBoolean("hideNav", false)
                        .navigation();
            }
        });

        // Three cases. An existing report with a passed enterprise loads its pictures right away.
        // An existing report without one fetches the enterprise first and loads pictures in
        // onEnterpriseInfoLoaded. Anything else loads by the eType and eid extras, which may be 0.
        if(fromSource != null && fromSource == FromTibao.HAS_TIBAO && enterpriseId > 0) {
            if(enterpriseInfo != null){
                loadQualificationPics(enterpriseInfo.getEtype(), enterpriseInfo.getEid());
            }else{
                loadEnterpriseInfo(enterpriseId);
            }
        }else{
            loadQualificationPics(enterpriseType,enterpriseId);
        }
    }

    /**
     * Rebuilds the optional rows, each with kind 1 so no type tips appear.
     */
    @Override
    protected void onIsNullPicsLoaded(List list) {//选传
        optionalItems.clear();
        PictureItemViewModel vm;
        for (int i = 0; i < list.size(); i++) {
            EnterpriseQualificationPic pic = (EnterpriseQualificationPic) list.get(i);
            vm = createPictureItem(pic.getEpType(), pic.getEpTypeName(), 1);
            optionalItems.add(vm);
        }
        optionalAdapter.notifyDataSetChanged();
        // For an existing report the stored pictures are requested after the rows exist. This
        // reads enterpriseInfo, which the existing-report branch of loadData always sets before
        // any pictures load.
        if (enterpriseId > 0 && fromSource != null && fromSource == FromTibao.HAS_TIBAO) {
            loadQualificationPicsSplit(enterpriseInfo.getEtype(), enterpriseId);
        }
        if (optionalItems != null && optionalItems.size() > 0) {
            optionalVisible.set(View.VISIBLE);
        }else{
            optionalVisible.set(View.GONE);
        }
    }

    /**
     * Rebuilds the required rows with kind 0, so types 8 and 9 show the either-or tip.
     */
    @Override
    protected void onNotNullPicsLoaded(List list) {//必传
        requiredItems.clear();
        PictureItemViewModel vm;
        for(int i = 0; i < list.size(); i++){
            EnterpriseQualificationPic pic = (EnterpriseQualificationPic)list.get(i);
            String type = pic.getEpType();
            String typeName = pic.getEpTypeName();
            // For enterprise types 6 and 7 the type-1 title gets the marker suffix.
            // PictureItemViewModel strips it off again and shows it as the row's tip.
            if(type.equals("1") && enterpriseInfo != null && (enterpriseInfo.getEtype() == 6 || enterpriseInfo.getEtype() == 7))  {//类型为1且企业类型为6或7时，名称加后缀
                typeName += "盈利机构需上传资质";
            }
            if(type.equals("8")){
                typeName += "";
            }
            if(type.equals("9")){
                typeName += "";
            }
            vm = createPictureItem(type, typeName, 0);
            requiredItems.add(vm);
        }
        requiredAdapter.notifyDataSetChanged();
        requiredVisible.set(View.VISIBLE);

        // Same stored-picture request as for the optional list, so each list that arrives triggers
        // a fetch and the matching covers rows present at that time.
        if(enterpriseId > 0 && fromSource != null && fromSource == FromTibao.HAS_TIBAO) {
            loadQualificationPicsSplit(enterpriseInfo.getEtype(), enterpriseId);
        }
    }

    /**
     * list1 holds the required pictures and list the optional ones, matched to rows by type
     * string. The URL prefers imgUrl, then epPic, then "".
     */
    @Override
    protected void onQualificationPicsLoaded(List<EnterpriseQualificationPic> list, List<EnterpriseQualificationPic> list1) {
        String type;
        // Required rows take the first match and keep the record. setPic runs before setImagePath,
        // so the bucket key is written into the record's epPic, which submit later resends.
        for(PictureItemViewModel vm : requiredItems){
            for(EnterpriseQualificationPic pic : list1){
                type = "" + pic.getEpType();
                if(type.equals(vm.getType())){
                    vm.setImageUrl(pic.getImgUrl() != null ? pic.getImgUrl() : (pic.getEpPic() != null ? pic.getEpPic() : ""));
                    vm.setImageKey(TextUtils.isEmpty(pic.getBucket_key())? "":pic.getBucket_key());
                    vm.setPic(pic);
                    vm.setImagePath(TextUtils.isEmpty(pic.getBucket_key())? "":pic.getBucket_key());
                    break;
                }
            }
        }
        requiredAdapter.notifyDataSetChanged();
        // Optional rows have no break, so with several pictures of one type the last one wins. No
        // record is attached, so submit builds a fresh record from the key.
        for(PictureItemViewModel vm : optionalItems){
            for(EnterpriseQualificationPic pic : list){
                type = "" + pic.getEpType();
                if(type.equals(vm.getType())){
                    vm.setImageUrl(pic.getImgUrl() != null ? pic.getImgUrl() : (pic.getEpPic() != null ? pic.getEpPic() : ""));
                    vm.setImageKey(TextUtils.isEmpty(pic.getBucket_key())? "":pic.getBucket_key());
                    vm.setImagePath(TextUtils.isEmpty(pic.getBucket_key())? "":pic.getBucket_key());
                    vm.setEpId(pic.getEpId());
                }
            }
        }
        optionalAdapter.notifyDataSetChanged();
    }

    /**
     * The tapped position is saved before anything else, because the preview result and the upload
     * find the row through it. An empty URL opens the pick dialog. Otherwise the preview opens
     * with request code 164 for required rows or 167 for optional ones, and its result is handled
     * in onActivityResult.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        switch(parent.getId()){
            case R.id.lv_required_upload://必传
                requiredIndex = position;
                PictureItemViewModel vm = requiredItems.get(position);
                if(TextUtils.isEmpty(vm.getImageUrl())){
                    showPickDialog(0);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("image", vm.getImageUrl());
                if(fromSource != null){
                    bundle.putSerializable("from", fromSource);
                }
                bundle.putString("title", vm.hintText.get());
                bundle.putString("imageKey",vm.getImageKey());//将key也传过去
                ARouter.getInstance().build("/tibao/BigImageActivity").with(bundle).navigation((Activity)context,164);
                break;
            case R.id.lv_optional_upload://选传
                optionalIndex = position;
                vm = optionalItems.get(position);
                if(TextUtils.isEmpty(vm.getImageUrl())){
                    showPickDialog(1);
                    return;
                }
                bundle = new Bundle();
                bundle.putString("image", vm.getImageUrl());
                if(fromSource != null){
                    bundle.putSerializable("from", fromSource);
                }
                bundle.putString("title", vm.hintText.get());
                bundle.putString("imageKey",vm.getImageKey());//将key也传过去
                ARouter.getInstance().build("/tibao/BigImageActivity").with(bundle).navigation((Activity)context,167);
                break;
        }
    }

    /**
     * kind is passed on as listKind: 0 for required rows, 1 for optional ones.
     */
    private PictureItemViewModel createPictureItem(String type, String title, int kind){
        PictureItemViewModel viewModel = new PictureItemViewModel(context,new PictureListModel(title, type, "", View.GONE, View.VISIBLE),kind);
        return viewModel;
    }

    /**
     * Request codes are camera 161 (required) or 165 (optional), and gallery 162 or 166.
     * onActivityResult must handle the same pairs.
     */
    private void showPickDialog(final int pickType){
        PhotoPickDialog dialog = new PhotoPickDialog(context, R.style.ShareDialog);
        dialog.setOnTakePhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subPath = StorageHelper.getDirectory("image") + File.separator + AppUtils.getUserName(context) + photoIndex + ".jpg";
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to this path instead of returning data. onActivityResult
                // rebuilds the path to read the file.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getUriForFile(context, subPath));
                // A pickType other than 0 or 1 starts no activity.
                switch(pickType) {
                    case 0:
                        ((Activity) context).startActivityForResult(cameraIntent, 161);
                        break;
                    case 1:
                        ((Activity) context).startActivityForResult(cameraIntent, 165);
                        break;
                }
            }
        });
        dialog.setOnPickPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery returns a content URI in the result data; uploadPickedImage resolves
                // it to a file path.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                switch(pickType) {
                    case 0:
                        ((Activity) context).startActivityForResult(intent, 162);
                        break;
                    case 1:
                        ((Activity) context).startActivityForResult(intent, 166);
                        break;
                }

            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Cancelled or failed results are ignored, leaving the row as it was.
        if (resultCode != Activity.RESULT_OK) return;
        String imagePath;
        String subPath;
        switch (requestCode){
            // Camera results carry no image data, so the file is read from the path given as
            // EXTRA_OUTPUT.
            case 161://拍摄必传图片
                subPath = StorageHelper.getDirectory("image") + File.separator + AppUtils.getUserName(context) + photoIndex + ".jpg";
                imagePath = subPath;
                uploadPhoto(new File(imagePath), 0);
                break;
            case 165://拍摄选传图片
                subPath = StorageHelper.getDirectory("image") + File.separator + AppUtils.getUserName(context) + photoIndex + ".jpg";
                imagePath = subPath;
                uploadPhoto(new File(imagePath), 1);
                break;

            case 162://从相册选择必传图片
                uploadPickedImage(data, 0);
                break;

            // The preview returns the row's current URL and key. The size check skips the update
            // if the list was rebuilt shorter meanwhile, and an empty key puts the row back to the
            // placeholder.
            case 164://查看已选择的必传图片后返回
                String imageUrl = data.getStringExtra("imageUrl");
                 String imageKey = data.getStringExtra("imageKey");
                if (requiredItems != null && requiredItems.size() > requiredIndex) {
                    requiredItems.get(requiredIndex).setImageUrl(imageUrl);
                    requiredItems.get(requiredIndex).setImageKey(imageKey);
                    requiredItems.get(requiredIndex).setImagePath(imageKey);
                }
                requiredAdapter.notifyDataSetChanged();
                break;
            case 166://从相册选择选传图片
                 uploadPickedImage(data, 1);
                break;
            case 167://查看已选择的选传图片后返回
                 imageUrl = data.getStringExtra("imageUrl");
                imageKey = data.getStringExtra("imageKey");
                if (optionalItems != null && optionalItems.size() > optionalIndex) {
                    optionalItems.get(optionalIndex).setImageUrl(imageUrl);
                    optionalItems.get(optionalIndex).setImageKey(imageKey);
                    optionalItems.get(optionalIndex).setImagePath(imageKey);
                }
               optionalAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * A missing captured file uploads nothing and leaves the row unchanged. The compressed copy
     * goes as the second argument, which uploadFile deletes after success.
     */
    private void uploadPhoto(File file,int pickType){
        String subPath;
        subPath = StorageHelper.buildAppPath("image", AppUtils.getUserName(context) + ".jpg");

        if(file != null && file.exists()){
            String imagePath = ImageFileUtils.compressFile(file, imageWidth, imageHeight);
            uploadFile(subPath,imagePath,pickType);
        }
    }

    /**
     * Resolves the picked URI to a file path through the DATA column. When the resolver returns no
     * cursor, the URI's own path is used if that file exists. Any empty result stops without
     * uploading.
     */
    private void uploadPickedImage(Intent data,int pickType){
        if (data ==null)return;
        Uri uri = data.getData();
        String imagePath = null;
        if (uri == null) return;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // getColumnIndex returns -1 when the column is absent, so no path is read then.
                if (cursor.getColumnCount() > columnIndex && columnIndex != -1) {
                    imagePath = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        } else {
            File sourceFile = new File(uri.getPath());
            if (!sourceFile.exists()) return;
            imagePath = sourceFile.getAbsolutePath();
        }
        if (TextUtils.isEmpty(imagePath))return;
        //保存小图
        String subPath = ImageFileUtils.compressPath(imagePath, imageWidth, imageHeight);
        uploadFile(imagePath,subPath,pickType);
    }

    /**
     * The row index is fixed when the upload starts, so a later tap that moves requiredIndex or
     * optionalIndex does not redirect this result.
     */
    private void uploadFile(String subPath,final String imagePath,final int pickType){
        final int index = pickType == 0 ? requiredIndex : optionalIndex;

        uploadRepository.uploadAptitudeFile(subPath, imagePath, new BaseObserver<UploadAptitudeFile>(this) {
            @Override
            public void onSuccess(UploadAptitudeFile uploadAptitudeFile) {
                //删除小图
                StorageHelper.deleteRecursively(imagePath);
                // On success the returned file name becomes the row's URL and the file id becomes
                // its key. The key also goes to setImagePath, which shows the image.
                String file = uploadAptitudeFile.getFileName();
                String key = uploadAptitudeFile.getFileId();
                switch (pickType) {
                    case 0:
                        if (requiredItems != null && requiredItems.size() > index) {
                            requiredItems.get(index).setImageUrl(file);
                            requiredItems.get(index).setImageKey(key);
                            requiredItems.get(index).setImagePath(key);
                        }
                        requiredAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        if (optionalItems != null && optionalItems.size() > index) {
                            optionalItems.get(index).setImageUrl(file);
                            optionalItems.get(index).setImageKey(key);
                            optionalItems.get(index).setImagePath(key);
                        }
                        optionalAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
                // A failure only shows the placeholder and leaves any earlier URL and key, so
                // validateInput still counts an earlier image.
                switch (pickType) {
                    case 0:
                        if (requiredItems != null && requiredItems.size() > index){
                            requiredItems.get(index).clearImage();
                        }
                        break;
                    case 1:
                        if(optionalItems != null && optionalItems.size() > index) {
                            optionalItems.get(index).clearImage();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Rules: type 1 is skipped for enterprise types 6 and 7, and every other required row except 8
     * and 9 needs a URL; the first miss shows a toast and ends the loop. If exactly two type 8/9
     * rows were collected, one URL is enough, e.g. 8 empty and 9 filled passes. With one such row
     * it must be filled, and failing that gives no toast. Needs enterpriseInfo to be set.
     */
    protected boolean validateInput() {
        boolean result = true;
        List<PictureItemViewModel> doubleItems = new ArrayList<>();
        for(PictureItemViewModel item : requiredItems){
            if(item.getType().equals("1") && (enterpriseInfo.getEtype() == 6 || enterpriseInfo.getEtype() == 7)){// 如果是盈利行机构，是营业执照字段不做验证。
                continue;
            }
            if(item.getType().equals("8") || item.getType().equals("9")){
                doubleItems.add(item);
            }
            if(TextUtils.isEmpty(item.getImageUrl()) && !item.getType().equals("8") && !item.getType().equals("9")){
                result = false;
                ToastHelper.showToast(context, "上传资质上传不全");
                break;
            }
        }
        if(doubleItems.size() != 2){
            for(int i=0;i < doubleItems.size();i++){
                if(TextUtils.isEmpty(doubleItems.get(i).getImageUrl())){
                    result = false;
                    break;
                }
            }
        }else{//等于2时，两项中上传其中一个即可
            if(TextUtils.isEmpty(doubleItems.get(0).getImageUrl()) && TextUtils.isEmpty(doubleItems.get(1).getImageUrl())){
                if(result){
                    result = false;
                    ToastHelper.showToast(context, "上传资质上传不全");
                }
            }
        }
        return result;
    }

    public void onClick(View view){
        // submit runs only after validation passes.
        if(view.getId() == R.id.btn_submit && validateInput()) {
            submit();
        }
    }

    @SuppressWarnings("unchecked")
    protected void submit(){
        // Without enterprise info nothing is sent and no message is shown.
        if(enterpriseInfo == null ){
            return;
        }
        String clienName = enterpriseInfo.getEname();
        EnterpriseQualificationPic pic = null;
        PictureItemViewModel vm;
        List<EnterpriseQualificationPic> photolist = new ArrayList<EnterpriseQualificationPic>();
        for(int i = 0;i < requiredItems.size(); i++){
            vm = requiredItems.get(i);
            // A row holding a stored record resends that record with imgUrl cleared; its epPic
            // already holds the key. A row with only a key gets a new record with an empty epId
            // and empty times. Rows with neither are left out.
            if(vm.getPic() != null){
                pic = vm.getPic();
                pic.setImgUrl("");
                photolist.add(pic);
            }else{
                if(!TextUtils.isEmpty(vm.getImageKey())) {
                    pic = new EnterpriseQualificationPic();
                    pic.seteId("" + enterpriseId);
                    pic.setEpEndTime("");
                    pic.setEpId("");
                    pic.setEpPic(vm.getImageKey());
                    pic.setEpType(vm.getType());
                    pic.setEpStartTime("");
                    photolist.add(pic);
                }
            }
        }
        for(int i = 0;i < optionalItems.size(); i++){
            vm = optionalItems.get(i);
            if(vm.getPic() != null){
                pic = vm.getPic();
                pic.setImgUrl("");
                photolist.add(pic);
            }else{
                if(!TextUtils.isEmpty(vm.getImageKey())) {
                    pic = new EnterpriseQualificationPic();
                    pic.seteId("" + enterpriseId);
                    pic.setEpEndTime("");
                    pic.setEpId("");
                    pic.setEpPic(vm.getImageKey());
                    pic.setEpType(vm.getType());
                    pic.setEpStartTime("");
                    photolist.add(pic);
                }
            }
        }

        // fastjson converts the beans into JSON trees for the request body.
        JSONObject eObject = (JSONObject) JSONObject.toJSON(enterpriseInfo);
        JSONObject detailObject = (JSONObject) JSONObject.toJSON(detailInfo);
        JSONArray photoArray = (JSONArray) JSONArray.toJSON(photolist);
         // 1 for a new report, 2 when the source is HAS_TIBAO.
         int tibaoType = 1;
         if(fromSource != null){
             if(fromSource == FromTibao.HAS_TIBAO) {
                 tibaoType = 2;
             }
         }
        // A non-empty flag sends only when it equals "upload": comeFrom 1 calls
        // createEnterprise and any other value calls updateEnterprise. Other non-empty
        // flags send nothing. A null or empty flag submits the full report with detail info and
        // always passes comeFrom 2 to the success page.
        if(flag != null && (!flag.equals(""))) {
            if(flag.equals("upload")){
                if(comeFrom==1){
                    uploadRepository.createEnterprise(eObject, photoArray, new BaseObserver<String>(this) {
                        @Override
                        public void onSuccess(String s) {
                            ARouter.getInstance().build("/tibao/SubmitSuccessedActivity").withInt("comeFrom", comeFrom).navigation();
                        }
                        @Override
                        public void showError(int code, String msg) {
                            super.showError(code, msg);
                        }
                    });
                }else{
                uploadRepository.updateEnterprise(eObject, photoArray, new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        ARouter.getInstance().build("/tibao/SubmitSuccessedActivity").withInt("comeFrom", comeFrom).navigation();
                    }
                    @Override
                    public void showError(int code, String msg) {
                        super.showError(code, msg);
                    }
                });
            }
            }
        }else{
        uploadRepository.submitEnterpriseWithPromotion(tibaoType, eObject, detailObject,photoArray, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                ARouter.getInstance().build("/tibao/SubmitSuccessedActivity").withInt("comeFrom", 2).navigation();
            }

            @Override
            public void showError(int code, String msg) {
                super.showError(code, msg);
            }
        });
        }

    }

    /**
     * Appends a fixed path to the server base from the yxb_server string resource. It is static so
     * it can be used without a presenter.
     */
    public static String getInstructionsUrl(Context context) {

        String url = context.getString(R.string.yxb_server) + "/kkmy/upload/activity/static/zzpzsm/index.html";
        return url;
    }

    private void initEmpty() {}
}
