/*
 * Uploads cached analytics files when analytics is enabled and reports the result through a
 * CompletionLatch, which is finished at the end of run. The uploader must be an
 * AnalyticsEventSender, because run casts it to reach the URL config and the file cache.
 */
package unnamed;

import java.util.Objects;

public final class UploadClientLogsJob extends BackgroundJob {
  public final LogUploader uploader;

  public UploadClientLogsJob(Environment environment, JobCallback callback, LogUploader uploader) {
    super(environment, callback, "UploadClientLogsJob");
    this.uploader = uploader;
  }

  @Override
  public final void run() {
    CompletionLatch completionLatch = new CompletionLatch();
    LogUploader logUploader = this.uploader;
    AnalyticsEventSender analyticsEventSender = (AnalyticsEventSender) logUploader;
    Objects.requireNonNull(analyticsEventSender);
    boolean enabled = AppContext.getInstance().analyticsConfig.isEnabled();
    if (enabled) {
      String url = analyticsEventSender.config.buildUrl("v10/analytics/");
      FileCache fileCache = analyticsEventSender.sink;
      // The file cache's monitor is held while its directory is processed, so other code
      // synchronizing on the same cache waits until the upload pass ends.
      synchronized (fileCache) {
        FileUploadTask uploadTask = new FileUploadTask(fileCache, url);
        try {
          int i = FileCache.processFiles(uploadTask, fileCache.directory, "upload");
          // A zero count still succeeds, with a different message; only a thrown exception marks
          // the latch as failed.
          if (i != 0) {
            completionLatch.succeed(i + " files uploaded successfully");
          } else {
            completionLatch.succeed("No files to upload");
          }
        } catch (Exception e) {
          completionLatch.fail(20003, e.getMessage());
        }
      }
    } else {
      completionLatch.succeed(null);
    }
    completionLatch.finish();
  }
}
