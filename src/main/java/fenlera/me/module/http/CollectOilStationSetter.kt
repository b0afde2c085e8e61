/*
 * Stores the given string, null included, as collectOilStation's new value.
 */
package fenlera.me.module.http

class CollectOilStationSetter(private val viewModel: MeViewModel) {
    suspend operator fun invoke(s: String?) {
        viewModel.collectOilStation.value = s
    }
}
