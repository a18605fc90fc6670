// Stands in for Glide's RequestBuilder under its renamed name.
package com.bumptech.glide

typealias g_2<T> = RequestBuilder<T>
