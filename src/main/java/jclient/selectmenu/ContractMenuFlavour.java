package jclient.selectmenu;

/**
 * Where a contract selection menu is shown, which decides the entries it offers.
 */
public enum ContractMenuFlavour {
    TIME_AND_SALES,
    CHART,
    COMPANY_SELECTOR
}
