package app.glide

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads pictures into image views through Glide.
 */
object ImageLoader {

    /** [uri] scaled to [width] x [height] pixels. */
    fun loadImage(view: ImageView, uri: Uri?, width: Int, height: Int) {
        Glide.with(view).load(uri).override(width, height).into(view)
    }

    /** A picture by URL or file path; [placeholder] (a drawable, 0 for none) shows while loading and on failure. */
    fun loadImageUrl(view: ImageView, url: String?, placeholder: Int) {
        var request = Glide.with(view).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(view)
    }

    /** As [loadImageUrl], cropped to fill the view. */
    fun loadImageUrlOptions(view: ImageView, url: String?, placeholder: Int) {
        var request = Glide.with(view).load(url).centerCrop()
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(view)
    }
}
