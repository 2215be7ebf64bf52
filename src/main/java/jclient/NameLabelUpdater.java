package jclient;

/** Shows the tab's account in the selector panel's name label. */
class NameLabelUpdater implements Runnable {
    final AccountSelectorPanel owner;

    NameLabelUpdater(AccountSelectorPanel owner) {
        this.owner = owner;
    }

    public void run() {
        AccountSelectorPanel.nameLabelOf(owner).setText(AccountSelectorPanel.getTab(owner).getContext().getAccount().toString());
    }
}
