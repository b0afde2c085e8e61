package fenlera.me.module.http

class CollectOilStationCodeSetter(private val viewModel: MeViewModel) {
    suspend operator fun invoke(code: Int, s: String?) {
        // Writes to the same collectOilStation value as the success path, with s unchanged.
        viewModel.collectOilStation.value = s
    }
}
