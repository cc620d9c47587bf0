/*
 * Callbacks for a download: the total size at the start, then progress updates, or a failure
 * message.
 */
package com.lanritia.lxkj.common.download;

public interface DownloadListener {

    void onProgress(int progress);

    void onFail(String errorInfo);

    void onStartDownload(long totalSize);
}
