/*
 * Resolves map module entry points through ARouter paths: the map service, returned only when the
 * routed object implements IMapService and null otherwise, and navigation to the drag map screen.
 */
package fenlera.map.export.router

import fenlera.map.export.router.service.IMapService

import com.alibaba.android.arouter.launcher.ARouter

class MapServiceUtil {
    companion object {
        fun initService(): IMapService? {
            val mapService= ARouter.getInstance().build("/map/service").navigation()
            if(mapService is IMapService){
                return mapService
            }
            return null
        }

        fun navigateMapDragPage() {
            ARouter.getInstance().build("/map/ui/drag").navigation()
        }
    }
}
