/*
 * Holds printer layout constants in three nested classes with default access, so only code in this
 * package can refer to them.
 */
package com.evravan.jewelflowpro.helper;

/**
 * Printer layout constants: alignment, font style commands and column width weights
 */
public class SPH {
    static class Alignment {
        public static int LEFT = 0;
        public static int CENTER = 1;
        public static int RIGHT = 2;
    }

    static class FontStyle {
        /**
         * Each array is a three-byte command sent to the printer as is; the two differ only in
         * their last byte.
         */
        public static byte[] BOLD = new byte[]{0x1b, 0x45, 0x1};
        public static byte[] NON_BOLD = new byte[]{0x1b, 0x45, 0x0};
    }

    static class WidthWeight {
        public static int ONE = 1;
        public static int TWO = 2;
        public static int THREE = 3;
        public static int FOUR = 4;
        public static int FIVE = 5;
        public static int SIX = 6;
        public static int SEVEN = 7;
        public static int Eight = 8;
        public static int NINE = 9;
        public static int TEN = 10;
        /**
         * Assigned from TEN when the class initialises, so it is 10.
         */
        public static int FULL_WEIGHT = TEN;
    }

}
