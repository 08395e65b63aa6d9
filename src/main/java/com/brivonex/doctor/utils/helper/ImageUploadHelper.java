/*
 * Uploads a batch of PhotoModel images in parallel on a fixed thread pool, relays each image's
 * start, success, failure or cancel to one listener, and reports the whole batch once every image
 * has ended. uploadImage resets the counters, sizes the pool through init, stores the batch and
 * submits one UploadRunnable per image, indexed by position. Unless cancelTask is set, each
 * runnable goes through AsyncUploadSingle to UploadApi, which posts Handler messages instead of
 * calling the listener. handleMessage updates the shared lists and the pending count NUMBER_FILE.
 * When that count hits zero it sorts the lists, reports the batch, clears them and sets cancelTask
 * through stopExecutors(false).
 */
package com.brivonex.doctor.utils.helper;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.elvishew.xlog.XLog;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.upload.UploadApi;
import com.brivonex.doctor.api.upload.data.UploadFileResult;
import com.brivonex.doctor.commonlibrary.common.GlobalErrorMessage;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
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
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 上传图片：Executors创建线程池
 * 上传单张图片:PhotoModel
 * 批量上传PhotoModel
 * 取消任务
 */
public class ImageUploadHelper {

    public static final String TAG = "ImageUploadHelper";
    public static final int MSG_STARTED = 0;
    public static final int MSG_COMPLETE = 1;
    public static final int MSG_FAILED = 2;
    public static final int MSG_CANCELLED = 3;
    public static final int TASK_START = 5;
    public static final int TASK_FINISH = 6;
    /**
     * Upper bound on upload threads, for example 4 cores give 4 * 3 + 2 = 14.
     */
    public static final int POOLCOUNT_MAX = Runtime.getRuntime().availableProcessors() * 3 + 2;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    public static volatile ImageUploadHelper instance;

    /**
     * When true, AsyncUploadSingle fakes each upload with a started message, a 2 second sleep and
     * a complete message, making no network call.
     */
    public static boolean DEBUG = false;
    //控制线程并发执行任务数
    public ExecutorService executorService;
    public ImageUploadingListener imageUploadingListener;
    /**
     * Images not yet reported as ended. It is set to the batch size in uploadImage and drops on
     * each failed, complete or cancelled message, but not on started.
     */
    public int NUMBER_FILE = 0;
    /**
     * Successful images, sorted by upload flag before the batch-finished callback.
     */
    public List<PhotoModel> ASYNC_ONSUCCESS_PhotoModel = new ArrayList<>();
    /**
     * Both failed and cancelled images land here, in arrival order.
     */
    public List<PhotoModel> ASYNC_ONFAILED_PhotoModel = new ArrayList<>();
    /**
     * Images whose start was reported; sorted at batch end but never handed to the listener.
     */
    public List<PhotoModel> ASYNC_ALL_PhotoModel = new ArrayList<>();
    /**
     * The whole batch in submission order, passed as the first argument of onAsyncImageAllFinish.
     */
    public List<PhotoModel> ALL_PhotoModel = new ArrayList<>();
    //默认路数为cpu*3 + 2 为有效的路数 中等文件圖片上傳
    public int poolcount_real = POOLCOUNT_MAX;

    /**
     * A pool is created when none exists or when its size differs from poolcount_real; the old
     * pool is shut down and its tasks still finish. Clearing cancelTask here lets a new batch run after
     * stopExecutors(false) set it.
     */
    public final void init() {
        // Executors.newFixedThreadPool returns a ThreadPoolExecutor, so the size check applies.
        // For example, a pool of 3 from a 3-image batch is replaced by a pool of 5 for a 5-image
        // batch.
        if (executorService == null || (executorService instanceof ThreadPoolExecutor
                && ((ThreadPoolExecutor) executorService).getCorePoolSize() != poolcount_real)) {
            if (executorService != null) {
                executorService.shutdown();
            }
            executorService = Executors.newFixedThreadPool(poolcount_real);
        }
        cancelTask = false;
    }

