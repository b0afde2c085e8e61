/*
 * Flutter plugin that binds the MethodChannel "erefuel.flutter.io/flutterCallNative" to a
 * NativeCallHandler. The constructor sets the channel up at once from the given messenger and
 * context. onAttachedToEngine builds it again from the binding's messenger and application
 * context. onDetachedFromEngine removes the handler and drops the channel.
 */
package net.zalrodor.zenvivel.flutter

import android.content.Context
import com.orhanobut.logger.Logger
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class FlutterChannelPlugin(messenger: BinaryMessenger, context: Context) : FlutterPlugin {

    /**
     * Null after detachChannel until setupChannel runs again.
     */
    private var channel : MethodChannel? = null

    init {
        Logger.d("registerWith")
        setupChannel(messenger,context)
    }
    private fun detachChannel() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    /**
     * Each call creates a new channel and a new NativeCallHandler for the given context, replacing
     * the held reference.
     */
    fun setupChannel(messenger: BinaryMessenger, context: Context) {
        Logger.d("setupChannel" + messenger + " context =  " + context)
        channel = MethodChannel(messenger, "erefuel.flutter.io/flutterCallNative")
        channel?.setMethodCallHandler(NativeCallHandler(context))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Logger.d("onDetachedFromEngine" + binding.binaryMessenger)
        detachChannel()
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Logger.d("onAttachedToEngine" + flutterPluginBinding.binaryMessenger)
        val messenger: BinaryMessenger = flutterPluginBinding.binaryMessenger
        val context: Context = flutterPluginBinding.applicationContext
        setupChannel(messenger, context)
    }

    companion object {

        @JvmStatic
        fun register() {
        }
    }
}
