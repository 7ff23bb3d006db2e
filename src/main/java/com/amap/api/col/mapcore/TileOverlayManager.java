/*
 * Keeps two tile overlays on the map, one for English labels and one for the world grid, which are
 * created together on first need. They are shown or hidden as the map language or the world-grid
 * setting changes. The flags record the last visibility applied, so setVisible runs only when a
 * setting flips.
 */
package com.amap.api.col.mapcore;

import android.os.RemoteException;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

public final class TileOverlayManager {
	
	public boolean englishVisible = false;
    public boolean worldGridVisible = false;
    public TileOverlay languageOverlay;
    public TileOverlay worldGridOverlay;

    public final IAMapDelegate mapDelegate;

    public TileOverlayManager(IAMapDelegate delegate) {
        mapDelegate = delegate;
    }

    public final void updateLanguageOverlay() {
        // A null delegate counts as not English and skips overlay creation here.
        boolean isEnglish = mapDelegate != null && mapDelegate.getMapConfig().getMapLanguage().equals("en");
        if (isEnglish) {
            // Creation happens before the flag update, so on the first switch to en the overlay is
            // added hidden (old flag false) and then shown below.
            createOverlays();
        }
        if (englishVisible != isEnglish) {
            englishVisible = isEnglish;
            if (languageOverlay != null) {
                languageOverlay.setVisible(englishVisible);
            }
        }
    }

    public final void updateWorldGridOverlay() {
        boolean isWorldGrid = MapsInitializer.isLoadWorldGridMap();
        
        if (isWorldGrid) {
            createOverlays();
        }
        if (worldGridVisible != isWorldGrid) {
            worldGridVisible = isWorldGrid;
            if (worldGridOverlay != null) {
                worldGridOverlay.setVisible(worldGridVisible);
            }
        }

    }

    public final void createOverlays() {
        // Creation is guarded by languageOverlay alone, so once that overlay exists neither
        // overlay is built again.
        if (languageOverlay == null) {
            MapTileProvider provider = new MapTileProvider(mapDelegate.getMapConfig(),false);
            TileOverlayOptions options = new TileOverlayOptions()
                    .tileProvider(provider);
            options.memCacheSize(10 * 1024 * 1024);
            options.diskCacheSize(20 * 1024);
            options.visible(englishVisible);

            try {
                languageOverlay = mapDelegate.addTileOverlay(options);
                // The same options, including visible(englishVisible), are reused with only the
                // provider swapped, so the world-grid overlay starts with the language visibility.
                options.tileProvider(new MapTileProvider(mapDelegate.getMapConfig(),true));
                worldGridOverlay = mapDelegate.addTileOverlay(options);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
