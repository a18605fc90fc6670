// Stand-in for the camera library's renamed camera configuration: the app's own configuration type.
package zr

typealias a_2 = camera.CameraConfiguration
