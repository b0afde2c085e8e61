package fenlera.station.module.http

/**
 * Creates the default [StationRepoImpl] used by the model's repo.
 */
internal object StationRepoProvider : () -> StationRepoImpl {
    /**
     * Each call builds a new instance; nothing is cached here.
     */
    override fun invoke(): StationRepoImpl = StationRepoImpl()
}
