/*
 * One Robolectric test pins the exact encoded value Constants.getCompanyCode returns, so any
 * change to the code or its encoding fails it.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    /** Every request carries the company code Base64-encoded, without the encoder's trailing newline. */
    @Test
    public void companyCodeIsSentBase64EncodedWithoutNewline() {
        assertEquals("U0FNUExFQ08=", Constants.getCompanyCode());
    }
}
