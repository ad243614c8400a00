/*
 * Injects the bridge script into each loaded page and intercepts its wvjbscheme URLs. On a queue
 * signal it pulls the queued messages as JSON and passes each to a named handler from the map or
 * to the default handler. Each handler gets a Responder that sends its answer back to the page
 * under the message's callbackId.
 */
package com.norvenia.client.utils;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

/**
 * JavaScript bridge for a WebView. The page gets window.WebViewJavascriptBridge with
 * send(data, cb), callHandler(name, data, cb) and registerHandler(name, fn). Its messages are
 * queued and announced by loading wvjbscheme://__WVJB_QUEUE_MESSAGE__; the app then fetches the
 * queue, runs the handler registered for each message (or the default one) and answers a message
 * that carries a callbackId through WebViewJavascriptBridge._handleMessageFromObjC.
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String TAG = "WVJB";
    private static final String SCHEME = "wvjbscheme://";
    private static final String QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__";
    private static final String BRIDGE_LOADED = "__BRIDGE_LOADED__";

    /**
     * The script returns at once if the bridge already exists, so injecting it again keeps the
     * page's handlers, queue and pending callbacks. Callback ids join a counter and the time, e.g.
     * cb_3_ followed by the milliseconds.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var q=[],h={},c={},n=0,f=document.createElement('iframe');f.style.display='none';"
            + "document.documentElement.appendChild(f);"
            + "function s(m,r){if(r){var i='cb_'+(++n)+'_'+new Date().getTime();c[i]=r;m.callbackId=i;}"
            + "q.push(m);f.src='" + SCHEME + QUEUE_HAS_MESSAGE + "';}"
            + "var b=window.WebViewJavascriptBridge={"
            + "send:function(d,r){s({data:d},r);},"
            + "callHandler:function(a,d,r){s({handlerName:a,data:d},r);},"
            + "registerHandler:function(a,fn){h[a]=fn;},"
            + "_fetchQueue:function(){var t=JSON.stringify(q);q=[];return t;},"
            + "_handleMessageFromObjC:function(j){var m=JSON.parse(j),r=c[m.responseId];"
            + "if(r){delete c[m.responseId];r(m.responseData);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=b;"
            + "document.dispatchEvent(e);var w=window.WVJBCallbacks;"
            + "if(w){delete window.WVJBCallbacks;for(var k=0;k<w.length;k++)w[k](b);}})();";

    private final WebView webView;
    private final WVJBHandler messageHandler;
    /**
     * Keyed by handler name; registering a name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private boolean logging;

    public WVJBWebViewClient(WebView webView, WVJBHandler messageHandler) {
        this.webView = webView;
        this.messageHandler = messageHandler;
    }

    public void enableLogging() {
        logging = true;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Injected after every page load; page code gets the bridge from the
        // WebViewJavascriptBridgeReady event or by pushing functions onto window.WVJBCallbacks
        // beforehand.
        view.loadUrl("javascript:" + BRIDGE_JS);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every other URL keeps the WebView's default handling.
        if (!url.startsWith(SCHEME)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        if (url.contains(BRIDGE_LOADED)) {
            view.loadUrl("javascript:" + BRIDGE_JS);
        } else if (url.contains(QUEUE_HAS_MESSAGE)) {
            view.evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    flushQueue(value);
                }
            });
        }
        // Any bridge URL, even one with neither marker, is reported as handled, so the hidden
        // iframe never navigates.
        return true;
    }

    /**
     * value is the queue as evaluateJavascript returns it: a JSON string holding a JSON array.
     */
    private void flushQueue(String value) {
        try {
            // evaluateJavascript returns the script's result JSON-encoded, so the array text
            // arrives quoted and nextValue unquotes it. A result that is not a string, such as
            // null, ends without dispatching anything.
            Object queue = new JSONTokener(value).nextValue();
            if (!(queue instanceof String)) {
                return;
            }
            JSONArray messages = new JSONArray((String) queue);
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                log("receive " + message);
                // A handlerName with no registered handler yields null, so that message is skipped
                // and its callback is never answered; messages without a handlerName go to the
                // default handler, which may itself be null.
                WVJBHandler handler = message.has("handlerName")
                        ? handlers.get(message.getString("handlerName")) : messageHandler;
                if (handler != null) {
                    // optString with a null fallback gives null when the message has no
                    // callbackId, which makes the Responder drop its answer.
                    handler.request(message.opt("data"), new Responder(message.optString("callbackId", null)));
                }
            }
        } catch (Exception e) {
            // The catch encloses the whole loop, so one malformed message stops dispatch of the
            // rest; _fetchQueue has already emptied the page's queue.
            log("bad queue " + value);
        }
    }

    private void log(String msg) {
        if (logging) {
            LogUtils.debug(TAG, msg);
        }
    }

    /**
     * Answers one message; without a callbackId the answer is dropped.
     */
    private class Responder implements WVJBResponseCallback {
        private final String callbackId;

        Responder(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void callback(Object data) {
            if (callbackId == null) {
                return;
            }
            try {
                JSONObject response = new JSONObject().put("responseId", callbackId).put("responseData", data);
                log("send " + response);
                // quote turns the response JSON into a JavaScript string literal, which
                // _handleMessageFromObjC parses back before looking up the callback by responseId.
                webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromObjC("
                        + JSONObject.quote(response.toString()) + ");", null);
            } catch (Exception e) {
                log("bad response " + data);
            }
        }
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }
}
