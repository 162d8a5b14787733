/*
 * Declares a one-method interface through which implementing objects report whether they count as
 * null.
 */
package com.dalverio.harmap.util;

public interface Nullable {
	public boolean isNull();
}
