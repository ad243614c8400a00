// Part of the server stand-in (stubs/server): the pieces of the plain HTML pages it serves (see StandInServer.page).
package com.norvenia.standin;

import java.util.Map;

/**
 * A page talks to the app the way its web pages do: through the WebViewJavascriptBridge the app injects
 * (handler "callNativeMethod" with {methodName, param}), and through links of the app's scheme.
 */
final class Html {
    /** The app's own link scheme (its string resource "scheme"). */
    static final String SCHEME = "exampleclient://";

    private Html() {
    }

    static String esc(Object text) {
        return String.valueOf(text == null ? "" : text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String title(Object text) {
        return "<h2>" + esc(text) + "</h2>";
    }

    static String para(Object text) {
        return "<p>" + esc(text) + "</p>";
    }

    static String link(String href, String text) {
        return "<p><a href=\"" + esc(href) + "\">" + esc(text) + "</a></p>";
    }

    /**
     * The page's script: one bridge message {methodName, param} per method (param: the JSON text of the map,
     * or ""), the first sent once the bridge is ready when onLoad, and a button (label) for each of the others.
     */
    static String bridge(boolean onLoad, Object... methodsParamsLabels) {
        StringBuilder b = new StringBuilder("<script>var msgs={};\n");
        for (int i = 0; i + 1 < methodsParamsLabels.length; i += 3) {
            String method = (String) methodsParamsLabels[i];
            @SuppressWarnings("unchecked")
            Map<String, Object> param = (Map<String, Object>) methodsParamsLabels[i + 1];
            b.append("msgs[\"").append(method).append("\"]=").append(Json.write(Json.obj("methodName", method,
                    "param", param == null ? "" : Json.write(param))).replace("</", "<\\/")).append(";\n");
        }
        b.append("function app(n){function go(x){x.callHandler('callNativeMethod',msgs[n]);}"
                + "if(window.WebViewJavascriptBridge){go(window.WebViewJavascriptBridge);}else{"
                + "document.addEventListener('WebViewJavascriptBridgeReady',function(e){go(e.bridge);});}}\n");
        if (onLoad) b.append("app(\"").append(methodsParamsLabels[0]).append("\");\n");
        b.append("</script>");
        for (int i = onLoad ? 3 : 0; i + 2 < methodsParamsLabels.length; i += 3)
            b.append("<p><button onclick=\"app('").append(methodsParamsLabels[i]).append("')\">").append(esc(methodsParamsLabels[i + 2])).append("</button></p>");
        return b.toString();
    }
}
