package jalrotor;

import ji18n.Language;

/**
 * One row of an account table: the account value key it shows, its caption and tooltip.
 */
public class TitlePane {
    private final String name;

    public TitlePane(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getToolTip() {
        return Language.getString(name + "_Tip");
    }
}
