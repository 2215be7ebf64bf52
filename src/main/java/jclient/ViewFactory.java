/*
 * Row factory that builds a ComboRow from a contract view, flagged as combo when the view's order
 * type is COMBO; given a proxy factory it returns a ProxyHandler instead.
 */
package jclient;

import jalrorio.proxy.ProxyFactory;
import jfix.OrderType;
import jsecdef.SecurityFormat;

class ViewFactory implements RowFactory {

	public ComboRow create(ContractView desc, RequestFactory factory, SecurityFormat s) {
		return new ComboRow(desc, factory, desc.getOrderType() == OrderType.COMBO, s);
	}

	public ComboRow create(ContractView desc, ProxyFactory factory, SecurityFormat s) {

		return new ProxyHandler(this, desc, null, desc.getOrderType() == OrderType.COMBO, s, factory);
	}

}
