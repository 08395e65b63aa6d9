/*
 * Maps a numeric level to the drawable and label of its medal badge. Levels 1 to 15 come in five
 * groups of three (Lv1 to Lv3). getLevelInfo fills a MedalModel with both the label and the
 * drawable id. getLevelDrabable returns only the id, from a matching second switch. The two
 * switches must stay in step, or a badge image and its label would disagree.
 */
package com.brivonex.doctor.utils;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.MedalModel;

/**
 * 等级图标与名称工具
 */
public class PicUtil {

    /**
     * A new MedalModel is built on every call; the level only picks which label and drawable id
     * are written into it.
     */
    public static MedalModel getLevelInfo(int level) {
        MedalModel medalModel = new MedalModel();
        // level_00 is the fallback id for level 0 and for any value outside 1 to 15, including
        // negatives.
        int id = R.drawable.level_00;
        switch (level) {
            case 0:
                // Level 0 gets an explicitly empty label while keeping the level_00 drawable.
                medalModel.setLevel_name("");
                break;
            case 1:
                medalModel.setLevel_name("铁牌Lv1");
                id = R.drawable.level_01;
                break;
            case 2:
                medalModel.setLevel_name("铁牌Lv2");
                id = R.drawable.level_02;
                break;
            case 3:
                medalModel.setLevel_name("铁牌Lv3");
                id = R.drawable.level_03;
                break;
            case 4:
                medalModel.setLevel_name("铜牌Lv1");
                id = R.drawable.level_04;
                break;
            case 5:
                medalModel.setLevel_name("铜牌Lv2");
                id = R.drawable.level_05;
                break;
            case 6:
                medalModel.setLevel_name("铜牌Lv3");
                id = R.drawable.level_06;
                break;
            case 7:
                medalModel.setLevel_name("银牌Lv1");
                id = R.drawable.level_07;
                break;
            case 8:
                medalModel.setLevel_name("银牌Lv2");
                id = R.drawable.level_08;
                break;
            case 9:
                medalModel.setLevel_name("银牌Lv3");
                id = R.drawable.level_09;
                break;
            case 10:
                medalModel.setLevel_name("金牌Lv1");
                id = R.drawable.level_10;
                break;
            case 11:
                medalModel.setLevel_name("金牌Lv2");
                id = R.drawable.level_11;
                break;
            case 12:
                medalModel.setLevel_name("金牌Lv3");
                id = R.drawable.level_12;
                break;
            case 13:
                medalModel.setLevel_name("白金Lv1");
                id = R.drawable.level_13;
                break;
            case 14:
                medalModel.setLevel_name("白金Lv2");
                id = R.drawable.level_14;
                break;
            case 15:
                medalModel.setLevel_name("白金Lv3");
                id = R.drawable.level_15;
                break;
            // Out-of-range levels never call setLevel_name, so the label stays at whatever
            // MedalModel starts with.
            default:
                break;
        }
        // The drawable id is set after the switch, so every path, including default, gets one.
        medalModel.setDrawableId(id);
        return medalModel;
    }

    /**
     * Returns only the drawable id. Unlike getLevelInfo, level 0 has no case of its own and
     * reaches level_00 through the default.
     */
    public static int getLevelDrabable(int level) {
        int id = R.drawable.level_00;
        switch (level) {
            case 1:
                id = R.drawable.level_01;
                break;
            case 2:
                id = R.drawable.level_02;
                break;
            case 3:
                id = R.drawable.level_03;
                break;
            case 4:
                id = R.drawable.level_04;
                break;
            case 5:
                id = R.drawable.level_05;
                break;
            case 6:
                id = R.drawable.level_06;
                break;
            case 7:
                id = R.drawable.level_07;
                break;
            case 8:
                id = R.drawable.level_08;
                break;
            case 9:
                id = R.drawable.level_09;
                break;
            case 10:
                id = R.drawable.level_10;
                break;
            case 11:
                id = R.drawable.level_11;
                break;
            case 12:
                id = R.drawable.level_12;
                break;
            case 13:
                id = R.drawable.level_13;
                break;
            case 14:
                id = R.drawable.level_14;
                break;
            case 15:
                id = R.drawable.level_15;
                break;
            default:
                break;
        }
        return id;
    }
}
