/*
 * Receives the URL, status code, any error, response body and headers of a finished upload.
 */
package app.dispatch3;

import java.util.Map;

/**
 * What the uploader reports when an upload ends.
 */
public interface UploadCallback {
    void onUploadResult(String url, int statusCode, Throwable error, byte[] response, Map headers);
}
