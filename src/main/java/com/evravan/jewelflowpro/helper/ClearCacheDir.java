package com.evravan.jewelflowpro.helper;

import java.io.File;

/**
 * Deleting cache files from directory
 */
public class ClearCacheDir {

    /**
     * Deletes everything under dir. With isFolderAlso false, dir itself is kept and only its
     * contents are removed.
     */
    public static boolean deleteAllDir(File dir, boolean isFolderAlso) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String s : children) {
                // Nested entries are always removed along with their folder, and the first entry
                // that fails stops the walk and returns false.
                if (!deleteAllDir(new File(dir, s), true)) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        if (isFolderAlso)
            return dir.delete();
        else
            return true;
    }
}
