/*
 * Accepts directory entries whose names start with temp_dec_.
 */
package com.uc.webview.export.cyclone;

import java.io.File;
import java.io.FilenameFilter;

public final class TempDecFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        // The match is case-sensitive, and dir is ignored.
        return name.startsWith("temp_dec_");
    }
}
