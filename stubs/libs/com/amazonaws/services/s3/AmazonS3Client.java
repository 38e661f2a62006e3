/*
 * Stand-in for the AWS SDK for Android (com.amazonaws): an S3 client of one region. It only knows
 * where that region's S3 service is (path-style: <endpoint>/<bucket>/<key>); the stand-in
 * TransferUtility does the requests.
 */
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;

public class AmazonS3Client {

    private final String endpoint;

    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider, Region region) {
        // This stub ignores the credentials provider and builds a plain http endpoint, where the
        // SDK uses https by default.
        this.endpoint = "http://s3." + region.getName() + ".amazonaws.com";
    }

    /** The base URL of the region's S3 service, without a trailing "/". */
    public String getEndpoint() {
        return endpoint;
    }
}
