package com.mivorio.dev421413.app575562;

public final class Sentinel {
	
	/**
	 * Private, so instances come only through the byte constructor, whose argument is ignored.
	 */
	private Sentinel() { }

	Sentinel(byte b) {
		this();
	}

}
