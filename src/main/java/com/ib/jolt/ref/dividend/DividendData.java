package com.ib.jolt.ref.dividend;

public class DividendData {
}
