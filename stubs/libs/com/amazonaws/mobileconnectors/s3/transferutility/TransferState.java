/*
 * Stand-in for the AWS SDK for Android (com.amazonaws): the states of a transfer.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Only four of the SDK's states exist here; WAITING, PAUSED and the rest never occur.
 */
public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    CANCELED,
    FAILED
}
