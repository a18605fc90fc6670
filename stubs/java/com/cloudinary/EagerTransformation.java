// Stands in for Cloudinary's EagerTransformation (cloudinary-core is not served).
package com.cloudinary;

public class EagerTransformation extends Transformation {
  @Override public EagerTransformation quality(String value) {
    super.quality(value);
    return this;
  }
}
