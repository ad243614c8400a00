package com.norvenia.client.newlevel.network.requester;

/**
 * Adds upload progress, currentSize out of totalSize. It extends the raw listener type.
 */
public interface FileUploadHttpCallbackListener<T>  extends HttpCallbackListener {
	public void onProgress(long currentSize, long totalSize);
}
