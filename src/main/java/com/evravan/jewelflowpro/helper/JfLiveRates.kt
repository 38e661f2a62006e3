/*
 * Keeps a list of live metal rates current and reports it to one listener. The rates come either
 * from repeated POST requests or from one request followed by a WebSocket. startLiveRateUpdate
 * picks the mode from the live_rate_based_on setting. Each HTTP response flows through an Rx
 * Observable to an Observer on the main thread, and socket messages are posted to the main thread
 * by hand, so handleMessage and liveRateList are only touched there. Request subscriptions collect
 * in cd and the socket in webSocketClient, and stopLiveRateUpDate tears down both.
 */
package com.evravan.jewelflowpro.helper

import android.content.Context
import android.util.Log
import com.android.volley.VolleyError
import com.evravan.jewelflowpro.models.GoldRateHelper2
import com.evravan.jewelflowpro.net.NetworkCommunication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JfLiveRates(context: Context) {
    private var ctx = context
    private val tag = "JF_LIVE_RATE_SOCKET"
    private val tagWs = "JF_LIVE_RATE_WS"
    private var webSocketClient: WebSocketClient? = null
    private var isHttpsConnection = false
    private val cd = CompositeDisposable()
    /**
     * The listener receives this same list instance, not a copy. Full responses rebuild it with
     * section separator entries between groups, and socket messages replace or append single
     * entries.
     */
    var liveRateList: ArrayList<GoldRateHelper2> = arrayListOf()
    /**
     * Read once at construction, so later changes to the setting are not seen by this instance.
     */
    private var isFetchRatesFromSocket = SingletonClass.getinstance().settings["live_rate_based_on"] == "socket"
    /**
     * In socket mode one request loads the full list and then opens the socket. Any other value of
     * the setting starts periodic polling.
     */
    fun startLiveRateUpdate() {
        if (isFetchRatesFromSocket)
            doOnceLiveRateUpdateWs()
        else
            startLiveRateUpdateWs()
    }

    /**
     * Clearing rather than disposing cd leaves it usable, so a later start call can add new
     * subscriptions.
     */
    fun stopLiveRateUpDate() {
        closeSocket();cd.clear();
    }

    private fun startSocket(socketUrl: String) {
        closeSocket()
        val suri = URI(socketUrl)
        webSocketClient = object : WebSocketClient(suri) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                Log.d(tag, "onOpen")
            }

            override fun onMessage(message: String?) {
                Log.d(tag, "onMessage: $message")
                // WebSocket callbacks run on the library's own thread, so the work moves to the
                // main thread to keep all access to liveRateList on one thread. A malformed
                // message is logged and dropped, and the list stays as it was.
                AndroidSchedulers.mainThread().scheduleDirect {
                    try {
                        handleMessage(message, "SOCKET", false)
                    } catch (ex: Exception) {
                        Log.e(tag, "onError: ${ex.message}")
                    }
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                Log.d(tag, "onClose")
            }

            override fun onError(ex: Exception?) {
                Log.e(tag, "onError: ${ex?.message}")
            }

        }
        // Secure connections use the platform's default SSL socket factory; otherwise a plain
        // socket is used.
        if (isHttpsConnection) {
            val sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
            webSocketClient?.setSocketFactory(sslSocketFactory)
        }
        webSocketClient?.connect()
    }

    private fun closeSocket() {
        // A client that exists but is not open is left as it is and not set to null.
        if (webSocketClient != null && webSocketClient!!.isOpen) {
            webSocketClient?.close()
            webSocketClient = null
        }
    }

    private fun startLiveRateUpdateWs() {
        // A missing setting falls back to 15 seconds. With "20", requests fire at 0, 20, 40
        // seconds and so on, and the zero initial delay gives an immediate first load.
        val period = SingletonClass.getinstance().settings["live_rate_refresh_time"]?.toInt() ?: 15
        Observable.interval(0, period.toLong(), TimeUnit.SECONDS)
            .flatMap {
                Logger.d(tagWs, Thread.currentThread().name)
                getLiveRateObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getLiveRateObserver())
    }

    /**
     * Fetches once and notifies the listener, but never opens a socket, whatever the mode.
     */
    fun reloadOnceWs() {
        getLiveRateObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getLiveRateObserver())
    }

    /**
     * Its observer passes switchToSocket as true, so the listener stays silent for this load and
     * the socket opens afterwards.
     */
    private fun doOnceLiveRateUpdateWs() {
        getLiveRateObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getLiveRateOnceObserver())
    }

    private fun getLiveRateObservable(): Observable<String> {
        val communication = NetworkCommunication(ctx)
        // Emits at most one item: the response body on success, or nothing on a request error. A
        // failed poll therefore just completes, and the interval keeps ticking.
        val s = Observable.create<String> { emitter ->
            if (!emitter.isDisposed) {
                var folder = communication.Folder

                var ipaddress = communication.Server + folder + "Live_rates_sc"
                // This package name gets a different endpoint path under the same server and
                // folder.
                if (ctx.packageName.equals("com.evravan.jewelflowpro.rajdhanijewels", ignoreCase = true))
                    ipaddress = communication.Server + folder +"rajdhani/Live_rates"
                val upload_data = hashMapOf<String, String?>()
                upload_data.put("user_id", PrefManager.getUserId(ctx)!!);
                JfServer.requestOnCtx(ctx, ipaddress, upload_data, tagWs, "Live_rates", object : JfServer.onJfSResponse {
                    override fun onRequestStart() {
                    }

                    override fun onError(error: VolleyError) {
                        error.printStackTrace()
                        emitter.onComplete()
                    }

                    override fun onSuccess(response: String) {
                        emitter.onNext(response)
                        emitter.onComplete()
                    }

                })
            }
        }
        return s
    }

    private fun getLiveRateOnceObserver(): Observer<String> {
        return object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                // Registering in cd lets stopLiveRateUpDate cancel this subscription; the polling
                // interval is cancelled the same way.
                cd.add(d)
            }

            override fun onNext(json: String) {
                handleMessage(json, "WS", true)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {

            }
        }
    }

    private fun getLiveRateObserver(): Observer<String> {
        return object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                cd.add(d)
            }

            override fun onNext(json: String) {
                handleMessage(json, "WS", false)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {

            }
        }
    }

    /**
     * The "SOCKET" type carries one rate object that replaces or appends a single entry; the "WS"
     * type carries the whole grouped list and rebuilds it. Runs on the main thread for both HTTP
     * results and socket messages.
     */
    private fun handleMessage(message: String?, type: String, switchToSocket: Boolean) {
        // A null message is ignored and the listener is not called. changedIndex stays -1 unless a
        // socket message replaces an existing entry.
        if (message != null) {
            var changedIndex = -1
            if (type == "SOCKET") {
                // display_name is required, and a message without it throws JSONException, which
                // onMessage catches. Unlike full lists, time_stamp is converted through
                // getDateFromTimeStamp here.
                val json = JSONObject(message)
                val rate = GoldRateHelper2()
                rate.display_name = json.getString("display_name")
                if (json.has("short_code")) rate.short_code = json.getString("short_code")
                if (json.has("ask_rate")) rate.ask_rate = json.getString("ask_rate")
                if (json.has("bid_rate")) rate.bid_rate = json.getString("bid_rate")
                if (json.has("high_rate")) rate.high_rate = json.getString("high_rate")
                if (json.has("low_rate")) rate.low_rate = json.getString("low_rate")
                if (json.has("time_stamp")) rate.time_stamp = Common.init().getDateFromTimeStamp(json.getString("time_stamp"))
                if (json.has("desc")) rate.desc = json.getString("desc")

                // Matching is by short_code. Example: if XAU sits at index 2 with ask 100 and a
                // message for XAU has ask 101, the new object goes to index 2 with old_ask_rate
                // "100" and changedIndex 2. An unknown short_code is appended, and changedIndex
                // stays -1.
                var oldDatumToReplace: GoldRateHelper2? = null
                for (oldDatum in liveRateList)
                    if (oldDatum.short_code == rate.short_code) {
                        oldDatumToReplace = oldDatum; break
                    }
                if (oldDatumToReplace == null) liveRateList.add(rate)
                else {
                    rate.old_ask_rate = oldDatumToReplace.ask_rate
                    rate.old_bid_rate = oldDatumToReplace.bid_rate
                    rate.old_high_rate = oldDatumToReplace.high_rate
                    rate.old_low_rate = oldDatumToReplace.low_rate
                    changedIndex = liveRateList.indexOf(oldDatumToReplace)
                    liveRateList[liveRateList.indexOf(oldDatumToReplace)] = rate
                }
            } else {
                try {
                    val tempList = arrayListOf<GoldRateHelper2>()
                    // The expected shape is an array whose first element is an object with keys
                    // "1", "2", and so on up to its key count, each key holding one group of
                    // rates. Example: [{"1":[a,b],"2":[c]}] becomes a, b, separator, c. A missing
                    // key, an empty array or an entry without display_name throws JSONException
                    // before liveRateList is cleared, so the old list survives.
                    val json1 = JSONArray(message)
                    val jobject = json1.getJSONObject(0)
                    val len = jobject.length()
                    if (len > 0)
                        for (i in 0 until len) {
                            val json = jobject.getJSONArray((i + 1).toString())
                            val len2 = json.length()
                            if (len2 > 0) for (i2 in 0 until len2) {
                                val j2 = json.getJSONObject(i2)
                                val rate = GoldRateHelper2()
                                rate.display_name = j2.getString("display_name")
                                if (j2.has("short_code")) rate.short_code = j2.getString("short_code")
                                if (j2.has("ask_rate")) rate.ask_rate = j2.getString("ask_rate")
                                if (j2.has("bid_rate")) rate.bid_rate = j2.getString("bid_rate")
                                if (j2.has("high_rate")) rate.high_rate = j2.getString("high_rate")
                                if (j2.has("low_rate")) rate.low_rate = j2.getString("low_rate")
                                if (j2.has("time_stamp")) rate.time_stamp = j2.getString("time_stamp")
                                if (j2.has("desc")) rate.desc = j2.getString("desc")
                                // Previous values are carried over from the current list by
                                // short_code, so the listener can compare old and new rates.
                                var oldDatumToReplace: GoldRateHelper2? = null
                                for (oldDatum in liveRateList)
                                    if (oldDatum.short_code == rate.short_code) {
                                        oldDatumToReplace = oldDatum; break
                                    }
                                if (null != oldDatumToReplace) {
                                    rate.old_ask_rate = oldDatumToReplace.ask_rate
                                    rate.old_bid_rate = oldDatumToReplace.bid_rate
                                    rate.old_high_rate = oldDatumToReplace.high_rate
                                    rate.old_low_rate = oldDatumToReplace.low_rate
                                }
                                tempList.add(rate)
                            }
                            val sectionSeparator = GoldRateHelper2()
                            sectionSeparator.setSection(true)
                            tempList.add(sectionSeparator)
                            if (i >= len - 1) break
                        }
                    liveRateList.clear()
                    liveRateList.addAll(tempList)
                    tempList.clear()
                    // Drops the separator added after the last group, so the list never ends with
                    // one.
                    if (liveRateList.isNotEmpty() && liveRateList[liveRateList.size - 1].isSection)
                        liveRateList.removeAt(liveRateList.size - 1)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
                // Runs even when parsing failed, so the socket still opens after a bad first
                // response whenever the URL setting is present.
                if (switchToSocket) {
                    val s = SingletonClass.getinstance().settings["live_rate_socket_url"]
                    if (s != null) {
                        startSocket(s)
                    }
                }
            }
            if (!switchToSocket) {
                // shortCode is the replaced entry's code, or empty when no single entry changed.
                onChangeListener?.onDataChanged(liveRateList, changedIndex, if (changedIndex > -1 && liveRateList.size > changedIndex) liveRateList[changedIndex].short_code!! else "")
            }
        }
    }

    var onChangeListener: OnChangeListener? = null

    interface OnChangeListener {
        fun onDataChanged(gList: ArrayList<GoldRateHelper2>, changedIndex: Int, shortCode: String)
    }
}
