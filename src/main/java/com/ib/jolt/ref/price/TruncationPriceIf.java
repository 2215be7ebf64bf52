package com.ib.jolt.ref.price;

public interface TruncationPriceIf {
}
