/*
 * Concrete BRFastRequest that hands the decoded body string to a success listener set on its
 * JsonBuilder; the listener type is a Volley String listener under its own name.
 */
package client.bluerhino.cn.lib_http;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class BRJsonRequest extends BRFastRequest {

    private BRJsonObjectResponse mSucceedResponse;

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }

    private BRJsonRequest(JsonBuilder builder) {
        super(builder);
        mSucceedResponse = builder.mSucceedResponse;
    }

    @Override
    protected void deliverResponse(String response) {
        // build() does not check for a success listener, so a request built without
        // setSucceedListener fails here when a response succeeds.
        mSucceedResponse.onResponse(response);
    }

    public static class JsonBuilder extends Builder<BRJsonRequest> {

        private BRJsonObjectResponse mSucceedResponse;

        public JsonBuilder setSucceedListener(BRJsonObjectResponse succeedListener) {
            mSucceedResponse = succeedListener;
            return this;
        }

        @Override
        public BRJsonRequest build() {
            return new BRJsonRequest(this);
        }
    }

    public interface BRJsonObjectResponse extends Response.Listener<String> {
    }

}
