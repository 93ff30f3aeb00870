package com.calteren.wamiAPP.json.category;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of the category JSON. Its keys are named after the getters; the item travels in a
 * Parcel as that JSON.
 */
public class ItemChildren implements Parcelable {

	private final JSONObject json;

	public ItemChildren(JSONObject json) {
		this.json = json;
	}

	/** The key's text, null when the key is missing or null. */
	static String optString(JSONObject json, String key) {
		return json.isNull(key) ? null : json.optString(key);
	}

	/** Whether the key holds a non-empty text. */
	static boolean hasText(JSONObject json, String key) {
		String value = optString(json, key);
		return value != null && value.length() > 0;
	}

	public long getId() {
		return json.optLong("id");
	}

	public String getTitle() {
		return optString(json, "title");
	}

	public String getSubtitle() {
		return optString(json, "subtitle");
	}

	/** Markdown. */
	public String getDescription() {
		return optString(json, "description");
	}

	/** 0 for none. */
	public int getColor() {
		return json.optInt("color");
	}

	public String getImage() {
		return optString(json, "image");
	}

	public boolean hasImage() {
		return hasText(json, "image");
	}

	public String getRootName() {
		return optString(json, "rootName");
	}

	public boolean hasExtraFields() {
		return json.optJSONObject("extraFields") != null;
	}

	public ExtraFields getExtraFields() {
		return new ExtraFields(json.optJSONObject("extraFields"));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Parcelable.Creator<ItemChildren> CREATOR = new Parcelable.Creator<ItemChildren>() {
		@Override
		public ItemChildren createFromParcel(Parcel source) {
			try {
				return new ItemChildren(new JSONObject(source.readString()));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public ItemChildren[] newArray(int size) {
			return new ItemChildren[size];
		}
	};
}
