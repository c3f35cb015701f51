/*
 * Gives each thread its own softly held, empty HashMap on its first get.
 */
package com.mivorio.dev421413.app575562;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class SoftMapThreadLocal extends ThreadLocal{
    @Override
    protected final Object initialValue() {
        return new SoftReference<HashMap>(new HashMap());
    }
}
