package fenlera.map.export.router

import fenlera.map.export.router.service.IMapService

import u.a

class MapServiceUtil {
    companion object {
        fun initService(): IMapService? {
            // Any result that is not an IMapService, including null, makes this return null, so
            // callers must handle a missing service.
            val mapService= a.j().d("/map/service").navigation()
            if(mapService is IMapService){
                return mapService
            }
            return null
        }

        fun navigateMapDragPage() {
            // The result is discarded; this is called only to open the page.
            a.j().d("/map/ui/drag").navigation()
        }
    }
}
