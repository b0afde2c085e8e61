package fenlera.common.module.lication

/**
 * The app module's initializer. Its setup lives in the Application's main-process onCreate.
 */
class ModuleInit : BaseModuleInit()
