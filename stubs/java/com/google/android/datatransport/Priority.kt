// Stands in for datatransport's Priority (transport-runtime is not served).
package com.google.android.datatransport

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
