/*
 * Holds a dashboard row's title, subtitle and thumbnail views, kept as the row's tag.
 */
package com.mivorio.dev421413.app575562;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;

    int index = 0;
}
