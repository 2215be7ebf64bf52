package com.ib.jolt.util;

public interface GuiIf {
}
