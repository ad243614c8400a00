/*
 * Base Volley request that always POSTs a form built from a Builder and yields the response body
 * as a String. A subclass's Builder.build() calls the protected constructor, which copies the
 * headers, params, tag and retry policy from the builder. parseNetworkResponse then decodes the
 * bytes, and the subclass's deliverResponse receives the text. Failures go to the error listener
 * given to the Builder.
 */
package client.bluerhino.cn.lib_http;

import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public abstract class BRFastRequest extends Request<String> {

    private Map<String, String> mHeaders;
    private Map<String, String> mParams;

    protected BRFastRequest(Builder<?> builder){
        // The method is fixed to POST whatever the builder holds; the URL and error listener come
        // straight from the builder.
        super(Method.POST, builder.mUrl, builder.mErrorListener);
        init(builder);
    }

    private void init(Builder<?> builder){
        mHeaders = builder.mHeaders;
        mParams = builder.mParams;
        setRetryPolicy(builder.mDefaultRetryPolicy);
        // A null or empty tag leaves the request untagged, so RequestManager.cancelAllRequest
        // cannot target it.
        if (!TextUtils.isEmpty(builder.mTag)){
            setTag(builder.mTag);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @Override
    protected Map<String, String> getParams() {
        return mParams;
    }

    /**
     * Builds a cache entry that ignores the server's cache-control headers and keeps only Date and
     * ETag. The entry is served fresh for 3 minutes and then refreshed in the background, and it
     * expires fully after 24 hours. For example, with now = 1,000,000 ms, softTtl is 1,180,000 and
     * ttl is 87,400,000. parseNetworkResponse below uses Volley's own parseCacheHeaders instead.
     */
    public Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = 0;
        String serverEtag = null;
        String headerValue;
        headerValue = headers.get("Date");
        // A missing Date header leaves serverDate at 0.
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        serverEtag = headers.get("ETag");
        final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
        final long cacheExpired = 24 * 60 * 60 * 1000; // in 24 hours this cache entry expires completely
        final long softExpire = now + cacheHitButRefreshed;
        final long ttl = now + cacheExpired;
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = ttl;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;

        return entry;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to Volley's default
            // when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // An empty body counts as a failure, so success listeners never receive an empty
            // string.
            if (jsonString.equals("")){
                return Response.error(new ParseError());
            }
            return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException o_O) {
            return Response.error(new BRResponseError(12, o_O.getMessage()));
        } catch(Exception json) {
            return Response.error(new BRResponseError(11, json.getMessage()));
        }
    }

    @Override
    protected abstract void deliverResponse(String response);

    public static abstract class Builder<T extends BRFastRequest>{

        private Response.ErrorListener mErrorListener;
        private Map<String, String> mHeaders;
        private Map<String, String> mParams;
        private String mTag;
        private String mUrl;
        private static final int TIMEOUT_MS = 10000;
        /**
         * The default policy uses a 10-second socket timeout, zero retries and a backoff
         * multiplier of 1.0, so each request is tried exactly once.
         */
        protected final DefaultRetryPolicy DEFAULTRETRYPOLICY = new DefaultRetryPolicy(TIMEOUT_MS, 0, 1.0f);
        private DefaultRetryPolicy mDefaultRetryPolicy =  DEFAULTRETRYPOLICY;

        public Builder<T> setErrorListener(Response.ErrorListener listener) {
            mErrorListener = listener;
            return this;
        }

        public Builder<T> setHeaders(Map<String, String> headers) {
            mHeaders = headers;
            return this;
        }

        public Builder<T> setParams(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public Builder<T> setRequestTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder<T> setUrl(String url) {
            mUrl = url;
            return this;
        }

        public abstract T build();
    }

}
