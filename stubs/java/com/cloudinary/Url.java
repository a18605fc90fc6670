// Stands in for Cloudinary's Url builder (cloudinary-core is not served): an image uploaded through the local
// MediaManager stand-in resolves to its stored file, any other id to the service's delivery address.
package com.cloudinary;

import java.io.File;

public class Url {
  private final String cloudName;
  private final File uploads;
  private Transformation transformation;

  public Url(String cloudName, File uploads) {
    this.cloudName = cloudName;
    this.uploads = uploads;
  }

  public Url transformation(Transformation t) {
    Url url = new Url(cloudName, uploads);
    url.transformation = t;
    return url;
  }

  public String generate(String publicId) {
    File local = uploads == null ? null : new File(uploads, publicId);
    if (local != null && local.exists()) return local.toURI().toString();
    String t = transformation == null ? "" : transformation.generate();
    return "https://res.cloudinary.com/" + cloudName + "/image/upload/" + (t.isEmpty() ? "" : t + "/") + publicId;
  }
}
