package androidx.databinding;

/** DataBindingUtil creates this mapper by name; it serves the app's bindings. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Every layout lookup is delegated to the app package's own mapper, the only one added.
        addMapper(new com.quabetra.ja.loan.tz.DataBinderMapperImpl());
    }
}
