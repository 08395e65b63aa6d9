/*
 * Keeps local upload records for videos in the VideoDB table, through the DAO session that
 * GreenDaoFactory provides. Lookup, the videoId overload of update, and delete by id all query on
 * the videoId column and act on the first row returned. The other methods act on an entity passed
 * in, or on the whole table. Each write goes straight to the DAO and nothing is cached here.
 */
package doctor.operations.video.api.db;

import android.content.Context;

import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;
import com.brivonex.doctor.commonlibrary.db.greendao.VideoDBDao;
import com.brivonex.doctor.commonlibrary.db.helper.GreenDaoFactory;
import com.brivonex.doctor.sdk.utils.EmptyUtils;
import com.brivonex.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VideoFactory extends GreenDaoFactory {

    public VideoFactory(Context context) {
        super(context);
    }

    /**
     * 插入一条对象
     * @param videoDB
     */
    public void insertOneVideo(VideoDB  videoDB) {
        // Builds a new entity and copies only videoId, videoPath, allUploadNum and nowUploadNum
        // from the argument; no other field of the argument is carried over, including its id.
        VideoDB videoDbBean = new VideoDB();
        videoDbBean.setVideoId(videoDB.getVideoId());
        videoDbBean.setVideoPath(videoDB.getVideoPath());
        videoDbBean.setAllUploadNum(videoDB.getAllUploadNum());
        videoDbBean.setNowUploadNum(videoDB.getNowUploadNum());
        // The stored lastTime is the moment of insertion in epoch milliseconds, not a value
        // supplied by the caller.
        videoDbBean.setLastTime(System.currentTimeMillis());
        getDaoSession().getVideoDBDao().insert(videoDbBean);
    }

    /**
     * 按 Id 排序查询所有上传记录
     */
    public List<VideoDB> findAllVideoUpload() {
        List<VideoDB> files = new ArrayList<>();
        QueryBuilder<VideoDB> qbVideoDB = getDaoSession().getVideoDBDao().queryBuilder();
        files = qbVideoDB.orderAsc(VideoDBDao.Properties.Id).list();

        return files;
    }

    /**
     * 根据videoId 查询一个
     * @param videoId
     * @return
     */
    public VideoDB findOneVideo(String videoId) {
        QueryBuilder<VideoDB> qbVideoDB = getDaoSession().getVideoDBDao().queryBuilder();
        qbVideoDB.where(VideoDBDao.Properties.VideoId.eq(videoId));
        List<VideoDB> videoDBS = qbVideoDB.list();
        // If several rows share one videoId, the first one the query returns is used; if none
        // match, the result is null.
        if(EmptyUtils.isNotEmpty(videoDBS)){
            return videoDBS.get(0);
        }
        return null;
    }

    /**
     * 更新一个对象
     * @param videoId
     */
    public void updateOneVideo(String videoId,int uploadNum) {
        VideoDBDao videoDbDao = getDaoSession().getVideoDBDao();
        VideoDB videoDB = findOneVideo(videoId);
        // An unknown videoId leaves the table unchanged.
        if(videoDB!=null){
            videoDB.setNowUploadNum(uploadNum);
            videoDbDao.update(videoDB);
        }
    }

    /**
     * 更新一个对象
     */
    public void updateOneVideo(VideoDB videoDB,int uploadNum) {
        VideoDBDao videoDbDao = getDaoSession().getVideoDBDao();
        if(videoDB!=null){
            videoDB.setNowUploadNum(uploadNum);
            videoDbDao.update(videoDB);
        }
    }

    /**
     * 删除一个对象
     * @param videoId
     */
    public void deleteOneVideo(String videoId){
        VideoDBDao videoDbDao = getDaoSession().getVideoDBDao();
        QueryBuilder<VideoDB> qbVideoDB = videoDbDao.queryBuilder();
        qbVideoDB.where(VideoDBDao.Properties.VideoId.eq(videoId));
        List<VideoDB> videoDBS= qbVideoDB.list();
        // Only the first matching row is removed, so any other rows with the same videoId remain.
        if(EmptyUtils.isNotEmpty(videoDBS)){
            videoDbDao.delete(videoDBS.get(0));
        }
        LogUtils.d("====删除成功====");

    }

    public void deleteByDB(VideoDB videoDB){
        getDaoSession().getVideoDBDao().delete(videoDB);
    }

    /**
     * 删除所有对象
     */
    public void deleteAll(){
        getDaoSession().getVideoDBDao().deleteAll();
    }


}
