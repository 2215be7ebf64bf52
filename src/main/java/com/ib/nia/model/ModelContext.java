package com.ib.nia.model;

public class ModelContext {
}
