/*
 * Holds the display state of one qualification-picture row: a hint, an optional tip, and whether
 * the image or the placeholder is visible. The constructor reads the type from the
 * PictureListModel, derives the title and hint, then adds type-specific tips for required rows.
 * The image URL lives in the model, while the key, the attached server record and the visibility
 * state live here. setImagePath and clearImage only switch visibility; the presenter sets the URL
 * and key separately.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.velroza.yxb.bean.http.EnterpriseQualificationPic;
import com.velroza.yxb.biz.tibao.model.PictureListModel;
import com.velroza.yxb.ui.core.BaseViewModel;

public class PictureItemViewModel extends BaseViewModel {

    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();
    public ObservableField<Integer> tipVisible = new ObservableField<>(View.GONE);
    public VisibilityState visibility = new VisibilityState();
    private PictureListModel model;
    private String title;
    private String type;
    private String imageKey;
    private int listKind;
    private EnterpriseQualificationPic pic;

    public PictureItemViewModel(Context context, PictureListModel model,int listKind){
        super(context);
        this.model = model;
        type = this.model.getType();
        this.listKind = listKind; // 0:代表必传的图片资质; 1:代表选传的图片资质
        initTitle();
        initTypeHint();
    }
    private void initTypeHint(){
         // A non-empty type must be numeric, or Integer.parseInt throws NumberFormatException.
         if(TextUtils.isEmpty(type))return;
        if(listKind == 0){//只在必传的图片资质上显示提示
            // Only types 8 and 9 get a tip here. This runs after initTitle, so for these types it
            // replaces any tip initTitle set.
            switch (Integer.parseInt(type)){
                case 8:
                    tipVisible.set(View.VISIBLE);
                    tipText.set("法人身份证或法人授权委托书2选1");
                    break;
                case 9:
                    tipVisible.set(View.VISIBLE);
                    tipText.set("法人身份证或法人授权委托书2选1");
                    break;
            }
        }
    }
    private void initTitle(){
        // The presenter appends this marker to some titles. Everything from the marker to the end
        // is cut out of the title and shown as the tip instead, e.g. "营业执照盈利机构需上传资质" gives title
        // "营业执照", tip "盈利机构需上传资质" and hint "请上传营业执照".
        int index = model.getmTitle().indexOf("盈利机构需上传资质");
        if( index != -1){
            title = model.getmTitle().replace(model.getmTitle().substring(model.getmTitle().indexOf("盈利机构需上传资质"), model.getmTitle().length()), "");
            tipVisible.set(View.VISIBLE);
            tipText.set("盈利机构需上传资质");
        }else{
            title = model.getmTitle();
        }
        hintText.set("请上传" + title);
    }

    /**
     * An attached record gets the value written into its epPic, so the record that is later
     * submitted carries this path or key. An empty value shows the placeholder, and any other
     * value shows the image.
     */
    public void setImagePath(String path) {
        if (pic !=null) {
            pic.setEpPic(path);
        }
        if(TextUtils.isEmpty(path)){
            visibility.imageVisible.set(View.GONE);
            visibility.placeholderVisible.set(View.VISIBLE);
        }else{
            visibility.imageVisible.set(View.VISIBLE);
            visibility.placeholderVisible.set(View.GONE);
        }
    }

    /**
     * Only switches back to the placeholder; URL, key and the attached record keep their values.
     */
    public void clearImage(){
        visibility.imageVisible.set(View.GONE);
        visibility.placeholderVisible.set(View.VISIBLE);
    }

    public String getType() {
        return model.getType();
    }

    public String getImageUrl() {
        return model.getImageUrl();
    }

    public void setImageUrl(String url) {model.setImageUrl(url);}

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    /**
     * A new row starts with the image hidden and the placeholder shown.
     */
    public static class VisibilityState{
        public ObservableField<Integer> imageVisible = new ObservableField<Integer>(View.GONE);
        public ObservableField<Integer> placeholderVisible = new ObservableField<Integer>(View.VISIBLE);
    }

    public EnterpriseQualificationPic getPic() {
        return pic;
    }

    public void setPic(EnterpriseQualificationPic pic) {
        this.pic = pic;
    }

    private String epId;

    public void setEpId(String epId) {
        this.epId = epId;
    }

}
