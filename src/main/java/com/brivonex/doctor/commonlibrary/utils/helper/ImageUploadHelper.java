/*
 * Uploads a batch of photo models on a fixed thread pool and reports per-image and whole-batch
 * progress to one listener through a Handler. uploadImage resets the result lists, bumps batchId,
 * sizes and creates the pool, and then submits one UploadRunnable per image. Each runnable either
 * completes at once because the model already has a pic id, fakes the upload in DEBUG mode, or
 * runs UploadApi. Every outcome is posted as a message stamped with its batch id. The handler
 * files each model into the started, success or failed list and counts down NUMBER_FILE; at zero
 * it sorts the lists and fires onAsyncImageAllFinish. Worker threads never touch the lists or the
 * counter; they only post messages.
 */
package com.brivonex.doctor.commonlibrary.utils.helper;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.elvishew.xlog.XLog;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.api.upload.UploadApi;
import com.brivonex.doctor.commonlibrary.api.upload.data.UploadFileResult;
import com.brivonex.doctor.commonlibrary.common.GlobalErrorMessage;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.FileUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageUploadHelper {
    /**
     * 最大线程
     */
    public static final int POOLCOUNT_MAX = Runtime.getRuntime().availableProcessors() * 3 + 2;
    /**
     * When true, AsyncUploadSingle fakes each upload (started, a 2 s pause, complete) instead of
     * calling UploadApi.
     */
    public static boolean DEBUG;
    /**
     * Images of the current batch still waiting for a terminal message (complete, failed or
     * cancelled); set to the list size in uploadImage and decremented only in the handler.
     */
    public int NUMBER_FILE = 0;//可异步需要上传的图片个数
    /**
     * Bumped by every uploadImage call. Each runnable and message carries the value current when
     * it was made, and the handler drops messages whose arg2 differs, so results of an earlier
     * batch cannot touch the new lists or counter.
     */
    private volatile int batchId = 0;
    public static final String TAG = "ImageUploadHelper";
    public ExecutorService executorService;
    public ImageUploadingListener imageUploadingListener;
    /**
     * 创建成功后异步加载的PhotoModel *适用于上传
     */
    public List<PhotoModel> ASYNC_ONSUCCESS_PhotoModel = new ArrayList<>();// 上传成功集合
    public List<PhotoModel> ASYNC_ONFAILED_PhotoModel = new ArrayList<>();// 上传失败集合
    /**
     * Gets only models whose MSG_STARTED arrived; a model with an existing pic id or a missing
     * file finishes without ever entering it.
     */
    public List<PhotoModel> ASYNC_ALL_PhotoModel = new ArrayList<>();// 上传中集合
    /**
     * Copy of the whole submitted list in submission order, handed back in onAsyncImageAllFinish.
     */
    public List<PhotoModel> ALL_PhotoModel = new ArrayList<>();// 全部图片集合
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public volatile static ImageUploadHelper instance;
    /**
     * 动态线程数
     */
    public int poolcount_real = POOLCOUNT_MAX;
    /**
     * 取消异步任务标志
     */
    public boolean cancelTask = false;

    public interface ImageUploadingListener {
        /**
         * 上传前显示下载图片
         *
         * @param PhotoModel
         */
        void onUploadingStarted(int position, PhotoModel PhotoModel);

        /**
         * 上传完成显示图片
         *
         * @param PhotoModel
         */
        void onUploadingComplete(int position, PhotoModel PhotoModel);

        /**
         * 上传过程中出错
         *
         * @param PhotoModel
         */
        void onUploadingFailed(int position, PhotoModel PhotoModel);

        /**
         * 取消上传
         *
         * @param PhotoModel
         */
        void onUploadingCancelled(int position, PhotoModel PhotoModel);

        /**
         * 所有任务开始
         *
         * @param allPhotoModelList
         */
        void onAsyncImageAllStarted(List<PhotoModel> allPhotoModelList);

        /**
         * 所有任务完成之后回调
         *
         * @param allPhotoModelList
         * @param ASYNC_ONSUCCESS_PhotoModel
         * @param ASYNC_ONFAILED_PhotoModel
         */
        void onAsyncImageAllFinish(List<PhotoModel> allPhotoModelList, List<PhotoModel> ASYNC_ONSUCCESS_PhotoModel, List<PhotoModel> ASYNC_ONFAILED_PhotoModel);

    }

    /**
     * Values of Message.what; arg1 carries the image position and arg2 the batch id.
     */
    public static final int MSG_STARTED = 0;
    public static final int MSG_COMPLETE = 1;
    public static final int MSG_FAILED = 2;
    public static final int MSG_CANCELLED = 3;

    /**
     * Built with the no-argument constructor, so it handles messages one at a time on the Looper
     * of the thread that creates the helper, which must have one.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stale result from a previous uploadImage call: skip it entirely, including the
            // finish check below.
            if (msg.arg2 != batchId) {
                return;
            }
            switch (msg.what) {
                case MSG_STARTED:
                    if (imageUploadingListener != null) {
                        int position = msg.arg1;
                        PhotoModel model = (PhotoModel) msg.obj;
                        ASYNC_ALL_PhotoModel.add(model);
                        // *适用于上传
                        imageUploadingListener.onUploadingStarted(position, model);
                    }
                    break;
                case MSG_COMPLETE:
                    if (imageUploadingListener != null) {
                        int position = msg.arg1;
                        PhotoModel model = (PhotoModel) msg.obj;
                        ASYNC_ONSUCCESS_PhotoModel.add(model);
                        // Each terminal message decrements once; while the listener is null a
                        // result is neither recorded nor counted.
                        NUMBER_FILE--;
                        // *适用于上传
                        imageUploadingListener.onUploadingComplete(position, model);
                    }
                    break;

                case MSG_FAILED:
                    if (imageUploadingListener != null) {
                        int position = msg.arg1;
                        PhotoModel model = (PhotoModel) msg.obj;
                        ASYNC_ONFAILED_PhotoModel.add(model);
                        NUMBER_FILE--;
                        // *适用于上传
                        imageUploadingListener.onUploadingFailed(position, model);
                    }
                    break;
                case MSG_CANCELLED:
                    if (imageUploadingListener != null) {
                        int position = msg.arg1;
                        PhotoModel model = (PhotoModel) msg.obj;
                        // Cancelled uploads reach the finish callback in the failed list; there is
                        // no separate cancelled list.
                        ASYNC_ONFAILED_PhotoModel.add(model);
                        NUMBER_FILE--;
                        // *适用于上传
                        imageUploadingListener.onUploadingCancelled(position, model);
                    }
                    break;
            }
            // This runs after every message of the current batch, including MSG_STARTED. The batch finishes on the last
            // terminal message.
            if (NUMBER_FILE == 0 && imageUploadingListener != null) {
                // Sorting by upload_flag puts results in submission order rather than arrival
                // order, e.g. arrivals at positions 2,0,1 become 0,1,2.
                PhotoModelSequence(ASYNC_ALL_PhotoModel);
                PhotoModelSequence(ASYNC_ONSUCCESS_PhotoModel);
                // Runnables that start after this point do nothing until the next init.
                cancelTask = true;
                // *适用于上传
                imageUploadingListener.onAsyncImageAllFinish(ALL_PhotoModel, ASYNC_ONSUCCESS_PhotoModel, ASYNC_ONFAILED_PhotoModel);
                // The listener receives the live success and failed lists, which are cleared right
                // after the callback returns, so it must copy anything it keeps.
                ASYNC_ONSUCCESS_PhotoModel.clear();
                ASYNC_ALL_PhotoModel.clear();
                ASYNC_ONFAILED_PhotoModel.clear();
                // With false the pool and listener stay in place for the next batch.
                stopExecutors(false);
                // 任务全部完成
            }
        }
    };

    /**
     * Creates a pool only if none exists, so a new poolcount_real takes effect only after release;
     * it always re-enables runnables by clearing cancelTask.
     */
    public final void init() {
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(poolcount_real);

        }
        setCancelTask(false);
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists.
     */
    public static ImageUploadHelper getInstance() {
        if (instance == null) {
            synchronized (ImageUploadHelper.class) {
                if (instance == null) {
                    instance = new ImageUploadHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Resetting the lists and bumping batchId come before the argument checks, so even a null
     * listener or an empty list invalidates messages still pending from the previous batch; an
     * empty list then returns with no callback at all.
     */
    public void uploadImage(List<PhotoModel> PhotoModelList, ImageUploadingListener listener) {
        cleanPhotoModelList();
        batchId++;
        if (listener == null) {
            throw new IllegalArgumentException("You must to implement imageUploadingListener!");
        } else if (BeanUtils.isEmpty(PhotoModelList)) {
            return;
        } else {
            //检查线程池大小是否比图片集合的大小大
            if (PhotoModelList.size() < POOLCOUNT_MAX) {
                setPoolcount(PhotoModelList.size());
            } else {
                setPoolcount(POOLCOUNT_MAX);
            }
            this.imageUploadingListener = listener;
            init();
            // Set before any runnable is submitted, so the handler's countdown starts from the
            // full batch size.
            NUMBER_FILE = PhotoModelList.size();
            ALL_PhotoModel.clear();
            ALL_PhotoModel.addAll(PhotoModelList);
            imageUploadingListener.onAsyncImageAllStarted(PhotoModelList);
            for (int i = 0; i < PhotoModelList.size(); i++) {
                XLog.tag(TAG).e("进来没有");
                UploadRunnable runnable = new UploadRunnable(i, PhotoModelList.get(i));
                if (executorService != null) {
                    executorService.execute(runnable);
                    // Waits 100 ms after each submission, blocking the calling thread, e.g. about
                    // 1 s for 10 images; if that is the handler's thread, no result is handled
                    // until the loop ends.
                    SystemClock.sleep(100);
                } else {
                    XLog.tag(TAG).e("executorService为空啊");
                }
            }
        }
    }

    /**
     * Wraps the model in a one-element list; the list version's rules apply.
     */
    public void uploadImage(PhotoModel PhotoModel, ImageUploadingListener listener) {
        List<PhotoModel> PhotoModels = new ArrayList<>();
        PhotoModels.add(PhotoModel);
        uploadImage(PhotoModels, listener);
    }

    /**
     * Only true releases the pool and listener; false does nothing.
     */
    public void stopExecutors(boolean isDurable) {
        if (isDurable) {
            release();
        }
    }

    /**
     * shutdown lets already submitted tasks run, but their results are ignored while no listener
     * is set; the next uploadImage builds a new pool.
     */
    public final void release() {
        if (executorService != null) {
            executorService.shutdown();
        }
        executorService = null;
        imageUploadingListener = null;
    }

    /**
     * Stamps the work with the current batchId.
     */
    public final void AsyncUploadSingle(int position, PhotoModel model) {
        AsyncUploadSingle(position, model, batchId);
    }

    private void AsyncUploadSingle(int position, PhotoModel model, int batch) {
        if (DEBUG) {
            Message msgstart = handler.obtainMessage();
            msgstart.arg1 = position;
            msgstart.arg2 = batch;
            msgstart.obj = model;
            msgstart.what = MSG_STARTED;
            handler.sendMessage(msgstart);
            XLog.tag(TAG).e(position + "--开始上传中...");
            // Simulated upload time; it blocks the worker thread, not the handler.
            SystemClock.sleep(2000);
            XLog.tag(TAG).e(position + "--上传完成...");
            Message msguploadComplete = handler.obtainMessage();
            msguploadComplete.arg1 = position;
            msguploadComplete.arg2 = batch;
            msguploadComplete.obj = model;
            msguploadComplete.what = MSG_COMPLETE;
            handler.sendMessage(msguploadComplete);

        } else {
            UploadApi(position, model, batch);
        }
    }

    /**
     * Stamps the work with the current batchId.
     */
    public final void UploadApi(final int flag, final PhotoModel photoModel) {
        UploadApi(flag, photoModel, batchId);
    }

    private void UploadApi(final int flag, final PhotoModel photoModel, final int batch) {
        XLog.tag(TAG).d("UploadApi ---- thread" + BeanUtils.isInMainThread());
        // A model with a pic id counts as already uploaded and completes at once, with no
        // MSG_STARTED; this branch and the next both come down to a non-empty pic id.
        if (StringUtils.isEmpty(photoModel.getSd_path()) && StringUtils.isNotEmpty(photoModel.getPic_Id())) {
            handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, flag, batch, photoModel));
        } else if (StringUtils.isNotEmpty(photoModel.getPic_Id())) {
            handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, flag, batch, photoModel));
        } else {
            // 将上传结果通过handler返回给UI线程
            IReturnCallback<UploadFileResult> callback = new IReturnCallback<UploadFileResult>() {
                @Override
                public void onReturn(Object resStr, ResponseEvent responseEvent, UploadFileResult mFileResult) {
                    //开始网络请求
                    if (ResponseEvent.START == responseEvent) {
                        handler.sendMessage(handler.obtainMessage(MSG_STARTED, flag, batch, photoModel));
                    }
                    //请求成功
                    else if (ResponseEvent.SUCCESS == responseEvent) {
                        // Stored before the checks, so the model's pic id is overwritten even when
                        // the upload is then reported as failed.
                        photoModel.setPic_Id(mFileResult.picId);
                        if (mFileResult.isOkApi) {
                            if (StringUtils.isNotEmpty(photoModel.getPic_Id())) {
                                XLog.tag(TAG).e("图片上传成功,图片ID" + photoModel.getPic_Id());
                                handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, flag, batch, photoModel));
                            } else {
                                ErrorItem errorItem = mFileResult.errorItem;
                                if (errorItem != null) {
                                    String errorMsg = GlobalErrorMessage.getErrorMsg(BrivoNexConfig.mContext, errorItem.getErrorCode(), errorItem.getErrorMessage(), errorItem.isOpen());
                                    ToastUtils.show(errorMsg);
                                }
                                handler.sendMessage(handler.obtainMessage(MSG_FAILED, flag, batch, photoModel));
                            }
                        }else{
                            ErrorItem errorItem = mFileResult.errorItem;
                            if (errorItem != null) {
                                String errorMsg = GlobalErrorMessage.getErrorMsg(BrivoNexConfig.mContext, errorItem.getErrorCode(), errorItem.getErrorMessage(), errorItem.isOpen());
                                ToastUtils.show(errorMsg);
                            }
                            handler.sendMessage(handler.obtainMessage(MSG_FAILED, flag, batch, photoModel));
                        }
                    }
                    //请求取消
                    else if (ResponseEvent.CANCEL == responseEvent) {
                        handler.sendMessage(handler.obtainMessage(MSG_CANCELLED, flag, batch, photoModel));
                    }else if (ResponseEvent.ERROR == responseEvent) {
                        if(!mFileResult.isOkApi){
                            ErrorItem errorItem = mFileResult.errorItem;
                            if (errorItem != null) {
                                String errorMsg = GlobalErrorMessage.getErrorMsg(BrivoNexConfig.mContext, errorItem.getErrorCode(), errorItem.getErrorMessage(), errorItem.isOpen());
                                ToastUtils.show(errorMsg);
                            }
                        }
                        handler.sendMessage(handler.obtainMessage(MSG_FAILED, flag, batch, photoModel));
                    }
                }
            };
            UploadApi uploadapi = new UploadApi(this, callback);
            // A missing local file fails at once, without a network call.
            if (FileUtils.isFileExist(photoModel.getSd_path())) {
                File mFile = new File(photoModel.getSd_path());
                uploadapi.mFile = mFile;
                /*******************检测是否是会诊图片补传*************************/
                if(StringUtils.isNotEmpty(photoModel.isConsult()))
                    uploadapi.isConsult = photoModel.isConsult();
                /*******************检测是否是会诊图片补传*************************/
                uploadapi.exec();
            } else {
                ToastUtils.show("上传图片不存在");
                handler.sendMessage(handler.obtainMessage(MSG_FAILED, flag, batch, photoModel));
            }
        }

    }

    public class UploadRunnable implements Runnable {

        public int flag;
        public PhotoModel PhotoModel;
        /**
         * The field initializer reads batchId when the runnable is built, tying it to the batch of
         * the uploadImage call that created it.
         */
        private final int batch = batchId;

        public UploadRunnable(int flag, PhotoModel PhotoModel) {
            this.flag = flag;
            this.PhotoModel = PhotoModel;
            // Writing the position into the model lets PhotoModelSequence restore submission order
            // later.
            this.PhotoModel.setUpload_flag(flag);
        }

        @Override
        public void run() {
            XLog.tag(TAG).e("UploadRunnable run:" + cancelTask);
            // When cancelled, the runnable posts no message, so this image never lowers
            // NUMBER_FILE for its batch.
            if (!cancelTask) {
                XLog.tag(TAG).e("单个图片 位置：flag=" + flag + "   确认图片sd_path=" + PhotoModel.getSd_path());
                AsyncUploadSingle(this.flag, PhotoModel, batch);
            }
        }

        /**
         * "暂时不需要写"
         *
         * @param isCancel 取消任务
         */
        @Deprecated
        public void setCancleTaskUnit(boolean isCancel) {
            setCancelTask(isCancel);
            XLog.tag(TAG).e("取消任务");
        }
    }

    /**
     * 清除图片集合
     */
    public void cleanPhotoModelList() {
        // Leaves ALL_PhotoModel alone; uploadImage replaces it separately.
        NUMBER_FILE = 0;
        ASYNC_ONSUCCESS_PhotoModel.clear();
        ASYNC_ALL_PhotoModel.clear();
        ASYNC_ONFAILED_PhotoModel.clear();
    }

    /**
     * 集合排序
     *
     * @param PhotoModelList 排序集合
     */
    public final void PhotoModelSequence(List<PhotoModel> PhotoModelList) {

        // In-place exchange sort by upload_flag, ascending, O(n²); e.g. flags [2,0,1]: i=0 swaps 2
        // and 0 to give [0,2,1], i=1 swaps 2 and 1 to give [0,1,2]. Lists of size 0 or 1 are
        // unchanged.
        for (int i = 0, len = PhotoModelList.size(); i < len - 1; i++) {
            for (int j = i + 1; j < len; j++) {
                if (PhotoModelList.get(i).getUpload_flag() > PhotoModelList.get(j).getUpload_flag()) {
                    PhotoModel PhotoModel = PhotoModelList.get(i);
                    PhotoModelList.set(i, PhotoModelList.get(j));
                    PhotoModelList.set(j, PhotoModel);
                }
            }
        }
    }

    public ImageUploadingListener getImageUploadingListener() {
        return imageUploadingListener;
    }

    public int getPoolcount() {
        return poolcount_real;
    }

    public boolean isCancelTask() {
        return cancelTask;
    }

    /**
     * 重置 listener
     */
    public final void resetListener() {
        // While the listener is null, handleMessage drops results without counting them.
        if (imageUploadingListener != null)
            imageUploadingListener = null;
    }

    public void setCancelTask(boolean cancelTask) {
        this.cancelTask = cancelTask;
    }


    public void setImageUploadingListener(ImageUploadingListener imageUploadingListener) {
        this.imageUploadingListener = imageUploadingListener;
    }


    /**
     * Read only when init creates a new pool.
     */
    public void setPoolcount(int poolcount) {
        this.poolcount_real = poolcount;
    }

}
