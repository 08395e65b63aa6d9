/*
 * Template label categories; DEF is the fallback for unmatched label types.
 */
package doctor.electronic.prescription.data

enum class TemplateTypeEnum {
    DEF, CUSTOMIZE, RECOMMEND, COPY
}
