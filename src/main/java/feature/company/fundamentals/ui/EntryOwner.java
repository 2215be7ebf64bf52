package feature.company.fundamentals.ui;

import feature.company.CompanyCallback;

import jclient.Contract2;

import jutils.StringUtils;

/** Told the chosen contract's company details: the dialog's name label shows its long name. */
public class EntryOwner implements CompanyCallback
{
    final CompanySelectorDialog dialog;

    EntryOwner(CompanySelectorDialog dialog)
    {
        this.dialog = dialog;
    }

    public void contractReceived(Contract2 contract)
    {
        StringUtils.runOnUiThread(new EntryTextUpdater(this, contract));
    }
}
