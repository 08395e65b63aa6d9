/*
 * Holds shared community string constants, such as the channel name and id keys, behind a
 * singleton INSTANCE.
 */
package com.brivonex.community_export;

import org.jetbrains.annotations.NotNull;

/**
 * 社区公共的常量
 */
public final class CommunityConst {

    @NotNull
    public static final CommunityConst INSTANCE = new CommunityConst();

    @NotNull
    public static final String SUBJECT_NAME = "subject_name";//频道名

    @NotNull
    public static final String TAG_ID = "tag_id";//频道ID

}
