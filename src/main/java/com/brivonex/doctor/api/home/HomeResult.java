/*
 * Groups one result into three lists of ServiceIconModel, a guide flag and a nested
 * StatisticsDataEntity of counts. Every member is a plain field with a getter and a setter, and
 * nothing is initialised. Each list and the statistics object therefore stay null until they are
 * set, and a reader must check them before use.
 */
package com.brivonex.doctor.api.home;

import com.brivonex.doctor.api.model.ServiceIconModel;

import java.util.ArrayList;

public class HomeResult {
    private ArrayList<ServiceIconModel> brandFlowData;
    /**
     * The boolean's accessors are isShowHomeGuide() and setShowHomeGuide(), so the setter drops
     * the is prefix; the flag is false until set.
     */
    private boolean isShowHomeGuide;
    private ArrayList<ServiceIconModel> healthServiceData;
    private ArrayList<ServiceIconModel> patientServiceData;
    private StatisticsDataEntity statisticsData;

    public ArrayList<ServiceIconModel> getBrandFlowData() {
        return brandFlowData;
    }

    public ArrayList<ServiceIconModel> getHealthServiceData() {
        return healthServiceData;
    }

    public ArrayList<ServiceIconModel> getPatientServiceData() {
        return patientServiceData;
    }

    public StatisticsDataEntity getStatisticsData() {
        return statisticsData;
    }

    public boolean isShowHomeGuide() {
        return isShowHomeGuide;
    }

    public void setBrandFlowData(ArrayList<ServiceIconModel> brandFlowData) {
        this.brandFlowData = brandFlowData;
    }

    public void setHealthServiceData(ArrayList<ServiceIconModel> healthServiceData) {
        this.healthServiceData = healthServiceData;
    }

    public void setPatientServiceData(ArrayList<ServiceIconModel> patientServiceData) {
        this.patientServiceData = patientServiceData;
    }

    public void setShowHomeGuide(boolean showHomeGuide) {
        isShowHomeGuide = showHomeGuide;
    }

    public void setStatisticsData(StatisticsDataEntity statisticsData) {
        this.statisticsData = statisticsData;
    }

    /**
     * Holds plain counters with getters and setters. The ints read 0 when unset, while
     * patientPvYesterday and processingSaas are strings that stay null until set and must be
     * parsed by the caller if a number is needed.
     */
    public static class StatisticsDataEntity {
        private int messageNum;
        private int patientNumber;
        private String patientPvYesterday;
        private int processingIask;
        private int processingPromotion;
        private String processingSaas;

        public int getMessageNum() {
            return messageNum;
        }

        public int getPatientNumber() {
            return patientNumber;
        }

        public String getPatientPvYesterday() {
            return patientPvYesterday;
        }

        public int getProcessingIask() {
            return processingIask;
        }

        public int getProcessingPromotion() {
            return processingPromotion;
        }

        public String getProcessingSaas() {
            return processingSaas;
        }

        public void setMessageNum(int messageNum) {
            this.messageNum = messageNum;
        }

        public void setPatientNumber(int patientNumber) {
            this.patientNumber = patientNumber;
        }

        public void setPatientPvYesterday(String patientPvYesterday) {
            this.patientPvYesterday = patientPvYesterday;
        }

        public void setProcessingIask(int processingIask) {
            this.processingIask = processingIask;
        }

        public void setProcessingPromotion(int processingPromotion) {
            this.processingPromotion = processingPromotion;
        }

        public void setProcessingSaas(String processingSaas) {
            this.processingSaas = processingSaas;
        }
    }
}
