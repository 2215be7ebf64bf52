/*
 * Runnable that gives one dividend update to the service's content pane and, when that created a
 * new panel, reorders the panels through refreshSymbols.
 */
package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.dividend.DividendData;
import com.ib.nia.refstore.RefData;

class DividendRefreshTask implements Runnable
{
    final DividendData          dvd;
    final RefData               refData;
    final DividendService       service;

    DividendRefreshTask(DividendService service, DividendData dvd, RefData refData)
    {
        this.service = service;
        this.dvd =  dvd;
        this.refData = refData;
    }

    public void run()
    {
        if ( service.contentPane.addOrUpdate(dvd, refData ))
          service.contentPane.refreshSymbols();
    }
}
