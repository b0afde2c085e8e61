/*
 * Prints the list obtained by splitting a fixed string on the "##" separator.
 */
package net.zalrodor.zenvivel

class Test2 {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val list: List<String> = "3##次".split("##")
            println(list)
        }
    }
}
