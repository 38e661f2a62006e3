/*
 * Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk): a call the SDK refuses in its
 * current state.
 */
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {

    public MethodNotAllowedException(String message) {
        super(message);
    }
}
