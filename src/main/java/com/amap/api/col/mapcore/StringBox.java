/*
 * Holds one mutable string behind getText and setText; the attach, reset and detach callbacks
 * ignore their tag.
 */
package com.amap.api.col.mapcore;

public final class StringBox {
	
	public String value;
	
	public final void onAttach(String tag) {}
	
	public final void onReset(String tag) {}
	
	public final void onDetach(String tag) {
	}

	public final String getText() {
		return value;
	}

	public final void setText(String text) {
		this.value = text;
	}
}
