/*
 * Loads bundled Android assets through a Context held by a shared singleton, either as a raw
 * stream or as UTF-8 text. init must run before readAssetText, which reaches the context only
 * through instance.
 */
package com.amap.api.col.mapcore;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReader {
	
	public Context context;
	
	public static AssetReader instance;

	
	public AssetReader(Context context) {
		this.context = context;
	}
	
	public static void init(Context context) {
		instance = new AssetReader(context);
	}
	
	/**
	 * Returns null instead of throwing when the asset cannot be opened; the caller owns the
	 * returned stream.
	 */
	public final InputStream openAsset(String assetName) {
		InputStream is = null;
		try {
			is = context.getAssets().open(assetName);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return is ;
	}
	
	public static String readAssetText(String fileName) {
		StringBuilder buffer = new StringBuilder();
		InputStream is = instance.openAsset(fileName);
		if (is == null)
			return null;

		try {
			BufferedReader bufferedReaderW = new BufferedReader(new InputStreamReader(is,"utf-8"));
			
			String dl = null;
			while ((dl = bufferedReaderW.readLine()) != null) {
				// Every line gets a '\n' appended, so "a\r\nb" comes back as "a\nb\n", with a
				// trailing newline.
				buffer.append(dl).append('\n');
			}
			bufferedReaderW.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}
}
