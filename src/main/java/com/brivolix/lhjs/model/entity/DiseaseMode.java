/*
 * Empty class with no fields or methods, so its instances carry no data beyond their type.
 */
package com.brivolix.lhjs.model.entity;

public class DiseaseMode {
}
