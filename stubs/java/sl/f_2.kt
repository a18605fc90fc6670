// Stands in for two renamed Play services task sources (f_2, j_2) that are only held, not called.
package sl

class f_2

class j_2
