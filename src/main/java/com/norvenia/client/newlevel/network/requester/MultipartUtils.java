package com.norvenia.client.newlevel.network.requester;

import java.io.File;
import java.util.Map;

/**
 * Sizes the multipart body that MultiPartRequest writes, without building it.
 */
public class MultipartUtils {
    private static final String CRLF = "\r\n";

    /**
     * boundary is the delimiter line as written in the body ("--" + id). Lengths count one byte per
     * char, as DataOutputStream.writeBytes writes them; files count their size on disk.
     */
    public static int getContentLength(String boundary, Map<String, MultiPartParam> params, Map<String, String> filePaths) {
        long length = 0;
        for (Map.Entry<String, MultiPartParam> entry : params.entrySet()) {
            MultiPartParam param = entry.getValue();
            length += (boundary + CRLF
                    + String.format("Content-Disposition: form-data; name=\"%s\"", entry.getKey()) + CRLF
                    + "Content-Type: " + param.name + CRLF + CRLF
                    + param.value + CRLF).length();
        }
        for (Map.Entry<String, String> entry : filePaths.entrySet()) {
            File file = new File(entry.getValue());
            length += (boundary + CRLF
                    + String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", entry.getKey(), file.getName()) + CRLF
                    + "Content-Type: application/octet-stream" + CRLF
                    + "Content-Transfer-Encoding: binary" + CRLF + CRLF).length()
                    + file.length() + CRLF.length();
        }
        length += (boundary + "--" + CRLF).length();
        return (int) length;
    }
}
