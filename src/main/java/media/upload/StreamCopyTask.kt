/*
 * Copies an input stream into a file output stream in 1,024-byte chunks until read reports end of
 * stream with -1. It then closes the output before the input and returns the file held in the
 * shared reference.
 */
package media.upload

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref

class StreamCopyTask (private val inputStream: InputStream,
                      private val outputStream: FileOutputStream,
                      private val outputFile: Ref.ObjectRef<File>,
) : () -> File {
    override operator fun invoke(): File {
        val buffer = ByteArray(1024)
        var chunkSize: Int
        while (true) {
            chunkSize = inputStream.read(buffer)
            if (chunkSize == -1) {
                break
            }
            outputStream.write(buffer, 0, chunkSize)
        }
        outputStream.close()
        inputStream.close()
        // The file is read from the reference only after copying, so the element current at that
        // moment is what is returned.
        return outputFile.element
    }
}
