/*
 * Stand-in for the AWS SDK for Android (com.amazonaws): credentials from a Cognito identity pool.
 * There is no Cognito service in this build, so it fetches no credentials and the stand-in S3
 * client sends its requests unsigned.
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    private final String identityPoolId;
    private final Regions region;

    /**
     * Only stores its arguments; the AWS SDK class fetches Cognito credentials.
     */
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }
}
