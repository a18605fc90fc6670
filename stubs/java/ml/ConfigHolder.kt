// Stands in for a Play services / Firebase configuration holder (renamed, in ml); nothing reads it.
package ml

class ConfigHolder
