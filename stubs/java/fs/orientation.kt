// Stand-in for the camera library's renamed camera orientation: the app's own orientation type.
package fs

typealias CameraOrientation = camera.CameraOrientation
