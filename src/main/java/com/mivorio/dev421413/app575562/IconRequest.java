package com.mivorio.dev421413.app575562;

final class IconRequest {

    final IconLoader owner;
	public int iconIndex;
	public DrawableCallback callback;
	
	/**
	 * iconIndex and callback are set after construction.
	 */
	IconRequest(IconLoader owner) {
        this.owner = owner;
	}

}
