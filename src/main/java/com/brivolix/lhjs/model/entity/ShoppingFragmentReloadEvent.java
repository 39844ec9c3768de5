/*
 * Declares nothing, so an instance conveys only its class itself.
 */
package com.brivolix.lhjs.model.entity;

public class ShoppingFragmentReloadEvent {
}
