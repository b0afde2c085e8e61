package fenlera.common.module.ui

class ToolBarHelperUtilBuilder {
    private var config: BarHelperConfig? = null

    fun setBarHelperConfig(config: BarHelperConfig): ToolBarHelperUtilBuilder = apply { this.config = config }

    fun build(): ToolBarHelperUtil = ToolBarHelperUtil(config ?: BarHelperConfig.builder().build())
}
