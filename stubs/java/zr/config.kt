// Stand-in for the camera library's renamed camera configuration (the app's own configuration type)
// and its configuration update (b_2), which changes only the settings given.
package zr

typealias a_2 = camera.CameraConfiguration

/** Stand-in for the library's renamed configuration update: only the settings given change. */
class b_2(val flashMode: ((Iterable<hs.b_2>) -> hs.b_2)? = null)
