package com.ib.nia.refstore;

public class Purpose {
}
