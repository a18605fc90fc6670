// Stands in for a renamed Kotlin/Play services marker interface (b0_2) and a held source (q_2).
package kk

interface b0_2

class q_2
