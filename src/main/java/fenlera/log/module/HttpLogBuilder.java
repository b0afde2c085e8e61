/*
 * Fluent builder that fills one HttpLog by forwarding each setter call to it and returning itself,
 * so calls can be chained.
 */
package fenlera.log.module;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpLogBuilder {

    /**
     * Created once per builder, and every setter writes into this same object.
     */
    @NotNull
    private final HttpLog build = new HttpLog();

    /**
     * Returns the same instance on each call rather than a copy, so setters used afterwards still
     * change a log already handed out.
     */
    @NotNull
    public final HttpLog build() {
        return build;
    }

    @NotNull
    public final HttpLogBuilder setHeaders(@Nullable Map<String, ? extends Object> headers) {
        build.setHeaders(headers);
        return this;
    }

    @NotNull
    public final HttpLogBuilder setMethod(@Nullable String method) {
        build.setMethod(method);
        return this;
    }

    @NotNull
    public final HttpLogBuilder setRequest(@Nullable String request) {
        build.setRequest(request);
        return this;
    }

    @NotNull
    public final HttpLogBuilder setResponse(@Nullable String response) {
        build.setResponse(response);
        return this;
    }

    @NotNull
    public final HttpLogBuilder setTime(@Nullable String time) {
        build.setTime(time);
        return this;
    }

    @NotNull
    public final HttpLogBuilder setUrl(@Nullable String url) {
        build.setUrl(url);
        return this;
    }

}
