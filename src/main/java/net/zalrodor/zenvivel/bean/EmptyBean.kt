package net.zalrodor.zenvivel.bean

/**
 * An event carrying nothing: posted when the submitted identity screen closes.
 */
class EmptyBean
