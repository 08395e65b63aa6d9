/*
 * String keys and int position codes shared with other modules when data is passed to and from the
 * studio screens; the two position codes, -1 and -2, are negative, so neither equals a zero-based
 * position.
 */
package com.brivonex.studio_export.constant;

import org.jetbrains.annotations.NotNull;

/**
 * Studio模块对外部模块暴露的常量定义
 * 1. 定义了与外部模块交互时的数据传递键名
 * 2. 定义了具有特殊含义的位置常量
 */
public final class StudioConst {
    /**
     * A single instance created at class load; every constant is static, so reading one does not
     * need it.
     */
    @NotNull
    public static final StudioConst INSTANCE = new StudioConst();

    /** 数据传递键名 **/

    /**
     * Studio数据的传递键名
     */
    @NotNull
    public static final String STUDIO_DATA = "STUDIO_DATA";

    /**
     * 编辑位置的传递键名
     */
    @NotNull
    public static final String EDIT_POSITION = "EDIT_POSITION";

    /**
     * 编辑删除的传递键名
     */
    @NotNull
    public static final String EDIT_DELETE = "EDIT_DELETE";

    /**
     * 模块ID的传递键名
     */
    @NotNull
    public static final String STUDIO_MODEL_ID = "STUDIO_MODEL_ID";

    /** 位置常量定义 **/

    /**
     * 添加新项目的位置标识
     * 用于表示添加操作而非编辑现有项目
     */
    public static final int ADD_POSITION = -1;

    /**
     * 不执行任何操作的位置标识
     */
    public static final int DO_NOTHING_POSITION = -2;

    /**
     * 任务活动列表页面的类名
     */
    @NotNull
    public static final String TASK_ACTIVITY_LIST = "doctor.operations.promote.ui.PromoteIndexActivity";
}
