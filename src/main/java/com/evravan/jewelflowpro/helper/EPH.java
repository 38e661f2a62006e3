/*
 * Prints one line of text columns on an Epson printer. Each column's width is a share, in tenths,
 * of the line length, and its text is padded with spaces to that width according to its alignment.
 * printColumnsString walks parallel arrays of data, width, alignment and font type, switches bold
 * on or off per column and ends the line after the last column. getGap builds the padding.
 */
package com.evravan.jewelflowpro.helper;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;

public class EPH {

    static class Alignment {
        public static int LEFT = 0;
        public static int RIGHT = 2;
        public static int CENTER = 1;
    }

    static class FontStyle {
        public static byte[] BOLD = new byte[]{0x1b, 0x45, 0x01};
        public static byte[] NON_BOLD = new byte[]{0x1b, 0x45, 0x00};
    }

    static class FontType {
        public static int NON_BOLD = 0;
        public static int BOLD = 1;
    }

    static class WidthWeight {
        public static int TEN = 10;
        public static int NINE = 9;
        public static int Eight = 8;
        public static int SEVEN = 7;
        public static int SIX = 6;
        public static int FIVE = 5;
        public static int FOUR = 4;
        public static int THREE = 3;
        public static int TWO = 2;
        public static int ONE = 1;

        public static int FULL_WEIGHT = TEN;
    }

    public static void printColumnsString(Printer printer, String[] lstData, int[] lstWidth, int[] lstAlign, int[] lstFontType) throws Epos2Exception {
        // Defaults the line length to 47 characters.
        printColumnsString(printer, lstData, lstWidth, lstAlign, lstFontType, 47);
    }

    public static void printColumnsString(Printer printer, String[] lstData, int[] lstWidth, int[] lstAlign, int[] lstFontType, int mTotalLength) throws Epos2Exception {
        if (printer == null) {
            return;
        }
        // One width unit is a tenth of the line. With 47 characters, a width of 3 gives 14.1,
        // which rounds to 14 characters.
        double mPerWidth = mTotalLength / 10.0;
        // If the four arrays differ in length, nothing is printed and no error is raised.
        if (lstData.length == lstWidth.length && lstAlign.length == lstFontType.length && lstWidth.length == lstFontType.length) {

            for (int iColumn = 0; iColumn < lstData.length; iColumn++) {
                printer.addTextAlign(Alignment.LEFT);
                if (lstFontType[iColumn] == FontType.BOLD)
                    printer.addCommand(FontStyle.BOLD);
                if (lstFontType[iColumn] == FontType.NON_BOLD)
                    printer.addCommand(FontStyle.NON_BOLD);

                double tempWidth = lstWidth[iColumn] * mPerWidth;
                int mColumnWidth = (int) Math.round(tempWidth);
                if (lstAlign[iColumn] == Alignment.RIGHT) {
                    // lstData is padded in place, so the caller's array holds the padded strings
                    // afterwards. Right-aligning "Qty" in 14 characters prepends 11 spaces. Text
                    // longer than its column gets no padding and is printed whole.
                    lstData[iColumn] = getGap(mColumnWidth - lstData[iColumn].length()) + lstData[iColumn];
                }
                if (lstAlign[iColumn] == Alignment.LEFT) {
                    lstData[iColumn] += getGap(mColumnWidth - lstData[iColumn].length());
                }
                if (lstAlign[iColumn] == Alignment.CENTER) {
                    int totalSpace = mColumnWidth - lstData[iColumn].length();
                    // When the remaining width is odd, the extra space goes on the right so the
                    // centred column keeps its full width.
                    int leftSpace = totalSpace / 2;
                    lstData[iColumn] = getGap(leftSpace) + lstData[iColumn] + getGap(totalSpace - leftSpace);
                }
                // Only the last column ends with a newline, so all the columns of one call land on
                // a single printed line.
                if (iColumn + 1 >= lstData.length) {//enter only at end of line
                    printer.addText(lstData[iColumn] + "\n");

                } else {
                    printer.addText(lstData[iColumn]);
                }
                // Bold is switched off after each column so it does not carry into the next one.
                printer.addCommand(FontStyle.NON_BOLD);
            }
        }
    }

    /**
     * Returns iCount spaces, or an empty string for a zero or negative count.
     */
    private static String getGap(int iCount) {
        String value = "";
        if (iCount >= 0) {
            for (int iCounter = 0; iCounter < iCount; iCounter++) {
                value = " " + value;
            }
        }
        return value;
    }

}
