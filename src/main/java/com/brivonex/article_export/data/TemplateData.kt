/*
 * Carries fourteen nullable text fields, the two prices among them, as one mutable, Serializable
 * record, each defaulting to an empty string rather than null.
 */
package com.brivonex.article_export.data

import java.io.Serializable

/**
 * As a plain class it gets no generated equals, hashCode, toString or copy, so two instances with
 * identical values still compare unequal.
 */
class TemplateData(var gender: String? = "",
                   var age: String? = "",
                   var mainSuit: String? = "",
                   var cardinalSymptom: String? = "",
                   var price1: String? = "",
                   var price2: String? = "",
                   var inspectionResult: String? = "",
                   var schematicDesign: String? = "",
                   var schematicAdvantages: String? = "",
                   var therapeuticCycle: String? = "",
                   var therapeuticProcess: String? = "",
                   var effectBefore: String? = "",
                   var effectAfter: String? = "",
                   var analysis: String? = "") : Serializable
