/*
 * An interface with no methods; implementing it adds no obligations.
 */
package jclient;

public interface WhatIfResponseListener {
}
