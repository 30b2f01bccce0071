package androidx.databinding;

/** What the data-binding compiler would generate: the app binds with no custom adapters. */
public interface DataBindingComponent {
}
