package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: it merges the app's own mapper, which in turn adds
 * the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new mrt.battery.health.DataBinderMapperImpl());
  }
}
