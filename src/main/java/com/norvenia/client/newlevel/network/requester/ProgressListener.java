/*
 * Callback contract for reporting progress as an amount done out of a total.
 */
package com.norvenia.client.newlevel.network.requester;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
