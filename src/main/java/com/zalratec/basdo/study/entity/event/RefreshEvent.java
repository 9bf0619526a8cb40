package com.zalratec.basdo.study.entity.event;

/**
 * Posted when a memo was saved.
 */
public class RefreshEvent {
}
