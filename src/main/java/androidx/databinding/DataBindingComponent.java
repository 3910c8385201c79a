package androidx.databinding;

/**
 * What the data-binding compiler generates to hand binding-adapter instances to the bindings. The
 * app's bindings use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
