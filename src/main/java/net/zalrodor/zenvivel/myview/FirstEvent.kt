package net.zalrodor.zenvivel.myview

/**
 * An EventBus message between screens (share results, authentication done, list refresh).
 */
class FirstEvent(val msg: String?)
