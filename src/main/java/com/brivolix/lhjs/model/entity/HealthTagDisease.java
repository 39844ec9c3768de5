package com.brivolix.lhjs.model.entity;

/**
 * An entry of HealthTagInfo's disease list; nothing in it is read.
 */
public class HealthTagDisease {
}
