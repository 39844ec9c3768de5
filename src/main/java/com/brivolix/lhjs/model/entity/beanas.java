/*
 * Empty class: no fields, constructors or methods are declared here.
 */
package com.brivolix.lhjs.model.entity;

public class beanas {
}
