/*
 * Tests the catalogue screens against the stub server's myCatalogues list. One catalogue is made
 * and filled with products chosen through the category picker and the product grid, and products
 * are removed from the seeded one. The seeded catalogue is also shared as a link and as a PDF, and
 * duplicated under a taken name and then a free one. The company's PDF list and its viewer are
 * covered as well. Most steps end at the app's alert, whose message confirm() reads before
 * pressing OK. The store's product ids are then compared with the grid's designMasterId values.
 * Lists are refreshed by calling callActivityOnResume by hand.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.widget.fileDownloader.PDFTools;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/**
 * "My catalogues" from the home screen's catalogue card: one is made and filled with chosen products, shared
 * as a link and as a PDF, duplicated, and products are removed from it (the app has no way to delete a whole
 * catalogue, only its products); the
 * company's PDF catalogue from the account screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * The rule supplies app; catalogues and their product ids are read from its server store.
     */
    @Rule
    public TestApp app = new TestApp();

    private Activity catalogues() {
        Activity home = app.signIn();
        // The category picker lists the server's tree (Bangles at the top), not the home's "All" grouping.
        SearchTest.awaitCategoryTree((MainActivity) home);
        AccountTest.drain(home);
        // The catalogue list opens from the home screen's card, which is reached by its
        // "Recommended" text.
        AccountTest.clickText(home.getWindow().getDecorView(), "Recommended");
        return app.next(home);
    }

    private static View row(Activity catalogues, int position) {
        // Row 0 is the seeded catalogue, Festive Picks; a newly made catalogue appears after it at
        // row 1.
        return AccountTest.rows(catalogues.findViewById(R.id.recycle_catalogue)).get(position);
    }

    /** Taps OK on the app's alert and returns its message. */
    private static String confirm() {
        // The alert is awaited by its message view; its text is read before OK is pressed, because
        // the dialog closes on the click.
        Dialog alert = AccountTest.awaitDialog(R.id.tv_msg);
        String message = ((TextView) alert.findViewById(R.id.tv_msg)).getText().toString();
        alert.findViewById(R.id.btn_ok).performClick();
        return message;
    }

    /** Taps the row of a category list that shows the name. */
    private static void pick(ListView list, String name) {
        // The list's adapter may still be loading, so the row is awaited before it is tapped with
        // its view, position and item id.
        TestApp.await(() -> rowOf(list, name) >= 0);
        int row = rowOf(list, name);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
    }

    private static int rowOf(ListView list, String name) {
        for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getCount(); row++)
            if (AccountTest.texts(list.getAdapter().getView(row, null, list)).contains("[" + name)) return row;
        // No adapter, or no matching row, gives -1, which keeps pick's wait going.
        return -1;
    }

    private Map<String, Object> catalogue(String name) {
        for (Map<String, Object> c : app.server.store().myCatalogues) if (Store.str(c, "catalogue_name").equals(name)) return c;
        // A missing name fails the test at once and shows the name.
        throw new AssertionError("no catalogue " + name);
    }

    @Test
    public void catalogueIsMadeFromChosenProducts() {
        Activity catalogues = catalogues();
        catalogues.findViewById(R.id.btn_addcat).performClick();
        Activity add = app.next(catalogues);
        ((JfEditText) add.findViewById(R.id.et_full_name)).edittext.setText("Summer Gold");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Catalogue Summer Gold created", confirm());
        TestApp.await(add::isFinishing);

        // The list reloads on resume, and the new catalogue shows 0 products.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(catalogues);
        TestApp.await(() -> AccountTest.texts(catalogues.findViewById(R.id.recycle_catalogue)).contains("[Summer Gold][0 Product(s)]"));
        row(catalogues, 1).findViewById(R.id.btnmanage).performClick();
        // The row's manage dialog leads to the category picker, and Bangles there opens that
        // category's product grid.
        AccountTest.awaitDialog(R.id.tvadd_product).findViewById(R.id.tvadd_product).performClick();
        Activity categories = app.next(catalogues);
        pick(categories.findViewById(R.id.list_view_inside_nav2), "Bangles");

        ProductViewActivity products = (ProductViewActivity) app.next(categories);
        MatrixGridViewFragment grid = (MatrixGridViewFragment) products.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TestApp.await(() -> grid.gridAdapter != null && grid.productList.size() >= 2);
        // The grid is awaited with at least 2 products, then its design codes are checked in the
        // order the grid shows them.
        assertEquals(Arrays.asList("BG-4001", "BG-4002", "BG-4003"), ProductListTest.designs(products));
        List<View> cards = AccountTest.rows(grid.mRecyclerView);
        cards.get(0).performClick();
        cards.get(1).performClick();
        TextView add2 = products.findViewById(R.id.btn_catalogue_action);
        // Tapping the two cards selects them, so the action button counts 2.
        assertEquals("Add 2 product(s)", add2.getText().toString());
        add2.performClick();

        assertEquals("2 product(s) added to Summer Gold", confirm());
        // The catalogue stores exactly the first two products' designMasterIds, in the order they
        // were tapped.
        assertEquals(Arrays.asList(grid.productList.get(0).designMasterId, grid.productList.get(1).designMasterId),
                catalogue("Summer Gold").get("products"));
    }

    @Test
    public void productsAreRemovedFromACatalogue() {
        Activity catalogues = catalogues();
        row(catalogues, 0).findViewById(R.id.btnmanage).performClick();
        AccountTest.awaitDialog(R.id.tvmanage_product).findViewById(R.id.tvmanage_product).performClick();

        ProductViewActivity products = (ProductViewActivity) app.next(catalogues);
        MatrixGridViewFragment grid = (MatrixGridViewFragment) products.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The seeded catalogue's products open in the grid; all 3 must be there before the first
        // card is selected.
        TestApp.await(() -> grid.gridAdapter != null && grid.productList.size() == 3);
        AccountTest.rows(grid.mRecyclerView).get(0).performClick();
        TextView remove = products.findViewById(R.id.btn_catalogue_action);
        assertEquals("Remove 1 product(s)", remove.getText().toString());
        // The id is taken before the click, so the store can be checked for its absence
        // afterwards.
        String removed = grid.productList.get(0).designMasterId;
        remove.performClick();

        assertEquals("1 product(s) removed from Festive Picks", confirm());
        TestApp.await(products::isFinishing);
        List<?> left = (List<?>) catalogue("Festive Picks").get("products");
        // 3 minus the 1 removed leaves 2, and none of them is the removed id.
        assertTrue(left.toString(), left.size() == 2 && !left.contains(removed));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(catalogues);
        TestApp.await(() -> AccountTest.texts(catalogues.findViewById(R.id.recycle_catalogue)).contains("[Festive Picks][2 Product(s)]"));
    }

    @Test
    public void shareLinkAndPdfCarryTheCatalogue() throws Exception {
        Activity catalogues = catalogues();
        row(catalogues, 0).findViewById(R.id.btnsend).performClick();
        AccountTest.awaitDialog(R.id.tv_share_url).findViewById(R.id.tv_share_url).performClick();

        Intent share = AccountTest.started(catalogues).getParcelableExtra(Intent.EXTRA_INTENT);
        String[] text = share.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals("Festive Picks", text[1]);
        // The link is fetched, and the page it returns must list the catalogue's products.
        String page = AccountTest.fetch(text[2]);
        assertTrue(page, page.contains("RG-1001 Solitaire Promise Ring") && page.contains("NK-2002") && page.contains("ER-3003"));

        row(catalogues, 0).findViewById(R.id.btnsend).performClick();
        AccountTest.awaitDialog(R.id.tv_share_pdf).findViewById(R.id.tv_share_pdf).performClick();

        Intent pdf = AccountTest.started(catalogues).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", pdf.getType());
        Uri shared = pdf.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is read from the app's downloads folder under the shared URI's last segment.
        // ISO-8859-1 maps each byte to one char, so binary parts cannot break the read.
        String content = read(new File(catalogues.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), shared.getLastPathSegment()));
        assertTrue(content.startsWith("%PDF-1.4") && content.contains("(Festive Picks - Acme Gems)") && content.contains("RG-1001"));
    }

    @Test
    public void catalogueIsDuplicatedUnderANewName() {
        Activity catalogues = catalogues();
        row(catalogues, 0).findViewById(R.id.btnduplicate).performClick();
        Dialog name = AccountTest.awaitDialog(R.id.et_cat_name);
        ((JfEditText) name.findViewById(R.id.et_cat_name)).edittext.setText("Festive Picks");
        name.findViewById(R.id.btn_submit).performClick();
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // A name that is already taken is refused with a toast, and no alert is shown.
        assertEquals("A catalogue named Festive Picks already exists", ShadowToast.getTextOfLatestToast());

        row(catalogues, 0).findViewById(R.id.btnduplicate).performClick();
        name = AccountTest.awaitDialog(R.id.et_cat_name);
        ((JfEditText) name.findViewById(R.id.et_cat_name)).edittext.setText("Festive Copy");
        name.findViewById(R.id.btn_submit).performClick();
        // The copy takes all 3 of the source's products, and the stored lists must be equal.
        assertEquals("Catalogue Festive Copy created with 3 product(s)", confirm());

        TestApp.await(() -> AccountTest.texts(catalogues.findViewById(R.id.recycle_catalogue)).contains("[Festive Copy][3 Product(s)]"));
        assertEquals(catalogue("Festive Picks").get("products"), catalogue("Festive Copy").get("products"));
    }

    @Test
    public void companysPdfCatalogueOpensInTheViewer() throws Exception {
        Activity account = AccountTest.account(app);
        account.findViewById(R.id.tv_pdf_catalogue).performClick();
        Activity pdfs = app.next(account);
        View row = AccountTest.rows(pdfs.findViewById(R.id.recycle_catalogue)).get(0);
        assertEquals("[Bridal Collection]", AccountTest.texts(row));
        row.performClick();

        Activity viewer = app.next(pdfs);
        File downloads = viewer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Exactly one downloaded file is awaited, and it must end with the PDF trailer, so its
        // content is only checked once it has been fully written.
        TestApp.await(() -> downloads.listFiles() != null && downloads.listFiles().length == 1 && read(downloads.listFiles()[0]).endsWith("%%EOF\n"));
        String content = read(downloads.listFiles()[0]);
        assertTrue(content.startsWith("%PDF-1.4") && content.contains("(Bridal Collection)") && content.contains("RG-1001"));
    }

    @Test
    public void pdfOpenedByItsLinkAloneIsDownloaded() throws Exception {
        // As in a new process: no PDF has been named yet.
        Field name = PDFTools.class.getDeclaredField("filename");
        // The static filename is reset through reflection before the screen opens.
        name.setAccessible(true);
        name.set(null, "");
        Activity home = app.signIn();
        PDFTools.showPDFUrl(home, "https://www.example.com/catalogues/bridal_collection.pdf");
        // A link alone is enough for the download to start; the shadow counts one request queued
        // with the DownloadManager.
        assertEquals(1, shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    private static String read(File file) {
        try {
            // An unreadable file yields an empty string instead of an exception, so a wait that
            // reads a file still being written simply polls again.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
