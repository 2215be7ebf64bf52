package com.ib.nia.service;

public interface PricingServiceListener {
}
