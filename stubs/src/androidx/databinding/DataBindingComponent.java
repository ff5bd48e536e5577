// Stand-in for the androidx.databinding runtime (not on Maven Central): the component that
// generated bindings take; this project binds no adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
