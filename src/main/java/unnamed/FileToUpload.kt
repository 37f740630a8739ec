/*
 * Describes an image file by directory, base name and extension. It builds the full path and file
 * Uri by plain string concatenation and supplies a DiffUtil callback for list adapters.
 */
package unnamed

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import java.io.File

data class FileToUpload(var directory: String, var fileName: String, val fileExtension: String = ".jpg") {
    val fileNameAndExtension: String
        get() = fileName + fileExtension

    /**
     * No separator is added, so directory must end with one: directory "/img/" and name "a" give
     * "/img/a.jpg".
     */
    val path: String
        get() = directory + fileNameAndExtension

    val uri: Uri
        get() = Uri.fromFile(File(path))

    /**
     * Ignores this object's directory. It creates imageDirectory and its parents if they are
     * missing, and returns this name and extension inside it.
     */
    fun getSdImageDirectory(imageDirectory: String): File {
        val targetDir = File(imageDirectory)
        targetDir.mkdirs()
        return File(targetDir, fileNameAndExtension)
    }

    companion object {
        val DIFF_CALL = object : DiffUtil.ItemCallback<FileToUpload>() {
            // Items match by file name alone, so entries that differ only in directory count as
            // the same item.
            override fun areItemsTheSame(oldItem: FileToUpload, newItem: FileToUpload) =
                oldItem.fileName == newItem.fileName

            override fun areContentsTheSame(oldItem: FileToUpload, newItem: FileToUpload) =
                oldItem == newItem
        }

    }
}
