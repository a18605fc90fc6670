// Stands in for AndroidX Window's WindowLayoutInfo under its renamed name.
package androidx.window.layout

typealias v_2 = WindowLayoutInfo
