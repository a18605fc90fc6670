// Stands in for the DataBindingComponent interface that the data binding compiler generates for an
// app; this app binds no adapters through it, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
