package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: this app's mapper, with the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  DataBinderMapperImpl() {
    addMapper(new com.evdatra.liangyuan.DataBinderMapperImpl());
  }
}
