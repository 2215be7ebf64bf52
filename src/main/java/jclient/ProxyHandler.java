/*
 * Combo row that, when its combo is submitted, builds a ComboSubmitter from itself, the result, a
 * null argument, its stored combo proxy and the target window.
 */
package jclient;

import jalrorio.ComboSubmitter;
import jalrorio.proxy.ComboProxy;

import jsecdef.ComboSpec;
import jsecdef.SecDefQuery;

class ProxyHandler extends ComboRow {
    final ComboProxy proxy;
    final ViewFactory owner;

    ProxyHandler(ViewFactory factory, RequestKey key, RequestFactory requestFactory, boolean enabled, ComboSpec spec, ComboProxy comboProxy) {
        super(key, requestFactory, enabled, spec);
        owner = factory;
        proxy = comboProxy;
    }

    @Override
    protected void submitCombo(jsecdef.SecDefResult request, ManagedFrame window) {
        new ComboSubmitter(this, request, null, proxy, window);
    }
}
