/*
 * Wraps the given sink in a new compressing GzipSink.
 */
package okio;

public final class _GzipSinkExtensions {
    public static final GzipSink gzip(Sink sink) {
        return new GzipSink(sink);
    }
}
