package com.ib.nia.control.message;

public class PriceBatchMessage {
}
