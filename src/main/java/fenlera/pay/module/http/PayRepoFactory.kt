/*
 * Returns a new PayRepoImpl per call, serving as a () -> PayRepoImpl.
 */
package fenlera.pay.module.http

object PayRepoFactory : () -> PayRepoImpl {

    override fun invoke() = PayRepoImpl()

}
