/*
 * An empty marker interface with no methods to implement.
 */
package com.mivorio.dev421413.app575562;

public interface ImageViewTouchTag {
}
