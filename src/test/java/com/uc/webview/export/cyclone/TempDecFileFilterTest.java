/*
 * Checks, with three names and a null directory, that TempDecFileFilter accepts the name starting
 * with lowercase "temp_dec" and rejects both a prefix found later in the name and an uppercase
 * prefix.
 */
package com.uc.webview.export.cyclone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TempDecFileFilterTest {

    @Test
    public void acceptsOnlyNamesStartingWithTempDec() {
        TempDecFileFilter filter = new TempDecFileFilter();
        assertTrue(filter.accept(null, "temp_dec_1.so"));
        assertFalse(filter.accept(null, "x_temp_dec_1.so"));
        assertFalse(filter.accept(null, "TEMP_DEC_1.so"));
    }
}
