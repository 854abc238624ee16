/*
 * Turns an android.graphics.Matrix into a Parcelable by writing its nine values as one float array
 * and reading them back in the same row-major order through the CREATOR.
 */
package com.app.photovideomakerex.MultiImagePick.PoJo;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableMatrix extends Matrix implements Parcelable
{

	public static final Creator<ParcelableMatrix> CREATOR = new Creator<ParcelableMatrix>()
	{
		@Override
		public ParcelableMatrix createFromParcel(Parcel in)
		{
			return new ParcelableMatrix(in);
		}

		@Override
		public ParcelableMatrix[] newArray(int size)
		{
			return new ParcelableMatrix[size];
		}
	};

	public ParcelableMatrix()
	{
		super();
	}
	public ParcelableMatrix(Parcel p)
	{
		float[] values = new float[9];
		// Parcel.readFloatArray needs the array length to match the written length, so both sides
		// must keep exactly nine values.
		p.readFloatArray(values);

		this.setValues(values);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		float[] values = new float[9];
		this.getValues(values);

		dest.writeFloatArray(values);
	}

}
