/*
 * Holds one ContractSpec, set once at construction and returned unchanged by getContractSpec.
 */
package jbasket;

import belvalio.chart.ContractSpec;

public class ContractRow {
    private final ContractSpec m_contractSpec;

    public ContractRow(ContractSpec contractSpec) {
        m_contractSpec = contractSpec;
    }

    public ContractSpec getContractSpec() {
        return m_contractSpec;
    }
}
