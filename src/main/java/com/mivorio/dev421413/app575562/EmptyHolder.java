package com.mivorio.dev421413.app575562;

/**
 * Final class with no fields or methods, so its instances carry no state.
 */
public final class EmptyHolder {
}
