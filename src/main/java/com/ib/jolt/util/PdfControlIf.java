package com.ib.jolt.util;

public interface PdfControlIf {
    public static interface HierarchyNotifierIf {
    }
}
