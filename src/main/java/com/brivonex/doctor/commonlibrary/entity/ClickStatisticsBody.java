/*
 * Plain request body for one click-stream statistics event. It carries document, page, element and
 * product codes, an extra text field and device details, with a getter and a setter for each field
 * and no other logic.
 */
package com.brivonex.doctor.commonlibrary.entity;

/**
 * 点击流统计body
 */
public class ClickStatisticsBody {
    /**
     * Every String field starts as null and stays null until its setter is called; nothing in the
     * class fills a value itself.
     */
    private String docId;
    /**
     * A primitive int, so an event whose type was never set reports 0 rather than null.
     */
    private int eventType;
    private String pageCode;
    private String elementCode;
    private String productDictId;
    private String ext;
    /**
     * The equipment and operating-system fields that follow describe the sending device, and the
     * caller must set each one separately.
     */
    private String equipmentId;

    private String equipmentBrand;//设备品牌
    private String operatingSystemVersion;//操作系统版本
    private String operationSystem;//操作系统
    private String imei;

    public String getDocId() {
        return docId;
    }

    public String getElementCode() {
        return elementCode;
    }

    public String getEquipmentBrand() {
        return equipmentBrand;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getExt() {
        return ext;
    }

    public String getImei() {
        return imei;
    }

    public String getOperatingSystemVersion() {
        return operatingSystemVersion;
    }

    public String getOperationSystem() {
        return operationSystem;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getProductDictId() {
        return productDictId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public void setEquipmentBrand(String equipmentBrand) {
        this.equipmentBrand = equipmentBrand;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOperatingSystemVersion(String operatingSystemVersion) {
        this.operatingSystemVersion = operatingSystemVersion;
    }

    public void setOperationSystem(String operationSystem) {
        this.operationSystem = operationSystem;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setProductDictId(String productDictId) {
        this.productDictId = productDictId;
    }
}
