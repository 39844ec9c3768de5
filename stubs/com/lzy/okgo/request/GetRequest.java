/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.request.GetRequest (not served): a GET with the params in
 * the query string.
 */
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) builder.addQueryParameter(e.getKey(), value);
        }
        return new Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
