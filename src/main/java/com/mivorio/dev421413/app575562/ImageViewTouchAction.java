/*
 * Five constant kinds of image touch action, carrying no data or behaviour.
 */
package com.mivorio.dev421413.app575562;

public enum ImageViewTouchAction {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
