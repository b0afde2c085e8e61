/*
 * Abstract subclass of BaseViewModel that adds no members of its own.
 */
package fenlera.common.module.base;

import fenlera.common.module.mvvm.BaseViewModel;

public abstract class BaseAppViewModel extends BaseViewModel {


}
