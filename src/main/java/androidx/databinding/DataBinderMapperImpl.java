package androidx.databinding;

/**
 * The app's binding mapper (DataBindingUtil's): merges the mapper of every fenlera module. Each
 * module mapper is loaded by name the first time a layout is not found, and brings its own
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("fenlera.uikit.module");
    addMapper("fenlera.common.module");
    addMapper("fenlera.aop.module");
    addMapper("fenlera.home.module");
    addMapper("fenlera.index.module");
    addMapper("fenlera.advertise.module");
    addMapper("fenlera.login.module");
    addMapper("fenlera.web.module");
    addMapper("fenlera.push.module");
    addMapper("fenlera.map.module");
    addMapper("fenlera.pay.module");
    addMapper("fenlera.order.module");
    addMapper("fenlera.me.module");
    addMapper("fenlera.station.module");
    addMapper("fenlera.coupon.module");
  }
}
