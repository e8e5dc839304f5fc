/*
 * Parcelable creator that rebuilds Point objects from a Parcel and makes typed Point arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualezo.stronglock.looks.myview.pattern.Point;

public final class PointCreator implements Parcelable.Creator{
    @Override
    public final Object[] newArray(int size) {
        return new Point[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Point point = new Point();
        // Reads x and then y, so the writing side must write the two ints in that order.
        point.x = parcel.readInt();
        point.y = parcel.readInt();
        return point;
    }
}
