/*
 * Lets an AudioItem cross a parcel as a marker only, because the object's type is its whole
 * payload.
 */
package com.mivorio.dev421413.app575562;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item that carries no state through a parcel: nothing is written, and AudioItemCreator reads
 * nothing back.
 */
public final class AudioItem implements Parcelable {

    /**
     * Parcel.readParcelable finds this field by name when it reads the item back, as the
     * round-trip test relies on.
     */
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
