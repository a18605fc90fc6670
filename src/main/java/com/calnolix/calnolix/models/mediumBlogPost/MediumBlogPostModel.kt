/*
 * Holds one blog post's data as a mutable data class, where every field may be null and all but
 * markdownText default to null.
 */
package com.calnolix.calnolix.models.mediumBlogPost

import java.util.Date

/**
 * Callers must always pass markdownText, because it alone has no default. The createdAt field is
 * marked transient, so serializers that honour that flag skip it, but the generated equals,
 * hashCode and copy still include it.
 */
data class MediumBlogPostModel(
  public var readingTimeMin: Double? = null,
public var creatorId: String? = null,
public var id: String? = null,
public var headerImageAspectRatio: Double? = null,
public var headerImageUrl: String? = null,
public var author: String? = null,
public var authorImageUrl: String? = null,
public var previewImageId: String? = null,
  @Transient
  public var createdAt: Date? = null,
public var title: String? = null,
public var subtitle: String? = null,
public var url: String? = null,
public var tags: List<String>? = null,
public var markdownText: String?,
public var authorImageId: String? = null,
public var imageUrls: List<String>? = null,
)
