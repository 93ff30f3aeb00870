/*
 * Reads the optional web site, phone and address of one item from its extraFields JSON object,
 * with the same null and empty rules that ItemChildren uses.
 */
package com.calteren.wamiAPP.json.category;

import org.json.JSONObject;

/** The extra fields of an item: web site, phone and address, each optional. */
public class ExtraFields {

	private final JSONObject json;

	/**
	 * json must not be null, yet ItemChildren.getExtraFields passes null when the item has no
	 * extraFields, so callers check hasExtraFields first.
	 */
	public ExtraFields(JSONObject json) {
		this.json = json;
	}

	public boolean hasSitoWeb() {
		return ItemChildren.hasText(json, "sitoWeb");
	}

	public String getSitoWeb() {
		return ItemChildren.optString(json, "sitoWeb");
	}

	public boolean hasTelefono() {
		return ItemChildren.hasText(json, "telefono");
	}

	public String getTelefono() {
		return ItemChildren.optString(json, "telefono");
	}

	public boolean hasIndirizzo() {
		return ItemChildren.hasText(json, "indirizzo");
	}

	public String getIndirizzo() {
		return ItemChildren.optString(json, "indirizzo");
	}
}
