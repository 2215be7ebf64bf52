package com.ib.nia.service;

import java.util.Map;

/**
 * Takes the pricing results of the contract it is subscribed for, by contract id.
 */
public abstract class PricingResultListener extends NiaListener {
    public abstract void onUpdate(Map results);
}
