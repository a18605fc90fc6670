package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calnolix.calnolix.DataBinderMapperImpl());
    }
}
