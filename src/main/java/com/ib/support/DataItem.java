/*
 * An interface with no members, so implementing it adds no obligations.
 */
package com.ib.support;

public interface DataItem {
}
