// Stands in for AndroidX ExifInterface (not served), which Glide reads a photo's orientation
// through: handed on to the platform ExifInterface.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface extends android.media.ExifInterface {
    public ExifInterface(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}
