/*
 * Serializable holder pairing ecode and emsg with a PatchInfo payload.
 */
package com.brivolix.lhjs.tinker.module;

import java.io.Serializable;

/**
 * 补丁信息
 */
public class BasePatch implements Serializable{
    public int ecode;
    public String emsg;
    public PatchInfo data;
}
