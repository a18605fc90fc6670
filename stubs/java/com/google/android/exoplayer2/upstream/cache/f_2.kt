// Stands in for ExoPlayer's Cache under its renamed name.
package com.google.android.exoplayer2.upstream.cache

typealias f_2 = Cache
