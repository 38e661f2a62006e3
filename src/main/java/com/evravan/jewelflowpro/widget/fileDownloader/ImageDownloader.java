/*
 * Downloads one URL into a file in the public Downloads directory, using OkHttp on an Rx io thread
 * and delivering the result on the Android main thread. A caller gets an instance from with(),
 * then calls startDownload, which creates the target file before subscribing to the download
 * Observable. The subscription is kept in a CompositeDisposable, so stopDownload can dispose it.
 * Each new subscription clears that container first, so an instance tracks at most one running
 * download.
 */
package com.evravan.jewelflowpro.widget.fileDownloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evravan.jewelflowpro.helper.JfToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class ImageDownloader {

    public static final String FILE_TYPE_IMAGE = "image/png";
    private final int nId = 4557;
    /**
     * Holds the current download's subscription; clear() disposes it, and the container stays
     * usable for the next startDownload.
     */
    private CompositeDisposable cd = new CompositeDisposable();
    private Context ctx;
    private OkHttpClient client;

    private ImageDownloader(Context ctx) {
        this.client = new OkHttpClient();
        this.ctx = ctx;
    }

    public static ImageDownloader with(Context ctx) {
        return new ImageDownloader(ctx);
    }

    /**
     * Takes no arguments and returns this, so a call to it can sit in a builder-style chain
     * without changing anything.
     */
    public ImageDownloader setImageUrlList() {
        return this;
    }


    public void startDownload(String fileName, final String url) {
        File f = null;
        try {
            // If creation throws, f stays null, the error toast shows, and the else branch below
            // also shows its toast.
            f = createFile(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            JfToast.makeText(ctx, "Could not the download file something went wrong", Toast.LENGTH_LONG);
        }

        if (f != null && f.exists()) {

            downloadObserver(url, f)
                    .subscribe(new Observer<File>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Disposes any earlier download from this instance before tracking the
                            // new one.
                            cd.clear();
                            cd.add(d);
                        }

                        @Override
                        public void onNext(File file) {
                            // The FileProvider authority is the package name plus ".provider".
                            // getUriForFile throws IllegalArgumentException unless that provider
                            // is set up to share the Downloads path.
                            Uri contentUri = FileProvider.getUriForFile(ctx, ctx.getApplicationContext().getPackageName() + ".provider", file);


                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } else {
            JfToast.makeText(ctx, "file not exist", Toast.LENGTH_SHORT);
        }
    }

    public void stopDownload() {
        cd.clear();
    }


    private Observable<File> downloadObserver(final String url, final File out) {

        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Throwable {

                // Skips the blocking network call when the subscriber has already disposed before
                // this runs on the io thread.
                if (!emitter.isDisposed()) {

                    Request request = new Request.Builder().url(url).build();
                    Response response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        // A throw inside subscribe is routed by Observable.create to onError, so
                        // non-2xx codes such as 404 reach the observer's onError.
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    BufferedSource source = Okio.buffer(response.body().source());
                    BufferedSink sink = Okio.buffer(Okio.sink(out));

                    // Copies the whole response body into the file; Okio.sink opens the file
                    // without append, so a reused file is overwritten.
                    source.readAll(sink);

                    source.close();
                    // Closing the buffered sink flushes its remaining bytes, so the file is
                    // complete before onNext hands it on.
                    sink.close();

                    emitter.onNext(out);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private File createFile(String fileName) throws IOException {
        String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        File pdfFile = new File(downloadsDirectoryPath, fileName);
        // An existing file with the same name is reused rather than replaced here; its old
        // contents are truncated when the download writes.
        if (!pdfFile.exists()) {
            pdfFile.createNewFile();
        }
        return pdfFile;
    }
}
