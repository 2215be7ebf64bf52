package jclient;

import jsecdef.SettlementMethod;

public class ContractDetails {

    private String category;
    private String companyName;
    private String industry;
    private String productType;
    private String sector;
    private SettlementMethod settlementMethod;
    private boolean cashSettled;

    public String getCategory() {
        return category;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustry() {
        return industry;
    }

    public String getProductType() {
        return productType;
    }

    public String getSector() {
        return sector;
    }

    public SettlementMethod getSettlementMethod() {
        return settlementMethod;
    }

    public boolean isCashSettled() {
        return cashSettled;
    }

    /** Units per contract, as the server sends them; 1 until it does. */
    private double multiplier = 1;

    public double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }
}
