// Stands in for the Android data binding runtime (android.databinding, not served by Maven).
package android.databinding;

/**
 * Supplies binding adapter instances to the generated bindings. The app declares no instance
 * binding adapters, so this has no members.
 */
public interface DataBindingComponent {
}
