package fenlera.me.module.http

class CollectOilStationCodeSetter(private val viewModel: MeViewModel) {
    suspend operator fun invoke(code: Int, msg: String?) {
        // Writes to the same collectOilStation value as the success path, with msg unchanged.
        viewModel.collectOilStation.value = msg
    }
}
