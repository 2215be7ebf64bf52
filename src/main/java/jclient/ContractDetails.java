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
}
