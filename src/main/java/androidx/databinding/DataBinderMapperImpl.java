package androidx.databinding;

/**
 * The entry point DataBindingUtil loads: the app's mapper, merged with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvolor.android.menu.DataBinderMapperImpl());
    }
}
