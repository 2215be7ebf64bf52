/*
 * Builds combo rows for the cache's product requests: the RequestFactory variant wraps the command
 * and handler in a combo-enabled ComboRow, while the ComboProxy variant returns null and builds no
 * row.
 */
package feature.company;

import jclient.ComboRow;
import jclient.ComboRowFactory;
import jclient.Command;
import jclient.RequestFactory;

import jalrorio.proxy.ComboProxy;

import jsecdef.ResponseHandler;

class CompanyRequestFactory implements ComboRowFactory {

	final CompanyDataCache owner;

	CompanyRequestFactory(CompanyDataCache owner) {
		this.owner = owner;
	}

	public ComboRow createRow(Command command,
			RequestFactory owner, ResponseHandler callback) {
		ComboRow row = new ComboRow(command, null, false, callback, true);
		row.setComboEnabled(true);
		return row;
	}

	@Override
	public ComboRow createRow(Command command,
			ComboProxy exchange, ResponseHandler callback) {
		return null;
	}
}
