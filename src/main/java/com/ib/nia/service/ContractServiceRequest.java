package com.ib.nia.service;

import java.util.Collection;

/**
 * Keeps the reference data of the contracts tracked and their results priced.
 */
public class ContractServiceRequest extends ServiceRequest {
    public ContractServiceRequest(Collection contracts) {
        super(contracts);
    }
}
