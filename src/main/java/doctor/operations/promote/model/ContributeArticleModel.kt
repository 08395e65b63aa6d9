/*
 * Holds one article contribution as a single mutable record of optional fields, with the nested
 * disease and template data kept in their own types.
 */
package doctor.operations.promote.model

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and filled in field by field. Because it is a data class, equality, hashCode, copy and toString
 * cover all these properties. The three list fields accept elements of any type, including null.
 */
data class ContributeArticleModel(
        var activityId: String? = null, var articleId: String? = null, var brandTaskId: String? = null, var caseHistory: String? = null, var content: String? = null, var contentLevel: Int? = null, var cover: String? = null, var deptId: Int? = null, var diseaseData: DiseaseData? = null, var initialPublishCommunityId: String? = null, var isWriteCase: Int? = null, var publishTime: String? = null, var realPic: String? = null, var resourceId: String? = null, var resources: List<Any?>? = null, var shareCardType: String? = null, var shareInfo: List<Any?>? = null, var state: String? = null, var subDiseaseType: String? = null, var tagIds: List<Any?>? = null, var taskType: String? = null, var templateData: TemplateData? = null, var title: String? = null, var topicTaskId: String? = null, var type: String? = null, var weiboContent: String? = null, var deviceId: String? = null
)
