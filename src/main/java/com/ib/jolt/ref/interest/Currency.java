package com.ib.jolt.ref.interest;

public class Currency {
}
