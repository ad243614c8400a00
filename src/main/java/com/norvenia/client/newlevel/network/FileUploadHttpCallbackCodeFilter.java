/*
 * Lets a file-upload request take the same response-code filtering as HttpCallbackCodeFilter by
 * also implementing FileUploadHttpCallbackListener. Result handling is inherited from the parent,
 * and progress reports are received but produce no action.
 */
package com.norvenia.client.newlevel.network;

import android.content.Context;

import com.norvenia.client.newlevel.beans.JsonResultBaseBean;
import com.norvenia.client.newlevel.network.requester.FileUploadHttpCallbackListener;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;

/**
 * 文件上传 请求回调的代码筛选
 */

public class FileUploadHttpCallbackCodeFilter<T extends JsonResultBaseBean> extends HttpCallbackCodeFilter<T> implements FileUploadHttpCallbackListener<T> {
    /**
     * 构造函数
     *
     * @param context  context
     * @param listener listener
     */
    public FileUploadHttpCallbackCodeFilter(Context context, HttpCallbackListener<T> listener) {
        super(context, listener);
    }

    @Override
    public void onProgress(long progress, long total) {

    }
}
