package com.ib.nia.model.data;

public class PriceEntry {
}
