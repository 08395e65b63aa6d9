/*
 * Carries the detail of one task as plain fields with getters and setters. Nothing is computed or
 * checked, so each getter returns what was last assigned, either directly or through its setter.
 */
package doctor.operations.promote.api.task.data;

import doctor.operations.promote.model.RepleaseTypeModel;
import doctor.operations.promote.model.SubmitRecordsModel;

import java.util.List;

public class ActivityDetailResult {

    /**
     * contentSelectType : 0
     * contentSelectSubTypeList : []
     * contributeRecordList : []
     * taskDes : string
     * docTaskStatus : string
     * taskName : string
     */

    public int contentSelectType = 0;
    public String taskDes;
    public String docTaskStatus;
    public String taskName;
    /**
     * Not among the keys listed in the sample above, yet stored and exposed the same way as the
     * other text fields.
     */
    public String taskDescribeDetailed;
    /**
     * Unlike the other fields this list is private, so it can only be read or replaced through
     * getContentSelectSubTypeList and setContentSelectSubTypeList.
     */
    private List<RepleaseTypeModel> contentSelectSubTypeList;
    /**
     * Reference fields, including both lists, stay null until assigned, so callers must handle
     * null as well as an empty list.
     */
    public List<SubmitRecordsModel> contributeRecordList;

    public List<RepleaseTypeModel> getContentSelectSubTypeList() {
        return contentSelectSubTypeList;
    }

    /**
     * Returns 0 when no value was ever set.
     */
    public int getContentSelectType() {
        return contentSelectType;
    }

    public List<SubmitRecordsModel> getContributeRecordList() {
        return contributeRecordList;
    }

    public String getDocTaskStatus() {
        return docTaskStatus;
    }

    public String getTaskDes() {
        return taskDes;
    }

    public String getTaskDescribeDetailed() {
        return taskDescribeDetailed;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setContentSelectSubTypeList(List<RepleaseTypeModel> contentSelectSubTypeList) {
        this.contentSelectSubTypeList = contentSelectSubTypeList;
    }

    public void setContentSelectType(int contentSelectType) {
        this.contentSelectType = contentSelectType;
    }

    public void setContributeRecordList(List<SubmitRecordsModel> contributeRecordList) {
        this.contributeRecordList = contributeRecordList;
    }

    public void setDocTaskStatus(String docTaskStatus) {
        this.docTaskStatus = docTaskStatus;
    }

    public void setTaskDes(String taskDes) {
        this.taskDes = taskDes;
    }

    public void setTaskDescribeDetailed(String taskDescribeDetailed) {
        this.taskDescribeDetailed = taskDescribeDetailed;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
