/*
 * Makes preview.PreviewSize the same type as sizes.PreviewSize.
 */
package preview

typealias PreviewSize = sizes.PreviewSize
