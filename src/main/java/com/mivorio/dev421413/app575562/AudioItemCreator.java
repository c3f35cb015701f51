/*
 * Parcelable creator that never reads the parcel and returns a fresh AudioItem for every call, and
 * builds arrays of the requested size.
 */
package com.mivorio.dev421413.app575562;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
    @Override
    public final AudioItem createFromParcel(Parcel source) {
        return new AudioItem();
    }

    @Override
    public final AudioItem[] newArray(int size) {
        return new AudioItem[size];
    }
}
