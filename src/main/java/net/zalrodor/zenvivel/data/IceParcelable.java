package net.zalrodor.zenvivel.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcelable for Slice types that the screens put in a Bundle as Parcelables (ZenvivelServer's
 * QueryOrderPayInfo, marked ["java:implements:net.zalrodor.zenvivel.data.IceParcelable"] in
 * src/main/slice). The generated class writes itself as its serialized form and is read back the
 * same way.
 */
public interface IceParcelable extends Parcelable, Serializable {

	Parcelable.Creator<Object> CREATOR = new Parcelable.Creator<Object>() {
		@Override
		public Object createFromParcel(Parcel source) {
			return source.readSerializable();
		}

		@Override
		public Object[] newArray(int size) {
			return new Object[size];
		}
	};

	@Override
	default int describeContents() {
		return 0;
	}

	@Override
	default void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(this);
	}
}
