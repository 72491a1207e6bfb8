/*
 * Shows one qualification image and lets the user replace it with a camera shot or a gallery pick.
 * The new image is compressed to fit the screen size and uploaded, and its server name and key
 * replace the current ones. Intent extras set the title, edit mode, watermark value and whether
 * the retake button shows. On finish or back, the url and key go back to the caller only when an
 * upload succeeded, with PhotoViewState holding the shared flag and bounds.
 */
package com.velroza.yxb.biz.tibao.enterprise;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.image.compress.core.util.ImageFileUtils;
import com.velroza.yxb.R;
import com.velroza.yxb.http.BaseObserver;
import com.velroza.yxb.ui.core.BaseViewModel;
import com.velroza.yxb.ui.core.TitleBarViewModel;
import com.velroza.yxb.bean.http.UploadAptitudeFile;
import com.velroza.yxb.biz.tibao.model.FromTibao;
import com.velroza.yxb.biz.tibao.data.EnterpriseApi;
import com.velroza.yxb.util.AppUtils;
import com.velroza.yxb.util.StorageHelper;
import com.velroza.yxb.widget.PhotoPickDialog;
import com.sollavex.kkmy.util.ScreenUtils;

import java.io.File;

/**
 * 拍照的ViewModel
 */

public class PhotoViewModel extends BaseViewModel {

    /**
     * Start out from the image and imageKey extras; both are replaced by the server's file name
     * and id after each successful upload.
     */
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<Bitmap> imageBitmap = new ObservableField<>();
    public final PhotoViewState viewState = new PhotoViewState();
    public TitleBarViewModel titleBar;
    private EnterpriseApi aptitudeRepository;
    private PhotoPickDialog photoDialog;
    public String imageKey;

    public PhotoViewModel(Context context) {
        super(context);
        titleBar = new TitleBarViewModel(context);
        // Screen width and height become the compression bounds for every upload; initScreenSize
        // also runs loadExtras, so the repository exists once the constructor returns.
        initScreenSize();
    }

    private void initScreenSize() {
        viewState.imageWidth = (int) ScreenUtils.getScreenWidth(context);
        viewState.imageHeight = (int) ScreenUtils.getScreenHeight(context);
        loadExtras();
    }

