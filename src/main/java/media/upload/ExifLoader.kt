package media.upload

import java.io.File

/**
 * Reads EXIF data from the file's path. It is a function so callers can run it through runSafely.
 */
class ExifLoader(private val file: File) : () -> x0.b_2 {
    override operator fun invoke(): x0.b_2 = x0.b_2(file.path)
}
