/*
 * Three constants meaning no direction, left or right, with no behaviour.
 */
package com.mivorio.dev421413.app575562;

enum ImageViewTouchDirection {
    NONE,
    LEFT,
    RIGHT
}
