package com.ib.nia.omed.model.control;

public interface OffsetListener {
}
