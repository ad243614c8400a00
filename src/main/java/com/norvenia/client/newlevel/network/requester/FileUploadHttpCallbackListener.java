package com.norvenia.client.newlevel.network.requester;

/**
 * Adds upload progress, currentSize out of totalSize. It extends the listener of the same T.
 */
public interface FileUploadHttpCallbackListener<T>  extends HttpCallbackListener<T> {
	public void onProgress(long currentSize, long totalSize);
}
