package com.ib.nia.omed;

public class ModelNavConfig {
}
