package com.calteren.wamiAPP.json.category;

import org.json.JSONObject;

/** The extra fields of an item: web site, phone and address, each optional. */
public class ExtraFields {

	private final JSONObject json;

	public ExtraFields(JSONObject json) {
		this.json = json;
	}

	private boolean has(String key) {
		String value = ItemChildren.optString(json, key);
		return value != null && value.length() > 0;
	}

	public boolean hasSitoWeb() {
		return has("sitoWeb");
	}

	public String getSitoWeb() {
		return ItemChildren.optString(json, "sitoWeb");
	}

	public boolean hasTelefono() {
		return has("telefono");
	}

	public String getTelefono() {
		return ItemChildren.optString(json, "telefono");
	}

	public boolean hasIndirizzo() {
		return has("indirizzo");
	}

	public String getIndirizzo() {
		return ItemChildren.optString(json, "indirizzo");
	}
}
