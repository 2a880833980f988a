/*
 * A base for stock entry forms, holding a date, a comment, an optional photo and a list of goods
 * lines whose item ids are kept unique. Either save button records an action string in actionType
 * and then calls the subclass's save(). uploadAttachment starts the photo upload, first fetching
 * the storage config from the server when OssConfig is not valid; that fetch's reply arrives in
 * onSuccess as "config/oss" and then starts the upload. A finished upload passes its key to
 * submitData. A reply whose action is "SAVE" closes the activity, "EDIT" resets the form for
 * another entry, and an error with code 500 is shown as an out-of-stock message.
 */
package com.solvifen.accounting.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bravilor.oss.OssCallback;
import com.bravilor.oss.OssConfig;
import com.bravilor.oss.OssUploader;
import com.bravilor.core.util.ToastUtil;
import com.bravilor.photopick.PhotoManager;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solvifen.accounting.R;
import com.solvifen.accounting.model.GoodsItemBO;
import com.solvifen.accounting.model.StorageBO;
import com.solvifen.accounting.util.DateUtil;
import com.solvifen.accounting.util.NumberFormatUtil;
import com.solvifen.accounting.view.TextDateView;
import com.solvifen.accounting.view.TextEditView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class StorageUtilFragment extends StorageBaseFragment implements View.OnClickListener, OssCallback {

    @Bind(R.id.td_date_view) TextDateView tdvDate;
    @Bind(R.id.te_comment_view) TextEditView tevComment;
    @Bind(R.id.iv_camera) ImageView ivCamera;
    @Bind(R.id.lv_list_view) SwipeMenuListView lvListView;
    @Bind(R.id.tv_save_and_continue) TextView tvSaveAndContinue;
    @Bind(R.id.tv_save) TextView tvSave;

    /**
     * Created in initValue, then cancelled and released in onDestroy; upload results come back to
     * this fragment through the OssCallback methods.
     */
    private OssUploader ossUploader;
    /**
     * Set by onClick to "EDIT" for save-and-continue or "SAVE" for save before save() runs;
     * onSuccess branches on these same two strings.
     */
    protected String actionType;
    /**
     * The document's lines; addGoodsItem refuses duplicate item ids, and resetForm empties the
     * list.
     */
    protected List<GoodsItemBO> goodsItems = new ArrayList<GoodsItemBO>();

    /**
     * Path of the chosen photo; null or empty means no attachment, and both the camera click and
     * uploadAttachment branch on this.
     */
    String imagePath;
    private PhotoManager photoManager;

    /**
     * Needs lvListView to be bound already, so it is called from initValue after the view binding.
     */
    private void initSwipeMenu(){
        StorageUtilMenuCreator creator = new StorageUtilMenuCreator(this);
        lvListView.setMenuCreator(creator);
        lvListView.setOnMenuItemClickListener(new StorageUtilMenuItemClickListener(this));
    }

    protected abstract void removeGoodsItem(int position);

    /**
     * Scans linearly for the item's id and returns true when it is already present, leaving the
     * list unchanged. Example: with ids [3, 7], adding id 7 returns true and adds nothing, while
     * adding id 5 appends it and returns false.
     */
    protected final boolean addGoodsItem(GoodsItemBO goodsItem) {
        int id = goodsItem.getItemId();
        boolean contained = false;
        for (int i = 0, len = goodsItems.size(); i < len; i++) {
            if (id == goodsItems.get(i).getItemId()) {
                contained = true;
                break;
            }
        }
        if (!contained) {
            goodsItems.add(goodsItem);
        }
        return contained;
    }

    /**
     * The document's total summed over its lines, their costs or their amounts, as the total text
     * shows it.
     */
    protected final String linesTotal(boolean cost) {
        // An empty list sums to 0, which is still formatted by coin2Str.
        double total = 0;
        for (GoodsItemBO item : goodsItems) {
            total += cost ? item.getTotalCost() : item.getTotalAmount();
        }
        return NumberFormatUtil.coin2Str(total);
    }

    @Override
    public void doActionDetail(int storageActionType, String title) {
    }

    @Override
    public void fileUploadFailure(String objectKey, String key, String errorCode, String message) {
        // The form is not submitted after a failed upload, so the user has to start the save
        // again.
        dismissProgress();
        ToastUtil.t("附件上传失败, 请稍后重试");
    }

    @Override
    public void fileUploadProgress(long per, long total) {
    }

    @Override
    public void fileUploadSuccess(String objectKey, String key) {
        // The uploaded object's key is what the subclass submits as the attachment url.
        submitData(key);
    }

    @Override
    protected void initValue() {

        tdvDate.initDateDialog();

        // The footer's add button sends its click to onClick, where tv_add calls the subclass's
        // initState.
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_add_item, null, false);
        footerView.findViewById(R.id.tv_add).setOnClickListener(this);
        lvListView.addFooterView(footerView);

        initSwipeMenu();

        ivCamera.setOnClickListener(this);

        tvSaveAndContinue.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // The Handler is created on the thread that runs initValue.
        ossUploader = new OssUploader(this, new Handler());
        ossUploader.setShowUploadState(false);

        photoManager = new StorageUtilPhotoManager(this, this);
    }

    protected abstract void initState();

    protected abstract void save();

    /**
     * Prepares the form for another entry after an "EDIT" save, resetting the date dialog, the
     * comment, the photo and the lines.
     */
    protected void resetForm(){
        tdvDate.initDateDialog();
        tevComment.resetContentText();

        imagePath = null;
        ivCamera.setImageResource(R.drawable.ic_camera);

        goodsItems.clear();
    }

    /**
     * The activity time is parsed from the date view's text, and the comment is set only when it
     * is non-empty, so a blank comment stays unset on the result.
     */
    protected StorageBO buildStorageBO(){
        StorageBO storage = new StorageBO();
        storage.setActivityTime(DateUtil.str2Date(tdvDate.getContent()));
        if (!TextUtils.isEmpty(tevComment.getContent())) {
            storage.setComment(tevComment.getContent());
        }
        return storage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo manager gets the result before the superclass does.
        photoManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
                if (TextUtils.isEmpty(imagePath)) {
                    photoManager.showSingleDialog();
                } else {
                    List<String> imagePaths = new ArrayList<String>();
                    imagePaths.add("file://" + imagePath);
                    photoManager.reviewImages(imagePaths, 0, true);
                }
                break;
            case R.id.tv_save_and_continue:
                actionType = "EDIT";
                save();
                break;
            case R.id.tv_save:
                actionType = "SAVE";
                save();
                break;
            case R.id.tv_add:
                initState();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null checks let onDestroy run even if initValue never did; nulling the fields stops
        // any later use of the released objects.
        if (photoManager != null) {
            photoManager.onDestroy();
            photoManager = null;
        }

        if (ossUploader != null) {
            ossUploader.cancleTask();
            ossUploader = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(int stateCode, String message, Object tag, String requestKey) {

        dismissProgress();

        // A 500 is shown as insufficient stock, and every other code goes to the base handler; the
        // progress dialog is dismissed in both cases.
        if (stateCode == 500) {
            ToastUtil.t("库存不足, 请检查后重试");
        } else {
            super.onError(stateCode, message, tag, requestKey);
        }
    }

    @Override
    public void onSuccess(int stateCode, JSONObject json, Object tag, String action) {
        if (action.equals("SAVE") || action.equals("EDIT")) {
            dismissProgress();
            ToastUtil.t("数据保存成功");
            if (action.equals("SAVE")) {
                getActivity().finish();
            } else {
                resetForm();
            }
        } else if (action.equals("config/oss")) {
            JSONObject config = json.optJSONObject("payload");
            OssConfig.parseJSON(config);
            ossUploader.initOSS();
            ossUploader.uploadFile(imagePath);
        }
    }

    public abstract void submitData(String url);

    /**
     * Returns true once an upload has started, either directly or after the config request, and
     * false when there is no photo. On false, no fileUploadSuccess call follows, so submitData is
     * not reached through this path.
     */
    protected final boolean uploadAttachment() {
        if (!TextUtils.isEmpty(imagePath)) {
            if (OssConfig.isValid()) {
                ossUploader.initOSS();
                ossUploader.uploadFile(imagePath);
            } else {
                apiClient.getOSSCertificationInfo(this);
            }

            return true;
        } else {
            return false;
        }
    }
}
