/*
 * Mutable public fields describe one file of an upload batch. status starts at -1, and file,
 * fileName and awsPath are null until assigned.
 */
package com.evravan.jewelflowpro.models;

import java.io.File;

/**
 * One file of a batch upload (AwsMultiFileUploader): the file, its name and the S3 folder it goes
 * to. status is -1 while the upload has no outcome yet, 0 when it failed and 1 when it is done.
 */
public class MultiFileUploadHelper {
    public File file;
    public String fileName, awsPath;
    public int status = -1;
}
