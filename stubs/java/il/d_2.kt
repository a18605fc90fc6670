// Stands in for two renamed Maps internal delegates (d_2, f_2) that are only held, not called.
package il

class d_2

class f_2
