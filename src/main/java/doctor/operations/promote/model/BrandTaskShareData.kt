/*
 * Mutable share-card data; every field defaults to null, so callers may set any subset.
 */
package doctor.operations.promote.model

class BrandTaskShareData(
    var content: String? = null,
    var coverUrl: String? = null,
    var loadProperties: MutableList<LoadProperty>? = null,
    var shareCardType: String? = null,
    var weiboContent: String? = null
)
