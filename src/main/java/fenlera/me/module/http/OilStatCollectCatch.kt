/*
 * Accepts a caught HttpError from the collect request; its body takes no action.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError

fun oilStatCollectCatch(it: HttpError) {
}
