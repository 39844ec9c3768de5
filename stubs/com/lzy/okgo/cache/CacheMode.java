/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.cache.CacheMode (not served). The app asks only for
 * NO_CACHE, which is how every request of the stand-in runs.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
