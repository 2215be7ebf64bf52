package com.ib.nia.model;

public class ModelFactory {
}
