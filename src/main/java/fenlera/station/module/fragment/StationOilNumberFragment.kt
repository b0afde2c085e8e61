/*
 * Shows the fuel guns for one fuel type in a four-column grid and publishes the tapped gun on an
 * event bus. initialize reads the fuel id, its label and the gun list from the arguments, hands
 * the list to the adapter and sets up the grid. Each tap posts a model that combines the fuel id
 * and label with the tapped gun's name, id and code.
 */
package fenlera.station.module.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import fenlera.common.module.base.BaseAppBindFragment
import fenlera.station.module.R
import fenlera.station.module.adapter.StationOilAdapter
import fenlera.station.module.databinding.StationOilFragmentBinding
import fenlera.station.module.model.LiveOilGunModel
import fenlera.station.module.model.OilItem
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus

class StationOilNumberFragment : BaseAppBindFragment<StationOilFragmentBinding>() {
    private var oilId = 0
    private var oilIdStr: String? = null
    private var oilgunDTOS: ArrayList<OilItem>? = null

    private val stationOilAdapter: StationOilAdapter by lazy {
        StationOilAdapter()
    }

    override fun injectTarget(): View? {
        return null
    }

    override fun layoutRes(): Int {
        return R.layout.station_oil_fragment
    }

    override fun initialize(savedInstanceState: Bundle?) {
        if (arguments != null) {
            // The defaults 1 and "92#" apply only when arguments exist but lack the key; with no
            // arguments at all, oilId stays 0 and oilIdStr stays null.
            oilId = requireArguments().getInt("oilId", 1)
            oilIdStr = requireArguments().getString("oilIdStr", "92#")
            oilgunDTOS = requireArguments().getParcelableArrayList("oilgunDTOS")
        }
        stationOilAdapter.setItems(oilgunDTOS)
       binding.recyclerView.run {
           adapter = stationOilAdapter
           layoutManager = GridLayoutManager(requireContext(), 4)
           addItemDecoration(SpaceItemDecoration(0, 2, 2))
           setHasFixedSize(true)
       }
        stationOilAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<OilItem> {
            override fun onItemClick(holder: Any, t: OilItem, position: Int) {
                // The gun id is sent as a string, so a gun with id 5 is posted as "5".
                LiveEventBus.get<LiveOilGunModel>("station_live_model_oil").post(LiveOilGunModel(oilId, oilIdStr, t.oilgunName, t.id.toString(), t.oilgunCode))
            }
        })
    }

    override fun onDestroy() {
        // The adapter is a lazy property held by the fragment, so unhooking it here breaks the
        // link between the list view and that adapter before teardown.
        binding.recyclerView.adapter = null;
        super.onDestroy()
    }

}
