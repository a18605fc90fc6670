// Stands in for ConstraintLayout's ViewTransition under its renamed name: p and q are the view-tag
// keys it marks views with (-1 when unused).
package androidx.constraintlayout.motion.widget

class c_2(@JvmField val p: Int = -1, @JvmField val q: Int = -1)
