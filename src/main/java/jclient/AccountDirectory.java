package jclient;

import jfa.FAController;
import jfa.RandomAccessMap;
import jfa.alias.AccountAlias;

import ji18n.Language;
import jutils.StringUtils;

/**
 * The session's accounts as the user names them: each account with the alias the advisor data
 * gives it, found by account, alias or the shown form.
 */
public class AccountDirectory {
    private final AppContext context;
    private final AliasMap aliasMap = new AliasMap();

    public AccountDirectory(AppContext context) {
        this.context = context;
    }

    public AliasMap getAliasMap() {
        return aliasMap;
    }

    private RandomAccessMap aliases() {
        return context.getFaController().getData().getAliases();
    }

    private String aliasOf(String account) {
        AccountAlias entry = (AccountAlias) aliases().find(account);
        return entry == null ? null : entry.getAlias();
    }

    /** The account as shown: "Alias (account)" when it has an alias of its own, else the account. */
    public String displayName(String account) {
        return new FAController.AliasType().createPostFixForm(account, aliasOf(account));
    }

    /** The name as the language shows it where it has a text (a built-in group such as All), else its shown form. */
    public String localizedName(String account) {
        return Language.hasText(account) ? Language.getString(account) : displayName(account);
    }

    /** The alias of the account, or the account where it has none. */
    public String getShortName(String account) {
        String alias = aliasOf(account);
        return StringUtils.isEmpty(alias) ? account : alias;
    }

    /**
     * The account that the text names, by account, alias or shown form; null when no account of
     * the session or of the advisor data matches.
     */
    public String findAccount(String text) {
        if (text == null) {
            return null;
        }
        if (context.getAccountRegistry().isKnown(text)) {
            return text;
        }
        RandomAccessMap aliases = aliases();
        for (int i = 0; i < aliases.size(); i++) {
            AccountAlias entry = (AccountAlias) aliases.get(i);
            String account = entry.getAccount();
            if (text.equals(account) || text.equals(entry.getAlias()) || text.equals(displayName(account))) {
                return account;
            }
        }
        return null;
    }

    /** The accounts by alias. */
    public class AliasMap {
        /** The account whose alias is the key; a key that is no alias is taken as the account itself. */
        public String accountFor(String key) {
            RandomAccessMap aliases = aliases();
            for (int i = 0; i < aliases.size(); i++) {
                AccountAlias entry = (AccountAlias) aliases.get(i);
                if (key != null && key.equals(entry.getAlias())) {
                    return entry.getAccount();
                }
            }
            return key;
        }
    }
}