    private void loadExtras() {
        aptitudeRepository = new EnterpriseApi();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            String imgUrl = getIntent().getStringExtra("image");
            imageUrl.set(imgUrl);
            // A missing from extra yields null, which is not HAS_TIBAO, so edit mode is 0.
            int editMode = (FromTibao) data.getSerializable("from") == FromTibao.HAS_TIBAO ? 1 : 0;
            viewState.editMode.set(editMode);
            int shuiyin = getIntent().getIntExtra("shuiyin", 0);
            viewState.watermark = shuiyin;
            // Without a title extra, or with an empty one, the fixed fallback title is used.
            String newTitle = getIntent().getStringExtra("title");
            if (newTitle != null && !newTitle.equals("")) {
                // A title containing the upload prompt has its first three characters, the
                // prompt's length, cut off, so 请上传X shows as X.
                if (newTitle.contains("请上传")) {
                    String last = newTitle.substring(3, newTitle.length());
                    titleBar.title.set(last);
                } else
                    titleBar.title.set(newTitle);
            } else
                titleBar.title.set("图片详情");

            imageKey = getIntent().getStringExtra("imageKey");
            int isAgain = getIntent().getIntExtra("isAgain", 0);
            // Only isAgain 1 or 2 shows the retake button; 0, the default, and any other value
            // hide it.
            if (isAgain == 2 || isAgain == 1) {
                viewState.againVisibility.set(View.VISIBLE);
            } else {
                viewState.againVisibility.set(View.GONE);
            }

        }
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_again:
                showPhotoDialog();
                break;
            case R.id.bt_finish://完成
                // The result has to be set before the activity finishes for the caller to receive
                // it.
                finishWithResult();
                finishActivity();
                break;
        }
    }


    private void showPhotoDialog() {
        // The dialog and its listeners are set up once. Request codes 161 and 162 must match the
        // cases in onActivityResult.
        if (photoDialog == null) {
            photoDialog = new PhotoPickDialog(context, R.style.ShareDialog);
            photoDialog.setOnTakePhotoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera writes to a fixed per-user file that each capture overwrites.
                    // onActivityResult rebuilds the same path, so the two expressions must
                    // stay identical.
                    String imagePath = StorageHelper.getDirectory("image") + File.separator + AppUtils.getUserName(context) + ".jpg";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getUriForFile(context, imagePath));
                    ((Activity) context).startActivityForResult(intent, 161);
                }
            });

            photoDialog.setOnPickPhotoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The gallery returns a URI that handleGalleryResult resolves to a file path.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    ((Activity) context).startActivityForResult(intent, 162);
                }
            });
        }
        photoDialog.show();
    }

    /**
     * 通过返回参数到前一个页面
     */
    private void finishWithResult() {
        // Without a successful upload no result is set, so the caller gets the platform's default
        // cancelled result and keeps its old image.
        if (viewState.uploaded) {
            Intent intent = new Intent();
            intent.putExtra("imageUrl", imageUrl.get());
            intent.putExtra("imageKey", imageKey);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the upload flag and the bound bitmap before the base teardown.
        viewState.uploaded = false;
        imageBitmap.set((Bitmap) null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the finish button, and returning true consumes the key so the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            finishActivity();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled camera or gallery returns, or any other non-OK result, are ignored.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 161:
                String imagePath = StorageHelper.getDirectory("image") + File.separator + AppUtils.getUserName(context) + ".jpg";
                File file = new File(imagePath);
                uploadFile(file);
                break;
            case 162:
                handleGalleryResult(data);
                break;
        }
    }

    /**
     * Compresses the captured file within the screen bounds and uploads it, passing the app-path
     * string for the user's image file as the first argument and the compressed result as the
     * second.
     */
    private void uploadFile(final File file) {
        String folder = StorageHelper.buildAppPath("image", AppUtils.getUserName(context) + ".jpg");
        String compressed = ImageFileUtils.compress(file, viewState.imageWidth, viewState.imageHeight);
        uploadImage(folder, compressed);
    }

    private void handleGalleryResult(Intent data) {
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        // 优先从内容提供者查询文件路径，查询不到时按文件路径处理
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        String imagePath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The DATA column may be absent, in which case getColumnIndex gives -1 and no path
                // is read.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.getColumnCount() > columnIndex && columnIndex != -1) {
                    imagePath = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        } else {
            // With no cursor the URI path is treated as a file path, and a missing file ends the
            // pick silently.
            File file = new File(uri.getPath());
            if (!file.exists()) {
                return;
            }
            imagePath = file.getAbsolutePath();
        }
        // A pick that yields no path is dropped without a message.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        String compressed = ImageFileUtils.compressPath(imagePath, viewState.imageWidth, viewState.imageHeight);
        uploadImage(imagePath, compressed);
    }

    private void uploadImage(String imagePath, final String compressed) {
        aptitudeRepository.uploadAptitudeFile(imagePath, compressed, new BaseObserver<UploadAptitudeFile>(this) {
            @Override
            public void onSuccess(UploadAptitudeFile uploadAptitudeFile) {
                // 删除被压缩的文件
                StorageHelper.deleteRecursively(compressed);
                // Marks the session as uploaded so finishWithResult returns the new url and key;
                // setting imageUrl also updates any bound view.
                viewState.uploaded = true;
                imageKey = uploadAptitudeFile.getFileId();
                imageUrl.set(uploadAptitudeFile.getFileName());
            }

            @Override
            public void showError(int errorCode, String errorMessage) {
                // Errors are left to the base observer, and uploaded keeps its previous value.
                super.showError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Shared flag and sizes for the screen; the outer class reads the private bounds directly,
     * which Java permits for a nested class.
     */
    public static class PhotoViewState {

        private int imageWidth;
        private int imageHeight;

        public boolean uploaded = false;

        public ObservableField<Integer> editMode = new ObservableField<>();
        public ObservableField<Integer> againVisibility = new ObservableField<>(View.GONE);
        /**
         * Read from the shuiyin extra, 0 when it is absent.
         */
        public int watermark;
    }
}
