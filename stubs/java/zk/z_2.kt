// Stands in for Play services' GMS client base under renamed names: z_2 the client (f = connect,
// D = the bound service), h_2 the service's binder interface.
package zk

import android.os.IInterface

interface h_2 : IInterface

abstract class z_2 {
    abstract fun f()
    abstract fun D(): Any?
}
