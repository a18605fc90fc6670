// Stands in for Play services' lookup of the package that holds the app's resources (renamed, in ml).
package ml

import android.content.Context

object PackageNameResolver {
    @JvmStatic
    fun resolve(context: Context): String = context.packageName
}
