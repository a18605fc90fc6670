// Stands in for Maps' IOnMarkerClickListener under its renamed name.
package il

interface i_2 : android.os.IInterface
