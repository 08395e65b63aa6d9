/*
 * Declares an empty class with no properties, so its instances compare by identity.
 */
package doctor.operations.promote.model

class TemplateData
