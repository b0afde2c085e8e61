/*
 * Unchecked exception carrying a message string that may be null.
 */
package net.zalrodor.zenvivel.net

class ApiException(code_message: String?) : RuntimeException(code_message)
