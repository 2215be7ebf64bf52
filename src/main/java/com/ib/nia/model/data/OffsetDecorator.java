package com.ib.nia.model.data;

public class OffsetDecorator {
    public static class OffsetType {
    }
}
