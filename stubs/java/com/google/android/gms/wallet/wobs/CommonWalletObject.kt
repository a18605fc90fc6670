// Stands in for Play services wallet's CommonWalletObject (the library is not served); only held.
package com.google.android.gms.wallet.wobs

class CommonWalletObject
