/*
 * Adds no members; it only binds BaseBean's type parameter to OneKeyStationsBean.
 */
package net.zalrodor.zenvivel.model.onkey;

import net.zalrodor.zenvivel.model.BaseBean;

public class OneKeyStationsDataBean extends BaseBean<OneKeyStationsBean>{

}
