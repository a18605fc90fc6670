// Stands in for AndroidX Fragment's BackStackRecord (a FragmentTransaction) under its renamed name:
// e = add, f = replace, o = remove, l = commit, d = commitAllowingStateLoss.
package androidx.fragment.app

class b_2(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    fun e(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) = apply { transaction.add(containerViewId, fragment, tag) }
    fun f(containerViewId: Int, fragment: Fragment, tag: String?) = apply { transaction.replace(containerViewId, fragment, tag) }
    fun o(fragment: Fragment) = apply { transaction.remove(fragment) }
    fun l(): Int = transaction.commit()
    fun d(): Int = transaction.commitAllowingStateLoss()
}
