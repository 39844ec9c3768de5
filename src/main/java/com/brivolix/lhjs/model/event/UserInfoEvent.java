package com.brivolix.lhjs.model.event;

/**
 * The user's profile changed; the home screen reloads it.
 */
public class UserInfoEvent {
}
