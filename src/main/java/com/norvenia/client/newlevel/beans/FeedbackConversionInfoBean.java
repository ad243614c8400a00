/*
 * Holds one feedback thread as read from a response: fbinfo carries the original feedback's
 * creation time and text, and details holds the replies. Each DetailsBean reports its contentType
 * as its item type to a multi-type list adapter (MultiItemEntity), which picks the row layout from
 * it. Because of this, setContentType must be called on each detail before the list binds rows;
 * otherwise every row reports 0.
 */
package com.norvenia.client.newlevel.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A feedback thread: the original feedback and the replies that followed.
 */
public class FeedbackConversionInfoBean {
    private FbinfoBean fbinfo;
    /**
     * Gson leaves this null when the response has no details field.
     */
    private List<DetailsBean> details;

    public FbinfoBean getFbinfo() {
        return fbinfo;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class FbinfoBean {
        private String create_time;
        private String content;

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One message of the thread; the content type selects its row layout.
     */
    public static class DetailsBean implements MultiItemEntity {
        private int contentType;
        private String createTime;
        private String message;

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns whatever setContentType last stored, or 0 if it was never called, so unset
         * details all share one row layout.
         */
        @Override
        public int getItemType() {
            return contentType;
        }
    }
}
