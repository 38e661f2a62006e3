/*
 * Receives SMS Retriever broadcasts and passes the verification code, or a timeout, to a
 * registered listener. The listener is held in the companion object, so one set through
 * initOTPListener on any instance is used by every instance, including instances the system
 * creates. Codes are only passed on when the sms_otp_app_name setting exists.
 */
package com.evravan.jewelflowpro.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class OtpReceiver : BroadcastReceiver() {

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }

    companion object {
        private var otpReceiver: OTPReceiveListener? = null
    }

    fun initOTPListener(receiver: OTPReceiveListener) {
        otpReceiver = receiver
    }

    /**
     * Example otp message
     * <#> APPNAME: Your verification code is 123456
     * followed by the app hash on the next line
     */

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras!!
            val status = extras[SmsRetriever.EXTRA_STATUS] as Status

            // Status codes other than SUCCESS and TIMEOUT are ignored.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> { // Get SMS message contents

                    val otpMessage = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    Logger.d("OTP_Message", otpMessage)
                    otpReceiver?.also { otpR ->
                        if (SingletonClass.getinstance().settings.containsKey("sms_otp_app_name")) {
                            try {
                                val s = SingletonClass.getinstance().settings["sms_otp_app_name"]
                                val message: String =
                                    otpMessage.replace("<#>  ${s?.trim()}: Your verification code is", "")
                                val lines = message.split(
                                    "\n".toRegex()
                                ).dropLastWhile { it.isEmpty() }.toTypedArray()
                                val otpCode: String = lines[0]
                                otpR.onOTPReceived(Common.init().getNumericString(otpCode))
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT -> { // Waiting for SMS timed out
                    otpReceiver?.also { otp ->
                        otp.onOTPTimeOut()
                    }
                }
            }
        }
    }
}
