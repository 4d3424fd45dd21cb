package velvitro.reader.utils.http

/** Timeouts in seconds shared by the HTTP clients; AuthInterceptor overrides them per request header. */
object NetworkTimeouts {
    /**
     * Mutable and shared: every reader of this object sees a change.
     */
    var connectTimeout = 30
    var readTimeout = 30
    var writeTimeout = 30
}
