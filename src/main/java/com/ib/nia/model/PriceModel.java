package com.ib.nia.model;

public class PriceModel {
}
