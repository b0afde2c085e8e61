package net.zalrodor.zenvivel.model

/**
 * @des PaySuccessModel
 */
class PaySuccessModel : SuperModel() {
}
