/*
 * Carries one medal level record: a drawable id, a numeric level with its name, and a love value
 * with a love_min and love_max bound.
 */
package com.brivonex.doctor.api.model;

public class MedalModel{
    private int drawableId;
    /*等级*/
    private int level;
    /*等级名称*/
    private String level_name;
    /*爱心值*/
    private int love;
    /*爱心最大值*/
    private int love_max;
    /*爱心最小值*/
    private int love_min;

    public int getDrawableId() {
        return drawableId;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public int getLove() {
        return love;
    }

    public int getLove_max() {
        return love_max;
    }

    public int getLove_min() {
        return love_min;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    /**
     * Stores any int as given. Nothing here keeps love between love_min and love_max, so callers
     * must not assume that order holds.
     */
    public void setLove(int love) {
        this.love = love;
    }

    public void setLove_max(int love_max) {
        this.love_max = love_max;
    }

    public void setLove_min(int love_min) {
        this.love_min = love_min;
    }

}
