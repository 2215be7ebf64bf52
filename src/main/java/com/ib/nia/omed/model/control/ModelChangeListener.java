package com.ib.nia.omed.model.control;

public interface ModelChangeListener {
}
