/*
 * Splits a fixed string on "##" and prints the pieces, giving [3, 次].
 */
package net.zalrodor.zenvivel

class SplitDemo {

    companion object {

        @JvmStatic
        fun main(args: Array<String>) {
            val originStr = "3##次"
            val splitStrList = originStr.split("##")
            println(splitStrList)
        }
    }
}
