package fenlera.common.module.map

import com.baidu.location.BDLocation

/**
 * One location answer: code is the fix type (negative when locating failed, with msg saying
 * why), and the diagnostic hints the location service gives.
 */
interface BMapLocationCallBack {
    fun onReceiveLocation(code: Int, location: BDLocation?, msg: String)

    fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String)
}
