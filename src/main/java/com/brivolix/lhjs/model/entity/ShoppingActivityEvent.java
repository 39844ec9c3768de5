/*
 * Has no fields or methods, so instances differ only by type.
 */
package com.brivolix.lhjs.model.entity;

public class ShoppingActivityEvent {
}
