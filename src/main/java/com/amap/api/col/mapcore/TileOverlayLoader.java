/*
 * Turns tile requests into bitmaps for a tile overlay. decode, called through AbstractImageLoader,
 * passes each request's x, y and z to the TileProvider set with setTileProvider and decodes the
 * returned image bytes with BitmapFactory.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;

/**
 * 瓦片图层加载器
 */
public final class TileOverlayLoader extends AbstractImageLoader {

    public TileProvider tileProvider = null;

    public TileOverlayLoader(Context context, int width, int height) {
        super(context, width, height);
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if(networkInfo != null) {
                networkInfo.isConnectedOrConnecting();
            }
        }
    }

    @Override
    public final Bitmap decode(Object data) {
        // The cast sits outside decodeTile's try, so an argument that is not a TileRequest throws
        // ClassCastException to the caller.
        return decodeTile((TileRequests.TileRequest) data);
    }

    public final void setTileProvider(final TileProvider provider){
        tileProvider = provider;
    }

    public final Bitmap decodeTile(TileRequests.TileRequest tile){
        // A provider that is not yet set, or any error from the provider or from decoding, ends in
        // the catch and yields null.
        try {
            final Tile image = tileProvider.getTile(tile.x, tile.y, tile.z);
            // NO_TILE and null both mean there is no image, and both give a null bitmap.
            if(image == null || image == TileProvider.NO_TILE){ return null; }
            return BitmapFactory.decodeByteArray(image.data, 0, image.data.length);
        } catch (Throwable e){
            // do nothing
        }
        return null;
    }
}
