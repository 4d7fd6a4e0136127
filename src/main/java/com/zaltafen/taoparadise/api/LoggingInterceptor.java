/*
 * Interceptor that writes two log messages through the supplied Logger for each request. The first
 * holds the method, URL, a masked Authorization line and any plain-text request body; the second
 * holds the status, final URL, elapsed time and any plain-text response body. In between it strips
 * the feedLoad, up and sortValue headers, reporting an event through ReportHelper when feedLoad is
 * present. URLs containing behaviour/data/land bypass all of this, so they are neither logged nor
 * stripped.
 */
package com.zaltafen.taoparadise.api;

import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.api.report.ReportHelper;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

final public class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Receives the request message first, then either the response message or an HTTP FAILED line.
     */
    private Logger logger;

    public interface Logger {
        void log(String message);
    }

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Only encodings other than identity and gzip count as opaque; gzip counts as readable because
     * the response path inflates it. A missing header means not encoded.
     */
    private static boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //用于打印的日志
        StringBuilder builder = new StringBuilder();
        Request request = chain.request();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        HttpUrl url = request.url();
        String urlStr = url.toString();
        // The match is a substring test on the full URL string, query included.
        if (urlStr.contains("behaviour/data/land")) {
            return chain.proceed(request);
        }
        builder.append("--> " + request.method() + ' ' + url);

        Headers headers = request.headers();
        int size = headers.size();
        // Only the Authorization header produces a line; every other header is left out of the
        // log.
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            if ("Authorization".equals(name)) {
                // the token value is kept out of the log
                String s = "Authorization: <hidden>";
                builder.append("\n");
                builder.append("\n");
                builder.append(s);
            }
        }

        boolean requestIsEncoded = isEncoded(request.headers());
        // The body is written into a local buffer just for logging, and it is written again when
        // the request is actually sent.
        if (hasRequestBody && !requestIsEncoded) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            // charset(UTF8) falls back to UTF-8 when the media type has no charset parameter.
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            String requestBodyString = buffer.clone().readString(charset);
            // The string is read from a clone so the buffer still holds the bytes for isPlainText.
            // Empty bodies are not appended.
            if (isPlainText(buffer) && !TextHelper.isEmpty(requestBodyString)) {
                builder.append("\n");
                builder.append("\n");
                builder.append("RequestBody: ");
                builder.append(requestBodyString);
            }
        }
        logger.log(builder.toString());

        StringBuilder sb = new StringBuilder();

        Request.Builder builder1 = chain.request().newBuilder();
        // The three headers come from the original request. The report fires only for a non-empty
        // feedLoad, but all three headers are removed from the forwarded request either way, so
        // they never reach the server.
        String feedLoad = headers.get("feedLoad");
        if (!TextHelper.isEmpty(feedLoad)) {
            String up = headers.get("up");
            String sortValue = headers.get("sortValue");
            ReportHelper.reportEvent(200012, "sortValue", sortValue
                    , "up", up, "url", url);
        }
        builder1.removeHeader("feedLoad");
        builder1.removeHeader("up");
        builder1.removeHeader("sortValue");

        Response response;
        // The timing covers only chain.proceed, meaning the rest of the chain plus the network
        // round trip.
        long t1 = System.nanoTime();
        try {
            response = chain.proceed(builder1.build());
        } catch (Exception e) {
            sb.append("<-- HTTP FAILED: " + e.getMessage());
            logger.log(sb.toString());
            throw e;
        }
        long t2 = System.nanoTime();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

        ResponseBody responseBody = response.body();
        // contentLength is -1 when the length is unknown, so chunked bodies still pass the
        // contentLength != 0 check below.
        long contentLength = responseBody.contentLength();
        sb.append("<-- " + response.code() + (response.message().isEmpty() ? "" : " " + response.message()) + ' '
                + response.request().url() + " (" + tookMs + "ms )");

        boolean responseIsEncoded = isEncoded(response.headers());
        if (HttpHeaders.hasBody(response) && !responseIsEncoded) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            // source.buffer() is the source's own buffer. Reading only clones of it leaves the
            // body intact for whoever consumes the response.
            Buffer buffer = source.buffer();

            // With gzip, a clone of the compressed bytes is inflated into a new buffer that is
            // used only for logging; the response still holds the compressed body.
            if ("gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))) {
                try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
            }

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            if (isPlainText(buffer) && contentLength != 0) {
                String result = buffer.clone().readString(charset);
                sb.append("\n");
                sb.append("\n");
                sb.append(result);
            }
        }
        logger.log(sb.toString());

        return response;
    }

    /**
     * Samples at most the first 64 bytes and the first 16 code points of them. A single ISO
     * control character that is not whitespace, such as a NUL byte, marks the buffer as binary,
     * and an empty buffer counts as plain text.
     */
    static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
