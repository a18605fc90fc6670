// Stands in for Cloudinary Android's MediaManager (not served): uploads are copied into the app's files folder
// under their public id instead of being sent to the service.
package com.cloudinary.android;

import android.content.Context;
import com.cloudinary.Url;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds one instance that init replaces and get requires. dispatch copies the file into the app's
 * files/cloudinary folder under the public_id option or the request id. It calls the callback's
 * start, progress and success, or error on IOException, before returning. Other options are
 * ignored.
 */
public final class MediaManager {
  private static MediaManager instance;
  private final File uploads;
  private final String cloudName;

  private MediaManager(Context context, Map<String, String> config) {
    uploads = new File(context.getFilesDir(), "cloudinary");
    String name = config == null ? null : config.get("cloud_name");
    cloudName = name == null ? "" : name;
  }

  public static synchronized void init(Context context, Map<String, String> config) {
    instance = new MediaManager(context, config);
  }

  public static synchronized MediaManager get() {
    if (instance == null) throw new IllegalStateException("Must call init() before accessing Cloudinary.");
    return instance;
  }

  public Url url() { return new Url(cloudName, uploads); }

  public UploadRequest upload(String path) { return new UploadRequest(path); }

  public final class UploadRequest {
    private final String path;
    private final Map<String, Object> options = new HashMap<>();
    private UploadCallback callback;

    UploadRequest(String path) { this.path = path; }

    public UploadRequest unsigned(String preset) {
      options.put("upload_preset", preset);
      return this;
    }

    public UploadRequest option(String name, Object value) {
      options.put(name, value);
      return this;
    }

    public UploadRequest callback(UploadCallback callback) {
      this.callback = callback;
      return this;
    }

    /** Stores the file and reports the result to the callback before returning the request id. */
    public String dispatch() {
      String requestId = UUID.randomUUID().toString();
      Object id = options.get("public_id");
      String publicId = id == null ? requestId : id.toString();
      if (callback != null) callback.onStart(requestId);
      try {
        File source = new File(path);
        File target = new File(uploads, publicId);
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Map<String, Object> result = new HashMap<>();
        result.put("public_id", publicId);
        result.put("url", target.toURI().toString());
        result.put("bytes", target.length());
        if (callback != null) {
          callback.onProgress(requestId, target.length(), target.length());
          callback.onSuccess(requestId, result);
        }
      } catch (IOException e) {
        if (callback != null) callback.onError(requestId, new ErrorInfo(-1, e.toString()));
      }
      return requestId;
    }
  }
}
