package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads: it merges the app module's mapper, which brings in the
 * base adapters library's mapper as its dependency. The app mapper is named rather than built
 * here (MergedDataBinderMapper loads it on the first lookup), so this class and DataBindingUtil
 * stay usable while that mapper is still left out of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper("com.galmetia.goshare.DataBinderMapperImpl");
  }
}
