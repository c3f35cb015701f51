/*
 * Final class whose only constructor is package-private, so instances can only be created inside
 * this package.
 */
package com.mivorio.dev421413.app575562;

public final class Sentinel {
	
	Sentinel() { }

}
