/*
 * Serializable plain holder for one patch's version, download location, checksum and description.
 */
package com.brivolix.lhjs.tinker.module;

import java.io.Serializable;

public class PatchInfo implements Serializable {
    public String versionName;//补丁版本号
    public String downloadUrl;//补丁下载地址
    public String md5;//补丁md5
    public String patchMessage;//补丁说明
}
