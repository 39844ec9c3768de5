/*
 * Stand-in for the NIM SDK's UserService (com.netease.nimlib, not served in the version the app
 * calls). Profiles live on the NIM server, which this stand-in lacks; the app takes its names and
 * pictures from its own backend. So a fetch answers with no profiles and no profile is cached.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserService {

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return new InvocationFuture<List<NimUserInfo>>(200, new ArrayList<NimUserInfo>());
    }

    public NimUserInfo getUserInfo(String account) {
        return null;
    }
}
