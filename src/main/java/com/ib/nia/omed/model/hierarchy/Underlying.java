package com.ib.nia.omed.model.hierarchy;

public class Underlying {
}
