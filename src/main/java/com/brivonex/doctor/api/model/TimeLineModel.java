package com.brivonex.doctor.api.model;

import java.io.Serializable;

/**
 * One time slot of an accurate (分时) outpatient schedule: the slot ("08:00-08:30") and how many
 * patients have reserved it.
 */
public class TimeLineModel implements Serializable {
    private String time;
    private String reservationNum;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReservationNum() {
        return reservationNum;
    }

    public void setReservationNum(String reservationNum) {
        this.reservationNum = reservationNum;
    }
}
