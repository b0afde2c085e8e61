/*
 * Takes a status code and a nullable string and returns without acting on either.
 */
package fenlera.me.module.http

class CommCodeEmptyHandler  {
    suspend operator fun invoke(code: Int, s: String?) {
    }
}
