// Stands in for Firebase's LibraryVersionComponent under its renamed name (unserved); a_2 = its VersionExtractor (a = extract).
package xj

class h_2 {
    interface a_2 {
        fun a(context: Any): String
    }
}
