package fenlera.me.module.http

/**
 *
 * 创建 MeRepoImpl 实例
 *
 */
val MeRepoProvider: () -> MeRepoImpl = { MeRepoImpl() }
