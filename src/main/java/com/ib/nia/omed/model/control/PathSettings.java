package com.ib.nia.omed.model.control;

public interface PathSettings {
}
