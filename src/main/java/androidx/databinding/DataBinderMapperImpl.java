package androidx.databinding;

/** What data binding's compiler would generate: DataBindingUtil's mapper, here the app's one. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create it; the app's mapper is the
     * only one added.
     */
    DataBinderMapperImpl() {
        addMapper(new jp.co.jaldavan.entry.AppDataBinderMapper());
    }
}
