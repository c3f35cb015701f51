/*
 * Holds one shared Sentinel, created when SentinelHolder is first initialized.
 */
package com.mivorio.dev421413.app575562;

final class SentinelHolder {
                public static final Sentinel sentinel = new Sentinel();
            }
