/*
 * Captures the generic type ArrayList of PayEPlusItemDto so Gson can parse JSON arrays into it.
 */
package fenlera.station.module.ui

import com.google.gson.reflect.TypeToken

import fenlera.pay.export.router.model.PayEPlusItemDto

import java.util.ArrayList

class PayEPlusItemTypeToken : TypeToken<ArrayList<PayEPlusItemDto>>()
