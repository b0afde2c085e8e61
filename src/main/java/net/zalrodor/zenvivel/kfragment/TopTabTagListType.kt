/*
 * Gson TypeToken that keeps the List of TopTabTags element type for deserialization.
 */
package net.zalrodor.zenvivel.kfragment

import com.google.gson.reflect.TypeToken

import net.zalrodor.zenvivel.model.NewStationListBean

class TopTabTagListType : TypeToken<List<NewStationListBean.DataBean.TopTabTags>>()
{
}
