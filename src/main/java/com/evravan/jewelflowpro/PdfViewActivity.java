/*
 * Shows a remote PDF inside the app. onCreate builds the whole layout in code: an app bar, then a
 * frame that stacks the page list, a spinner and a status line. It then has PDFTools download the
 * file under a fresh name. When the download callback gives a Uri, showPdf opens it with
 * PdfRenderer and attaches PageAdapter, which draws each page into a bitmap as the list asks for
 * it. If the file cannot be drawn, showPdf hands it to another app instead. The descriptor and
 * renderer stay open for the activity's whole life and are closed in onDestroy. The share and open
 * actions appear only once pdfUri is known.
 */
package com.evravan.jewelflowpro;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.databinding.AppBarMainBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.interfaces.OnPdfDownloadedListener;
import com.evravan.jewelflowpro.widget.fileDownloader.PDFTools;

import java.io.IOException;

/**
 * Downloads the PDF at "url" and shows its pages one under the other, titled "title". Where the
 * pages cannot be drawn here the file is handed to the device's PDF viewer; the toolbar shares it.
 */
public class PdfViewActivity extends AppCompatActivity {

    /**
     * Ids of the two toolbar actions; they only need to differ from each other and from any other
     * item in the menu.
     */
    private static final int MENU_SHARE = 1, MENU_OPEN = 2;

    private RecyclerView rvPages;
    private ProgressBar progress;
    private TextView tvMessage;
    private Uri pdfUri;
    /**
     * Stays open while the renderer reads from it and is closed only after the renderer, in
     * onDestroy.
     */
    private ParcelFileDescriptor descriptor;
    /**
     * Null until showPdf succeeds, and set back to null when opening fails; PageAdapter reads it
     * directly, so the adapter is attached only after it holds at least one page.
     */
    private PdfRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        AppBarMainBinding appBar = AppBarMainBinding.inflate(getLayoutInflater(), root, false);
        appBar.getRoot().setId(R.id.appbar);
        root.addView(appBar.getRoot());
        FrameLayout content = new FrameLayout(this);
        content.setBackgroundColor(JfColors.get("body_background"));
        // A height of 0 with weight 1 lets the content frame take all the height left below the
        // app bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        rvPages = new RecyclerView(this);
        rvPages.setLayoutManager(new LinearLayoutManager(this));
        content.addView(rvPages, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(this);
        content.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvMessage = new TextView(this);
        tvMessage.setTextColor(JfColors.get("cart_cell_fg_color"));
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setText("Downloading...");
        FrameLayout.LayoutParams messageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Both the spinner and the text are centred; the 64dp top margin moves the text below the
        // spinner so they do not overlap.
        messageParams.topMargin = Common.init().getPixelsInDP(this, 64);
        content.addView(tvMessage, messageParams);
        setContentView(root);

        String title = getIntent().getStringExtra("title");
        // Falls back to "PDF" when no title extra is given; the same null check also picks the
        // file name below.
        new JfToolbar().setUp(this, null, title != null ? title : "PDF");

        String url = getIntent().getStringExtra("url");
        // Without a url the spinner is replaced by a message and nothing is downloaded, so pdfUri
        // stays null and the menu stays empty.
        if (url == null || url.isEmpty()) {
            showMessage("No PDF to show");
            return;
        }
        // A new name every time, so an older copy of the same document is never shown instead.
        String fileName = (title != null ? title : "document").replaceAll("[^A-Za-z0-9_-]", "_") + "_" + System.currentTimeMillis() + ".pdf";
        // For example, the title "Order #12" becomes "Order__12_" followed by the current
        // milliseconds and ".pdf", because every character outside letters, digits, '_' and '-'
        // turns into '_'.
        new PDFTools().showPDFUrl(this, url, fileName, new OnPdfDownloadedListener() {
            @Override
            public void onPdfDownloaded(Uri uri) {
                pdfUri = uri;
                showPdf();
                // The menu is rebuilt after pdfUri is set, so onCreateOptionsMenu now adds SHARE
                // and OPEN.
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Used for end states that have no pages: it hides the spinner and puts the text in its place.
     */
    private void showMessage(String message) {
        progress.setVisibility(View.GONE);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
    }

    private void showPdf() {
        try {
            // Opened read-only. I/O errors, runtime errors and linkage errors from either step all
            // leave renderer null and send the file to the fallback below.
            descriptor = getContentResolver().openFileDescriptor(pdfUri, "r");
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            e.printStackTrace();
            renderer = null;
        }
        // A file that opens but has zero pages is also treated as one that cannot be drawn here.
        if (renderer == null || renderer.getPageCount() == 0) {
            // The file could not be drawn here, so the device's viewer gets it.
            showMessage("Opening the PDF in the PDF viewer");
            try {
                PDFTools.openPDF(this, pdfUri);
            } catch (RuntimeException e) {
                showMessage("The PDF could not be opened");
            }
            return;
        }
        progress.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        // The adapter is attached only on this path, so its calls on renderer never meet null.
        rvPages.setAdapter(new PageAdapter());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the download finishes no items are added. Returning true still lets the menu be
        // shown, so items can appear after invalidateOptionsMenu.
        if (pdfUri != null) {
            menu.add(Menu.NONE, MENU_SHARE, 0, "SHARE").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.add(Menu.NONE, MENU_OPEN, 1, "OPEN").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SHARE) {
            // These ids exist only after pdfUri was set, so both actions always get a non-null
            // Uri.
            PDFTools.sharePDF(this, pdfUri);
            return true;
        } else if (item.getItemId() == MENU_OPEN) {
            PDFTools.openPDF(this, pdfUri);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (renderer != null) {
            // The renderer is closed before the descriptor it reads from.
            renderer.close();
        }
        try {
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Draws each page when it scrolls in, as wide as the list.
     */
    private class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is one page image, as wide as the list. The height wraps, and
            // adjustViewBounds makes the view follow the bitmap's aspect ratio.
            ImageView page = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = Common.init().getPixelsInDP(PdfViewActivity.this, 8);
            page.setLayoutParams(params);
            page.setAdjustViewBounds(true);
            page.setBackgroundColor(Color.WHITE);
            return new PageHolder(page);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // Opened and closed within this call, since PdfRenderer allows only one page to be
            // open at a time.
            PdfRenderer.Page page = renderer.openPage(position);
            // Before the list is laid out its width is 0, so the screen width is used. The larger
            // of the two always wins, so a bitmap is never narrower than the screen.
            int width = Math.max(rvPages.getWidth(), getResources().getDisplayMetrics().widthPixels);
            // Scales the page's aspect ratio to the chosen width. For example, width 1080 and a
            // 595×842 page give 1080*842/595 = 1528 pixels. Both max(1, …) guards keep a
            // zero-sized page from dividing by zero or making an empty bitmap.
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Filled with white first so that parts of the page the PDF leaves transparent show as
            // white paper.
            bitmap.eraseColor(Color.WHITE);
            // With no clip and no matrix, the whole page is scaled to fill the bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            // One row per page; the renderer is known to be non-null whenever this adapter exists.
            return renderer.getPageCount();
        }

        class PageHolder extends RecyclerView.ViewHolder {
            PageHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
