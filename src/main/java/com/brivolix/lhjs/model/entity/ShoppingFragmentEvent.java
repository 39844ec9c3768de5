/*
 * Carries no data; its instances are interchangeable apart from identity.
 */
package com.brivolix.lhjs.model.entity;

public class ShoppingFragmentEvent {
}
