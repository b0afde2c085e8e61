// Stand-in for zhy okhttputils' PostStringBuilder: a POST whose body is one string of the given media type.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private final OkHttpClient client;
    private final Request.Builder request = new Request.Builder();
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
    private String content = "";

    public PostStringBuilder(OkHttpClient client) {
        this.client = client;
    }

    public PostStringBuilder url(String url) {
        request.url(url);
        return this;
    }

    public PostStringBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(client, request.post(RequestBody.create(mediaType, content)).build(), 0);
    }
}
