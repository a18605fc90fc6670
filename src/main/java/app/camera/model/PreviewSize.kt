/*
 * Gives the sizes package's PreviewSize a name in the camera model package.
 */
package app.camera.model

typealias PreviewSize = sizes.PreviewSize
