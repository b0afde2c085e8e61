/*
 * Opens KStationDetailActivity for the tapped favorite, starting it from the adapter's context.
 * The favorite's stationId, turned into a string, is passed under the "stationId" extra.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity

internal class FavoritesItemClickListener(val adapter: FavoritesAdapter, val position:Int) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(adapter.context, KStationDetailActivity::class.java)
        intent.putExtra("stationId", adapter.favorites[position].stationId.toString())
        adapter.context.startActivity(intent)
    }

}
