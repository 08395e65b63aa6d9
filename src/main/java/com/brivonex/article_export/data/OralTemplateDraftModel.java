/*
 * Serializable holder for a template draft of fourteen string fields, such as age, gender,
 * symptoms, analysis, design, two prices, cycle and process. Each field has a plain getter and
 * setter and stays null until it is set.
 */
package com.brivonex.article_export.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding or
 * removing a member changes that value, and drafts serialized earlier then fail to deserialize.
 */
public class OralTemplateDraftModel implements Serializable {
    private String age;
    private String analysis;
    private String cardinalSymptom;
    private String effectAfter;
    private String effectBefore;
    private String gender;
    private String inspectionResult;
    private String mainSuit;
    /**
     * Prices are strings, not numbers. Parse them before comparing or adding, and expect null when
     * they are unset.
     */
    private String price1;
    private String price2;
    private String schematicAdvantages;
    private String schematicDesign;
    private String therapeuticCycle;
    private String therapeuticProcess;


    public String getAge() {
        return age;
    }

    public String getAnalysis() {
        return analysis;
    }

    /**
     * The accessor pair uses the name CardinalSympto while the field is cardinalSymptom, so tools
     * that derive bean property names from getters and setters see a property called
     * cardinalSympto.
     */
    public String getCardinalSympto() {
        return cardinalSymptom;
    }

    public String getEffectAfter() {
        return effectAfter;
    }

    public String getEffectBefore() {
        return effectBefore;
    }

    public String getGender() {
        return gender;
    }

    public String getInspectionResult() {
        return inspectionResult;
    }

    public String getMainSuit() {
        return mainSuit;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getSchematicAdvantages() {
        return schematicAdvantages;
    }

    public String getSchematicDesign() {
        return schematicDesign;
    }

    public String getTherapeuticCycle() {
        return therapeuticCycle;
    }

    public String getTherapeuticProcess() {
        return therapeuticProcess;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    /**
     * Writes cardinalSymptom even though the parameter name lacks the final letter.
     */
    public void setCardinalSympto(String cardinalSympto) {
        this.cardinalSymptom = cardinalSympto;
    }

    public void setEffectAfter(String effectAfter) {
        this.effectAfter = effectAfter;
    }

    public void setEffectBefore(String effectBefore) {
        this.effectBefore = effectBefore;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInspectionResult(String inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public void setMainSuit(String mainSuit) {
        this.mainSuit = mainSuit;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setSchematicAdvantages(String schematicAdvantages) {
        this.schematicAdvantages = schematicAdvantages;
    }

    public void setSchematicDesign(String schematicDesign) {
        this.schematicDesign = schematicDesign;
    }

    public void setTherapeuticCycle(String therapeuticCycle) {
        this.therapeuticCycle = therapeuticCycle;
    }

    public void setTherapeuticProcess(String therapeuticProcess) {
        this.therapeuticProcess = therapeuticProcess;
    }

}
