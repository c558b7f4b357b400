/*
 * Stand-in for Google Mobile Vision's com.google.android.gms.vision.barcode.Barcode
 * (play-services-vision is not served here). Only the members the app uses: the values, the
 * bounding box, and Parcelable so a result can travel in an Intent.
 */
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class Barcode implements Parcelable {
    public String rawValue;
    public String displayValue;
    public Rect boundingBox = new Rect();

    public Barcode(String rawValue, String displayValue) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawValue);
        dest.writeString(displayValue);
        dest.writeParcelable(boundingBox, flags);
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel in) {
            Barcode b = new Barcode(in.readString(), in.readString());
            Rect r = in.readParcelable(Rect.class.getClassLoader());
            if (r != null) b.boundingBox = r;
            return b;
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
