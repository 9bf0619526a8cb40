package com.zalratec.basdo.study.entity;

/**
 * An EventBus message: its type names what happened to the record it carries.
 */
public class MessageEvent {
    private final String type;
    private final RecordModel recordModel;

    public MessageEvent(String type, RecordModel recordModel) {
        this.type = type;
        this.recordModel = recordModel;
    }

    public String getType() {
        return type;
    }

    public RecordModel getRecordModel() {
        return recordModel;
    }
}
