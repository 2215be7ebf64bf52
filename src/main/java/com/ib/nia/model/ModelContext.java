package com.ib.nia.model;

import com.ib.nia.model.organizer.OrganizerRegistry;
import com.ib.nia.refstore.ContractStore;

/**
 * The one store of reference data and the one registry of contract states that every pricing
 * task works on.
 */
public class ModelContext {
    private static final ModelContext INSTANCE = new ModelContext();

    private final ContractStore contractStore = new ContractStore();
    private final OrganizerRegistry organizerRegistry = new OrganizerRegistry(contractStore);

    public static ModelContext getInstance() {
        return INSTANCE;
    }

    public ContractStore getContractStore() {
        return contractStore;
    }

    public OrganizerRegistry getOrganizerRegistry() {
        return organizerRegistry;
    }
}