    /**
     * Built with no Looper argument, so messages run on the thread that first called getInstance.
     * The lists and NUMBER_FILE are only touched there, never by worker threads.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every case acts only while a listener is set. After release nulls it, messages are
            // dropped and NUMBER_FILE does not change.
            switch (msg.what) {
                case MSG_STARTED:
                    if (imageUploadingListener != null) {
                        int flag = msg.arg1;
                        PhotoModel PhotoModel = (PhotoModel) msg.obj;
                        ASYNC_ALL_PhotoModel.add(PhotoModel);
                        imageUploadingListener.onUploadingStarted(flag, PhotoModel);
                    }
                    break;
                case MSG_FAILED:
                    if (imageUploadingListener != null) {
                        int flag = msg.arg1;
                        PhotoModel PhotoModel = (PhotoModel) msg.obj;
                        ASYNC_ONFAILED_PhotoModel.add(PhotoModel);
                        NUMBER_FILE--;
                        imageUploadingListener.onUploadingFailed(flag, PhotoModel);
                    }
                    break;
                case MSG_COMPLETE:
                    if (imageUploadingListener != null) {
                        int flag = msg.arg1;
                        PhotoModel PhotoModel = (PhotoModel) msg.obj;
                        ASYNC_ONSUCCESS_PhotoModel.add(PhotoModel);
                        NUMBER_FILE--;
                        imageUploadingListener.onUploadingComplete(flag, PhotoModel);
                    }
                    break;
                case MSG_CANCELLED:
                    if (imageUploadingListener != null) {
                        int flag = msg.arg1;
                        PhotoModel PhotoModel = (PhotoModel) msg.obj;
                        ASYNC_ONFAILED_PhotoModel.add(PhotoModel);
                        NUMBER_FILE--;
                        imageUploadingListener.onUploadingCancelled(flag, PhotoModel);
                    }
                    break;

            }

            // Checked after every message. For example, a batch of 3 reporting complete, failed,
            // complete counts 3, 2, 1, 0 and finishes on the third.
            if (NUMBER_FILE == 0 && imageUploadingListener != null) {
                // Uploads end out of order; sorting by upload flag restores batch order, so
                // completions for flags 2, 0, 1 are reported as 0, 1, 2.
                PhotoModelSequence(ASYNC_ALL_PhotoModel);
                PhotoModelSequence(ASYNC_ONSUCCESS_PhotoModel);
                imageUploadingListener.onAsyncImageAllFinish(ALL_PhotoModel, ASYNC_ONSUCCESS_PhotoModel, ASYNC_ONFAILED_PhotoModel);
                //异步回调告知所有图片上传完成后 才进行list清空
                ASYNC_ONSUCCESS_PhotoModel.clear();
                ASYNC_ALL_PhotoModel.clear();
                ASYNC_ONFAILED_PhotoModel.clear();
                //取消任务
                stopExecutors(false);
            }
        }
    };


    /**
     * Read by each UploadRunnable only before it starts work; uploads already running carry on.
     */
    public boolean cancelTask = false;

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

    public void uploadImage(List<PhotoModel> PhotoModelList,
                            ImageUploadingListener imageUploadingListener) {
        // Counters and lists are reset before the listener check, so even a rejected call clears
        // the previous batch state.
        cleanPhotoModelList();
        if (imageUploadingListener == null) {
            throw new IllegalArgumentException("You must to implement imageUploadingListener!");
        }
        // A null or empty batch returns before any callback, including the batch-finished one.
        if (BeanUtils.isEmpty(PhotoModelList)) {
            return;
        }
        setImageUploadingListener(imageUploadingListener);
        //最终路数
        if (PhotoModelList.size() < POOLCOUNT_MAX) {
            this.poolcount_real = PhotoModelList.size();
        } else {
            this.poolcount_real = POOLCOUNT_MAX;
        }
        init();

        // Set before any task is submitted, so each message decrements from the full batch size.
        NUMBER_FILE = PhotoModelList.size();
        ALL_PhotoModel.clear();
        ALL_PhotoModel.addAll(PhotoModelList);

        // Called on the caller's thread before any task is queued.
        imageUploadingListener.onAsyncImageAllStarted(PhotoModelList);


        for (int i = 0; i < PhotoModelList.size(); i++) {
            // The index i becomes the image's upload flag, which the sort and the listener
            // callbacks use.
            UploadRunnable run = new UploadRunnable(i, PhotoModelList.get(i));
            executorService.execute(run);
        }

    }

    public class UploadRunnable implements Runnable {

        public PhotoModel PhotoModel;
        public int flag;

        public UploadRunnable(int flag, PhotoModel PhotoModel) {
            this.flag = flag;
            this.PhotoModel = PhotoModel;
            PhotoModel.setUpload_flag(flag);
        }

