package com.mivorio.dev421413.app575562;

import android.content.Context;

/**
 * Implementations return class names, which may depend on the given context.
 */
public interface ClassNamesProvider {
    /**
     * Return an array of class names.
     * @return The class names.
     */
    public String[] getClassNamesArray(Context context);
}
