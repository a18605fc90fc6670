/*
 * Holds camera settings as nullable selector functions: each property takes what the device
 * offers, as a collection of options or an IntRange, and returns the one value to use.
 */
package camera

import kotlin.ranges.IntRange

/**
 * Defaults for most selectors come from calls into ts; frameProcessor and sensorSensitivity
 * default to null, and a caller may set any property to null.
 */
data class CameraConfiguration(
        val flashMode: ((Iterable<hs.b_2>) -> hs.b_2)? = ts.h_2(hs.b_2.c_2.a),
        val focusMode: ((Iterable<hs.c_2>) -> hs.c_2)? = ts.g_2(
                arrayOf(
                        ts.h_2(hs.c_2.b_2.a),
                        ts.h_2(hs.c_2.a_2.a),
                        ts.h_2(hs.c_2.e_2.a),
                        ts.h_2(hs.c_2.f_2.a)
                )
        ),
        val jpegQuality: ((IntRange) -> Int)? = ts.h_2(90),
        val exposureCompensation: ((IntRange) -> Int)? = ts.h_2(0),
        val frameProcessor: ((ms.a_2) -> Unit)? = null,
        val previewFpsRange: ((Iterable<hs.d_2>) -> hs.d_2)? = ts.g_2(
                arrayOf(
                        ts.f_2(ts.d_2.a, ts.c_2.a),
                        ts.f_2(ts.d_2.a, ts.b_2.a)
                )
        ),
        val antiBandingMode: ((Iterable<hs.a_2>) -> hs.a_2)? = ts.g_2(
                arrayOf(
                        ts.h_2(hs.a_2.a_3.a),
                        ts.h_2(hs.a_2.b_2.a),
                        ts.h_2(hs.a_2.c_2.a),
                        ts.h_2(hs.a_2.d_2.a)
                )
        ),
        val sensorSensitivity: ((Iterable<Int>) -> Int)? = null,
        val pictureResolution: ((Iterable<hs.f_2>) -> hs.f_2)? = ts.e_2.a,
        val previewResolution: ((Iterable<hs.f_2>) -> hs.f_2)? = ts.e_2.a
)
