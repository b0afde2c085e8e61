/*
 * Declares an empty singleton object that has no members.
 */
package net.zalrodor.zenvivel.net

object NetSingleton {
}
