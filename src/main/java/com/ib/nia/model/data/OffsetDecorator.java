/*
 * Holds only the enum of offset kinds that OffsetData uses.
 */
package com.ib.nia.model.data;

public class OffsetDecorator {
    public static enum OffsetType {
        Absolute, Percentage
    }
}
