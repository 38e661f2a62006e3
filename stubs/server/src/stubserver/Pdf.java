/*
 * Builds a whole PDF 1.4 file in memory from a title and text lines. text() puts the title and a
 * blank line first and cuts the list into pages of LINES_PER_PAGE lines (46 with these constants).
 * It numbers the objects as catalog, page tree, two fonts, then a page and content pair per page,
 * and records each object's byte offset for the xref table. content() draws one page's lines after
 * escape() has quoted them, in bold only for the title.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A minimal PDF writer: lines of text on A4 pages in Helvetica (the standard font every reader has),
 * as many pages as the lines need, with a correct cross-reference table. Text is Latin-1; other
 * characters print as "?".
 */
final class Pdf {

    private static final int WIDTH = 595, HEIGHT = 842, MARGIN = 50, LEADING = 16, FONT_SIZE = 11;
    private static final int LINES_PER_PAGE = (HEIGHT - 2 * MARGIN) / LEADING;

    private Pdf() {
    }

    /** The document: a title line in bold on top of the first page, then the lines. */
    static byte[] text(String title, List<String> lines) {
        List<List<String>> pages = new ArrayList<>();
        List<String> all = new ArrayList<>();
        all.add(title);
        all.add("");
        all.addAll(lines);
        for (int i = 0; i < all.size(); i += LINES_PER_PAGE)
            pages.add(all.subList(i, Math.min(all.size(), i + LINES_PER_PAGE)));

        // Objects: 1 catalog, 2 pages, 3 font, 4 bold font, then per page its page object and its content.
        List<byte[]> objects = new ArrayList<>();
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) kids.append(5 + 2 * p).append(" 0 R ");
        objects.add(ascii("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>"));
        objects.add(ascii("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        objects.add(ascii("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>"));
        for (int p = 0; p < pages.size(); p++) {
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + WIDTH + " " + HEIGHT + "]"
                    + " /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents " + (6 + 2 * p) + " 0 R >>"));
            byte[] content = content(pages.get(p), p == 0);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.writeBytes(ascii("<< /Length " + content.length + " >>\nstream\n"));
            o.writeBytes(content);
            o.writeBytes(ascii("\nendstream"));
            objects.add(o.toByteArray());
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ascii("%PDF-1.4\n"));
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            out.writeBytes(ascii((i + 1) + " 0 obj\n"));
            out.writeBytes(objects.get(i));
            out.writeBytes(ascii("\nendobj\n"));
        }
        long xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(ascii(x.toString()));
        return out.toByteArray();
    }

    private static byte[] content(List<String> lines, boolean firstPage) {
        StringBuilder c = new StringBuilder("BT\n");
        c.append(LEADING).append(" TL\n").append(MARGIN).append(' ').append(HEIGHT - MARGIN).append(" Td\n");
        for (int i = 0; i < lines.size(); i++) {
            boolean bold = firstPage && i == 0;
            c.append(bold ? "/F2 " + (FONT_SIZE + 5) : "/F1 " + FONT_SIZE).append(" Tf\n");
            c.append('(').append(escape(lines.get(i))).append(") Tj T*\n");
        }
        c.append("ET");
        return c.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 32 || ch > 255) b.append('?');
            else b.append(ch);
        }
        return b.toString();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
