/*
 * Retrofit callback that turns the server's page switch into two stored integer flags, newMine and
 * newHome, kept through SpUtils. A flag becomes 1 only on an HTTP 200 reply whose data has a
 * newPage with open equal to 1 and a non-null filterPage list that does not name that page.
 * Network failures, non-200 codes, a missing body, data or newPage, and open values other than 1
 * all store 0 for both.
 */
package net.zalrodor.zenvivel.activity;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.model.FlutterSwitchBean;
import net.zalrodor.zenvivel.utils.SpUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FlutterSwitchCallback implements Callback<FlutterSwitchBean> {
    final LoadActivity activity;

    FlutterSwitchCallback(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<FlutterSwitchBean> call, Throwable throwable) {
        SpUtils.put(activity, "newMine", 0);
        SpUtils.put(activity, "newHome", 0);
        Logger.d("测试 onFailure  " + throwable.getMessage());
    }

    @Override
    public void onResponse(Call<FlutterSwitchBean> call, Response<FlutterSwitchBean> response) {
        if (response.code() == 200) {
            if (response.body() != null && response.body().getData() != null) {
                FlutterSwitchBean.Switch data = response.body().getData();
                if (data.getNewPage() != null) {
                    if (data.getNewPage().getOpen() == 1) {
                        Logger.d("测试  检测开启过滤");
                        // When open is 1 but filterPage is null, neither flag is written, so
                        // whatever was stored before stays.
                        if (data.getNewPage().getFilterPage() != null) {
                            // The map is used as a set of page names, so duplicates in filterPage
                            // collapse; for example, filterPage ["newHome"] gives newMine 1 and
                            // newHome 0.
                            Map<String, String> filterPageMap = new HashMap<>();
                            for (String str : data.getNewPage().getFilterPage()) {
                                filterPageMap.put(str, str);
                            }
                            if (filterPageMap.containsKey("newMine")) {
                                SpUtils.put(activity, "newMine", 0);
                            } else {
                                SpUtils.put(activity, "newMine", 1);
                            }
                            if (filterPageMap.containsKey("newHome")) {
                                SpUtils.put(activity, "newHome", 0);
                            } else {
                                SpUtils.put(activity, "newHome", 1);
                            }
                            Logger.d("测试  检测情况 " + filterPageMap.containsKey("newMine"));
                        }
                    } else {
                        SpUtils.put(activity, "newMine", 0);
                        SpUtils.put(activity, "newHome", 0);
                    }
                } else {
                    SpUtils.put(activity, "newMine", 0);
                    SpUtils.put(activity, "newHome", 0);
                }
            } else {
                SpUtils.put(activity, "newMine", 0);
                SpUtils.put(activity, "newHome", 0);
            }
        } else if (response.code() == 500) {
            // Status 500 and every other non-200 code both clear the flags in the same way.
            SpUtils.put(activity, "newMine", 0);
            SpUtils.put(activity, "newHome", 0);
        } else {
            SpUtils.put(activity, "newMine", 0);
            SpUtils.put(activity, "newHome", 0);
        }
    }
}
