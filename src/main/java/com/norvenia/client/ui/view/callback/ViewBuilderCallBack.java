package com.norvenia.client.ui.view.callback;

/**
 * Describe:自定义view构建接口
 */
public interface ViewBuilderCallBack<T>  {

    /**
     * 在构建view中得到view，可处理监听等
     * @param view
     */
    void build(T view);
}
