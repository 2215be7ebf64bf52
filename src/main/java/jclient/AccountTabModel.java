package jclient;

/** The account side of the account tabs: the account the user selected and the values the tabs hold. */
public class AccountTabModel {
    private final AppContext context;
    private final TabValues tabValues = new TabValues();

    public AccountTabModel(AppContext context) {
        this.context = context;
    }

    public TabValues getTabValues() {
        return tabValues;
    }

    public String getSelectedAccount() {
        return context.getSelectedAccount();
    }
}
