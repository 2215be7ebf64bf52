/*
 * Hands both alert callbacks to StringUtils.invokeLater as tasks: a new alert schedules a refresh
 * of the owning editor's model, and a status change schedules a separate status task.
 */
package feature.company;

import jutils.StringUtils;

import trader.alert.data.AlertData;
import trader.alert.data.AlertListener;

class CompanyAlertListener implements AlertListener {

	final FundamentalsEditor owner;

	CompanyAlertListener(FundamentalsEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onAlert(AlertData data) {
		StringUtils.invokeLater(new CompanyDataRefreshTask(this));
	}

	@Override
	public void onAlertStatus(int status, AlertData alert) {
		StringUtils.invokeLater(new CompanyAlertStatusTask(this));
	}
}
