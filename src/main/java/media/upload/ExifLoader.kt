/*
 * Reads a file's EXIF metadata from its path each time it is invoked.
 */
package media.upload

import java.io.File
import androidx.exifinterface.media.ExifInterface

class ExifLoader(private val file: File) : () -> ExifInterface {
    override operator fun invoke(): ExifInterface = ExifInterface(file.path)
}