        @Override
        public void run() {
            // A task skipped here sends no message, so its image stays in the NUMBER_FILE count.
            if (!cancelTask) {
                XLog.tag(TAG).e("单个图片 位置：flag=" + flag + "   确认图片sd_path=" + PhotoModel.getSd_path());
                AsyncUploadSingle(flag, PhotoModel);
            }

        }

        /**
         * Sets the helper-wide flag, which affects every queued task, not just this one.
         */
        @Deprecated
        public void setCancleTaskUnit(boolean isCancelTask) {
            setCancelTask(isCancelTask);
            XLog.tag(TAG).e("取消任务");
        }
    }


    /**
     * cancelTask is set to true whatever the argument; true additionally shuts the pool and drops
     * the listener.
     */
    public void stopExecutors(boolean isCancelTask) {
        setCancelTask(true);
        if (isCancelTask) {
            release();
        }
    }

    /**
     * 释放资源
     */
    public final void release() {
        if (executorService != null) {
            // shutdown lets queued tasks still run. They see cancelTask if it was set first, and
            // any messages they send are dropped once the listener is null.
            executorService.shutdown();
        }
        executorService = null;
        resetListener();
    }


    //模式 PhotoModel
    public final void AsyncUploadSingle(final int flag, final PhotoModel PhotoModel) {
        if (DEBUG) {
            Message started = handler.obtainMessage();
            started.arg1 = flag;
            started.obj = PhotoModel;
            started.what = MSG_STARTED;
            handler.sendMessage(started);

            XLog.tag(TAG).e(flag + "--开始上传中...");
            SystemClock.sleep(2000);
            XLog.tag(TAG).e(flag + "--上传完成...");

            Message complete = handler.obtainMessage();
            complete.arg1 = flag;
            complete.obj = PhotoModel;
            complete.what = MSG_COMPLETE;
            handler.sendMessage(complete);

        } else {
            UploadApi(flag, PhotoModel);
        }

    }

