package net.zalrodor.zenvivel.myview

/**
 * Shows ("true") or hides the station list's cover view.
 */
class HideViewEvent(val value: String?)
