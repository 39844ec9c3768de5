/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.model.HttpParams (not served): the text and file params of
 * a request, in the order they were put.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** isReplace (true when left out) replaces an earlier value of key, false adds another. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file) {
        if (key == null || file == null) return;
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }

    public void putFileParams(String key, List<File> files) {
        if (key == null || files == null) return;
        fileParamsMap.put(key, new ArrayList<>(files));
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }
}
