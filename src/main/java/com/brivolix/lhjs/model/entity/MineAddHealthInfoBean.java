package com.brivolix.lhjs.model.entity;

/**
 * Answer of saving a family member; nothing in it is read.
 */
public class MineAddHealthInfoBean {
}
