/*
 * Opens the address from the "url" extra in a WebView under the app toolbar, titled by the "title"
 * extra. Both extras default to empty. onCreate configures the view and installs a client that
 * keeps link navigation inside the view and drives the shared JfLoader, then loads the address.
 * Back steps through the view's history before closing, and onDestroy hides the loader in case a
 * page was still loading.
 */
package com.evravan.jewelflowpro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.databinding.ActivityWebViewBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfToolbar;

/**
 * Shows one web page in the app: a static page, the cart summary or an order PDF. The caller
 * passes the page as the "url" extra and the toolbar text as "title".
 */
public class WebViewActivity extends AppCompatActivity {

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = "";
        String url = "";
        if (getIntent() != null) {
            // Checking for null as well as presence keeps the empty default when an extra is
            // present but null.
            if (getIntent().hasExtra("title") && getIntent().getStringExtra("title") != null) {
                title = getIntent().getStringExtra("title");
            }
            if (getIntent().hasExtra("url") && getIntent().getStringExtra("url") != null) {
                url = getIntent().getStringExtra("url");
            }
        }
        new JfToolbar().setUp(this, null, title);
        binding.mainContent.setBackgroundColor(JfColors.get("body_background"));

        WebSettings settings = binding.webAbout.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode fits desktop-width pages to the screen when
        // they load.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Links inside the page open in this view rather than in a browser, and the loader shows
        // while a page loads.
        binding.webAbout.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here means this view handles every link
                // itself instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the shared loader and each page finish hides it again.
                JfLoader.getInstance().showLoader(WebViewActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                JfLoader.getInstance().hideLoader(WebViewActivity.this);
            }
        });
        binding.webAbout.loadUrl(url);
    }

    /**
     * Back first walks back through the pages opened inside the view, then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.webAbout.canGoBack()) {
            binding.webAbout.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The loader is hidden here in case the screen closes before onPageFinished runs.
        JfLoader.getInstance().hideLoader(this);
        super.onDestroy();
    }
}
