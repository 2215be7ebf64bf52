package com.ib.nia.env;

public class DataDispatcher {
}
