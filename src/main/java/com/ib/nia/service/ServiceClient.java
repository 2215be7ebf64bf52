package com.ib.nia.service;

/**
 * A view's subscription for reference data: dividends and interest curves, the ones known when it
 * registers and then each new one.
 */
public class ServiceClient extends NiaListener {
}
