/*
 * Registers the app's own layout mapper, so DataBindingUtil finds the app's bindings through this
 * merged mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, as the data-binding compiler would join it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.beldemex.hiit_trainer.DataBinderMapperImpl());
    }
}
