/*
 * Builds a multipart/form-data POST body for a Volley request and leaves response parsing to
 * subclasses. Callers chain addTextParam, addParam and addFilePath to fill two maps. When Volley
 * asks for the body, getBody runs writeBody, which writes one part per param, then one part per
 * file, then the closing delimiter, all into memory. getBodyContentType advertises the numeric
 * boundaryId, while the body lines use boundary, which is that id with two dashes in front, so
 * both must stay derived from the same value. An optional upload listener hears of progress while
 * file bytes are copied.
 */
package com.norvenia.client.newlevel.network.requester;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class MultiPartRequest<T> extends Request<T> {
    private Response.Listener<T> responseListener;

    /**
     * Both part maps are HashMaps keyed by part name. A repeated name replaces the earlier entry,
     * and parts are written in hash order, not insertion order.
     */
    private Map<String, MultiPartParam> multiPartParams = null;

    private Map<String, String> filePaths = null;
    private String boundary;
    private int boundaryId;
    private static final String defaultCharset = "utf-8";
    private boolean enabledFlag;
    private FileUploadHttpCallbackListener uploadListener;


    public MultiPartRequest(int method, String url, Response.Listener<T> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseListener = listener;
        multiPartParams = new HashMap<>();
        filePaths = new HashMap<>();
        // This is seconds since the epoch, so requests built within the same second share a
        // boundary; an id of 1234 gives the delimiter line --1234.
        boundaryId = (int) (System.currentTimeMillis() / 1000);
        boundary = "--" + boundaryId;
    }

    public String getBoundary(){
        return boundary;
    }

    public void setUploadListener (FileUploadHttpCallbackListener listener){
        uploadListener = listener;
    }

    /**
     * Despite the name, no body is built here: it returns an int computed by MultipartUtils from
     * the same boundary and maps that writeBody serialises.
     */
    public int buildMultipartBody(){
        return MultipartUtils.getContentLength(getBoundary(), getMultiPartParams(), getFilePaths());
    }

    public Map<String, String> getFilePaths() {
        return filePaths;
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener, the parsed result is dropped without notice.
        if (responseListener != null){
            responseListener.onResponse(response);
        }
    }

    public Map<String, MultiPartParam> getMultiPartParams() {
        return multiPartParams;
    }

    public boolean getEnabledFlag() {
        return enabledFlag;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole body, file contents included, is held in memory. On an IOException (missing
        // file, directory or read error) an AuthFailureError is thrown so the request fails.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(stream);
        try {
            writeBody(outputStream);
            return stream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            throw new AuthFailureError("Failed to build multipart body: " + e.getMessage());
        }
    }

    @Override
    public String getBodyContentType(){
        // The boundary parameter is the bare id; the two leading dashes in boundary are the
        // delimiter prefix that the body lines add in front of it.
        return String.format("multipart/form-data; charset=%s; boundary=%s", getCharset(), getBoundaryId());
    }

    public void setEnabledFlag(boolean enabled) {
        enabledFlag = enabled;
    }

    @Override
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    public MultiPartRequest<T> addTextParam(String name, String value){
        // The part is marked text/plain; use addParam for any other type.
        multiPartParams.put(name, new MultiPartParam("text/plain", value));
        return this;
    }

    public int getBoundaryId() {
        return boundaryId;
    }

    public MultiPartRequest<T> addParam(String name, String type, String value){
        multiPartParams.put(name, new MultiPartParam(type, value));
        return this;
    }

    /**
     * Only the path is stored here. Existence is checked when the body is built, so a bad path
     * fails at send time, not at this call.
     */
    public MultiPartRequest<T> addFilePath(String key, String filePath){
        filePaths.put(key, filePath);
        return this;
    }


    /**
     * Order matters: text parts, then files, then the closing delimiter, which must come last so
     * the receiver knows where the final part ends.
     */
    private void writeBody(DataOutputStream outputStream) throws IOException {
        Map<String, MultiPartParam> params = getMultiPartParams();
        Map<String, String> filePaths = getFilePaths();

        for (Map.Entry<String, MultiPartParam> entry : params.entrySet()) {
            MultiPartParam param = entry.getValue();
            writeParam(outputStream, entry.getKey(), param);
        }
        for (Map.Entry<String, String> entry : filePaths.entrySet()) {
            File file = new File(entry.getValue());
            // Either check throws before any byte of this file is written, but parts already
            // written stay in the stream; getBody then fails the whole request.
            if (!file.exists()) {
                throw new IOException(String.format("File not found: %s", file.getAbsolutePath()));
            }
            if (file.isDirectory()) {
                throw new IOException(String.format("File is a directory: %s", file.getAbsolutePath()));
            }
            writeFile(outputStream, entry.getKey(), file);
        }
        // Closing delimiter is the boundary plus two dashes, e.g. --1234-- for an id of 1234.
        outputStream.writeBytes(getBoundary() + "--");
        outputStream.writeBytes("\r\n");
    }

    private void writeParam(DataOutputStream out, String name, MultiPartParam param) throws IOException{
        out.writeBytes(getBoundary());
        out.writeBytes("\r\n");
        out.writeBytes(String.format("Content-Disposition: form-data; name=\"%s\"", name));
        out.writeBytes("\r\n");
        out.writeBytes("Content-Type: " + param.name);
        out.writeBytes("\r\n");
        out.writeBytes("\r\n");
        // Only the value is encoded with getCharset; header lines go through writeBytes, which
        // keeps just the low byte of each char.
        out.write(param.value.getBytes(getCharset()));
        out.writeBytes("\r\n");
    }
    private void writeFile(DataOutputStream out, String name, File file) throws IOException {
        out.writeBytes(getBoundary());
        out.writeBytes("\r\n");
        // The filename is the bare file name from File.getName, not the full path.
        out.writeBytes(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", name, file.getName()));
        out.writeBytes("\r\n");
        out.writeBytes("Content-Type: application/octet-stream");
        out.writeBytes("\r\n");
        out.writeBytes("Content-Transfer-Encoding: binary");
        out.writeBytes("\r\n");
        out.writeBytes("\r\n");
        BufferedInputStream reader = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            // Total for progress reports, taken once before reading starts.
            int contentLength = (int) file.length();
            reader = new BufferedInputStream(fileInputStream);
            int readLength = 0;
            byte[] bytes = new byte[1024];
            while (true) {
                // Reads up to 1024 bytes at a time, and read returns -1 at end of stream, which
                // ends the loop. For a 2500-byte file the listener would typically see 1024, 2048
                // and 2500 out of 2500.
                int size = reader.read(bytes);
                if (size <= 0) {
                    break;
                }
                out.write(bytes, 0, size);
                readLength += size;
                if (uploadListener != null) {
                    uploadListener.onProgress(readLength, contentLength);
                }
            }
        } finally {
            if (reader != null) {
                try {
                    // Closing the buffered reader also closes the wrapped FileInputStream. A
                    // failed close is only printed, so it does not abort the body.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Line break that ends the file data before the next delimiter.
        out.writeBytes("\r\n");
    }

    public String getCharset() {
        return defaultCharset;
    }

}
