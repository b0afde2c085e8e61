package fenlera.common.module.lication

/**
 * A module's initializer; modules run in ascending priority.
 */
abstract class BaseModuleInit : IModuleInit {
    open val priority: Int = 0
}
