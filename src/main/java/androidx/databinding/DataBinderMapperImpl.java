package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads: it merges the app module's mapper, which brings in the
 * base adapters library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.galmetia.goshare.DataBinderMapperImpl());
  }
}
