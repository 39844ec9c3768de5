package com.brivolix.lhjs.model.event;

/**
 * The team chat should close (the user left the team).
 */
public class IMTeamFinishEvent {
}
