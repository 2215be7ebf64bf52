package com.ib.nia.service;

import java.util.Map;

/**
 * Takes the model computations of the contract it is subscribed for, by contract id.
 */
public abstract class ComputationResultListener extends NiaListener {
    public abstract void onUpdate(Map computations);
}
