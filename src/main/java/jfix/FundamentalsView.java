package jfix;

import jsecdef.SecurityDefinition;

/** A contract as the user enters it to ask for its data, with the fund family of mutual funds. */
public class FundamentalsView extends SecurityDefinition {
    private String fundFamily;

    public String getFundFamily() {
        return fundFamily;
    }

    public void setFundFamily(String fundFamily) {
        this.fundFamily = fundFamily;
    }
}
