package com.ib.nia.service;

import java.util.Map;

/**
 * Takes the pricing results of the contracts its feed subscribed, by contract id.
 */
public interface PricingServiceListener {
    void onResults(Map results);
}
