package com.brivolix.lhjs.model.event;

/**
 * Asks the home screen to show the mall.
 */
public class ShoppingEvent {
}
