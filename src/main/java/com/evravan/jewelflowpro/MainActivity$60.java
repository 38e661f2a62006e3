/*
 * Bridges a JfServer response callback to an RxJava ObservableEmitter. On success it emits the
 * response string once and then completes.
 */
package com.evravan.jewelflowpro;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfServer;

import io.reactivex.rxjava3.core.ObservableEmitter;

class MainActivity$60 implements JfServer.onJfSResponse {

    final MainActivity activity;
    final ObservableEmitter emitter;

    MainActivity$60(MainActivity mainActivity, ObservableEmitter emitter) {
        this.activity = mainActivity;
        this.emitter = emitter;
    }

    public void onRequestStart() {
    }

    public void onSuccess(String response) {
        this.emitter.onNext(response);
        this.emitter.onComplete();
    }

    /**
     * On error the stack trace is printed and the emitter completes without emitting, so
     * subscribers see an empty stream rather than an error.
     */
    public void onError(VolleyError volleyError) {
        volleyError.printStackTrace();
        this.emitter.onComplete();
    }
}
