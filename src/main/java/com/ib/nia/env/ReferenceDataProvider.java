package com.ib.nia.env;

public interface ReferenceDataProvider {
}
