package com.brivolix.lhjs.model.event;

/**
 * The article page should load again (the user logged in).
 */
public class WebViewEvent {
}
