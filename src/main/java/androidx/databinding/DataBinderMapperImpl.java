package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (normally written by the Android build): it reaches the app's
 * layouts through app.databinding.LayoutBinderMapper, which brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Package-private, so only code in androidx.databinding, such as DataBindingUtil, can
     * construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutBinderMapper());
    }
}
