package com.evravan.jewelflowpro.helper;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * The {@code RandomString} generates random string.
 * <p>
 * Constructor are
 * <ul>
 * <li>{@link #RandomString()}</li>
 * <li>{@link #RandomString(int)}</li>
 * <li>{@link #RandomString(int, Random)}</li>
 * </ul>
 * </p>
 * <p>
 * Usable Aphabets
 * <ul>
 * <li>{@link #upper}</li>
 * <li>{@link #lower}</li>
 * <li>{@link #alphanum}</li>
 * <li>{@link #digits}</li>
 * </ul>
 * </p>
 */
public class RandomString {

    public static final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String lower = upper.toLowerCase(Locale.ROOT);
    public static final String digits = "0123456789";
    public static final String alphanum = upper + lower + digits;
    private final char[] symbols;
    /**
     * The buffer is reused, so one instance must not be shared across threads calling nextString.
     */
    private final char[] buf;
    private final Random random;

    public String nextString() {
        for (int idx = 0; idx < buf.length; ++idx)
            buf[idx] = symbols[random.nextInt(symbols.length)];
        return new String(buf);
    }

    /**
     * Create a string generator using the given symbols.
     */
    public RandomString(int length, Random random, String symbols) {
        // Length must be at least 1 and the alphabet needs at least two symbols, or
        // IllegalArgumentException is thrown.
        if (length < 1) throw new IllegalArgumentException();
        if (symbols.length() < 2) throw new IllegalArgumentException();
        this.random = Objects.requireNonNull(random);
        this.symbols = symbols.toCharArray();
        this.buf = new char[length];
    }

    /**
     * Create an alphanumeric string generator.
     */
    public RandomString(int length, Random random) {
        this(length, random, alphanum);
    }

    /**
     * Create an alphanumeric string generator backed by SecureRandom.
     */
    public RandomString(int length) {
        // SecureRandom is used when no Random is given.
        this(length, new SecureRandom());
    }

    /**
     * Create a 21-character alphanumeric string generator backed by SecureRandom.
     */
    public RandomString() {
        this(21);
    }

}