    public final void UploadApi(final int flag, final PhotoModel photoModel) {
        // Any model that already has a pic id is reported complete at once with no upload, whether
        // or not it has a local path.
        if (StringUtils.isEmpty(photoModel.getSd_path()) && StringUtils.isNotEmpty(photoModel.getPic_Id())) {
            //重新让图片上传成功
            handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, flag, flag, photoModel));
            return;
        }
        if (StringUtils.isNotEmpty(photoModel.getPic_Id())) {
            handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, flag, flag, photoModel));
            return;
        }

        // Maps network events to messages: START to started, CANCEL to cancelled, ERROR to failed,
        // and SUCCESS to complete only when the API says ok and a pic id came back.
        UploadApi api = new UploadApi(this, new IReturnCallback<UploadFileResult>() {

            @Override
            public void onReturn(Object tag, ResponseEvent event, UploadFileResult uploadFileResult) {
                if (ResponseEvent.START == event) {
                    handler.sendMessage(handler.obtainMessage(MSG_STARTED, flag, flag, photoModel));
                } else if (ResponseEvent.SUCCESS == event) {
                    // The returned pic id is stored before the ok check. If it is non-empty, a
                    // later upload of this model takes the early return above.
                    photoModel.setPic_Id(uploadFileResult.picId);
                    if (uploadFileResult.isOkApi) {
                        if (StringUtils.isNotEmpty(photoModel.getPic_Id())) {
                            XLog.tag(TAG).e("图片上传成功,图片ID" + photoModel.getPic_Id());
                            handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, flag, flag, photoModel));
                        } else {
                            if (uploadFileResult.errorItem != null) {
                                ToastUtils.show(
                                        GlobalErrorMessage.getErrorMsg(BrivoNexConfig.mContext,
                                                uploadFileResult.errorItem.getErrorCode(), uploadFileResult.errorItem
                                                        .getErrorMessage(),
                                                uploadFileResult.errorItem.isOpen()));
                            }
                            handler.sendMessage(handler.obtainMessage(MSG_FAILED, flag, flag, photoModel));
                        }

                    } else {
                        if (uploadFileResult.errorItem != null) {
                            ToastUtils.show(
                                    GlobalErrorMessage.getErrorMsg(BrivoNexConfig.mContext,
                                            uploadFileResult.errorItem.getErrorCode(), uploadFileResult.errorItem
                                                    .getErrorMessage(),
                                            uploadFileResult.errorItem.isOpen()));
                        }
                        handler.sendMessage(handler.obtainMessage(MSG_FAILED, flag, flag, photoModel));
                    }

                } else if (ResponseEvent.CANCEL == event) {
                    handler.sendMessage(handler.obtainMessage(MSG_CANCELLED, flag, flag, photoModel));
                } else if (ResponseEvent.ERROR == event) {
                    // A toast is shown only for a not-ok result that carries an error item; the
                    // failed message is sent either way.
                    if (!uploadFileResult.isOkApi && uploadFileResult.errorItem != null) {
                        ToastUtils.show(
                                GlobalErrorMessage.getErrorMsg(BrivoNexConfig.mContext,
                                        uploadFileResult.errorItem.getErrorCode(), uploadFileResult.errorItem
                                                .getErrorMessage(),
                                        uploadFileResult.errorItem.isOpen()));
                    }
                    handler.sendMessage(handler.obtainMessage(MSG_FAILED, flag, flag, photoModel));
                }
            }
        });

        // A missing file gets a toast and a failed message with no started message, so the image
        // ends up in the failed list but not in ASYNC_ALL_PhotoModel.
        if (FileUtils.isFileExist(photoModel.getSd_path())) {
            api.mFile = new File(photoModel.getSd_path());
            // The consult value is copied to the request only when non-empty.
            if (StringUtils.isNotEmpty(photoModel.isConsult())) {
                api.isConsult = photoModel.isConsult();
            }
            api.exec();
        } else {
            ToastUtils.show("上传图片不存在");
            handler.sendMessage(handler.obtainMessage(MSG_FAILED, flag, flag, photoModel));
        }

    }
    /**
     * 图片上传
     */

    public interface ImageUploadingListener {
        /**
         * 异步返回所有选中的图片
         *
         * @param PhotoModelList
         */
        void onAsyncImageAllStarted(List<PhotoModel> PhotoModelList);

        /**
         * 异步返回所有图片回调
         */
        void onAsyncImageAllFinish(List<PhotoModel> allPhotoModels, List<PhotoModel> successPhotoModels, List<PhotoModel> failedPhotoModels);

        /**
         * 返回单个(PhotoModel)图片或本地图片
         *
         * @param flag        进度位置
         * @param PhotoModel
         */
        void onUploadingStarted(int flag, PhotoModel PhotoModel);

        /**
         * 返回单个(PhotoModel)图片或本地图片
         *
         * @param flag        进度位置
         * @param PhotoModel
         */
        void onUploadingFailed(int flag, PhotoModel PhotoModel);

        /**
         * 返回单个(PhotoModel)图片或本地图片
         *
         * @param flag        进度位置
         * @param PhotoModel
         */
        void onUploadingComplete(int flag, PhotoModel PhotoModel);

        /**
         * 返回单个(PhotoModel)图片或本地图片
         *
         * @param flag        进度位置
         * @param PhotoModel
         */
        void onUploadingCancelled(int flag, PhotoModel PhotoModel);
    }

    //公共方法
    public void cleanPhotoModelList() {
        // ALL_PhotoModel is left as is here; uploadImage clears it separately before refilling.
        NUMBER_FILE = 0;
        ASYNC_ONSUCCESS_PhotoModel.clear();
        ASYNC_ALL_PhotoModel.clear();
        ASYNC_ONFAILED_PhotoModel.clear();
    }

    /**
     * Sorts in place by ascending upload flag with pairwise swaps, O(n²). For example, [2,0,1]
     * becomes [0,2,1] when i=0 and [0,1,2] when i=1.
     */
    public final void PhotoModelSequence(List<PhotoModel> PhotoModelList) {
        int n = PhotoModelList.size();
        for (int i = 0; i < n - 1; i++) {
            for (int j = i + 1; j < n; j++) {
                if (PhotoModelList.get(i).getUpload_flag() > PhotoModelList.get(j).getUpload_flag()) {
                    PhotoModel t = PhotoModelList.get(i);//交换a[i]和a[j]
                    PhotoModelList.set(i, PhotoModelList.get(j));
                    PhotoModelList.set(j, t);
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

    public final void resetListener() {
        if (imageUploadingListener != null) {
            // With no listener, handleMessage ignores every upload message.
            imageUploadingListener = null;
        }
    }

    public void setCancelTask(boolean cancelTask) {
        this.cancelTask = cancelTask;
    }

    public void setImageUploadingListener(ImageUploadingListener imageUploadingListener) {
        this.imageUploadingListener = imageUploadingListener;
    }

    public void setPoolcount(int poolcount) {
        // uploadImage overwrites this value before calling init, so it only takes effect when init
        // is called directly.
        this.poolcount_real = poolcount;
    }
}
