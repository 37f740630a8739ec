/*
 * Deletes a file when the file cache asks for it. A failed delete returns normally instead of
 * throwing.
 */
package unnamed;

import java.io.File;

public final class FileDeleteCallback
        implements FileCache.FileDeleteListener {

    public FileDeleteCallback(FileCache fileCache) {
    }

    @Override
    public final void deleteFile(File fileToDelete) {

        // File.delete reports failure by returning false, not by throwing an exception.
        if (!fileToDelete.delete()) {
            Logger2 logger = FileCache.logger;
            String fileName = fileToDelete.getName();
        }

    }
}
