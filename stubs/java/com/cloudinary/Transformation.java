// Stands in for Cloudinary's Transformation (cloudinary-core is not served): the URL parameters of a delivered image.
package com.cloudinary;

public class Transformation {
  protected final StringBuilder params = new StringBuilder();

  public Transformation quality(String value) {
    if (params.length() > 0) params.append(',');
    params.append("q_").append(value);
    return this;
  }

  public String generate() { return params.toString(); }
}
