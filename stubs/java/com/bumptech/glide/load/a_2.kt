// Stands in for Glide's DataSource under its renamed name.
package com.bumptech.glide.load

typealias a_2 = DataSource
