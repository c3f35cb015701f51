package com.mivorio.dev421413.app575562;

/** Indicates the direction of a swipe */
public enum SwipeDirection {

	/** Indicates that there is no swipe. */
	NONE,

	/** Indicates that a swipe was down. */
	DOWN,
	
	/** Indicates that a swipe was up. */
	UP
}
