/*
 * Thin ImageView wrappers forwarding to ImageLoader; loadImage takes height before width but
 * passes width, then height, to the loader.
 */
package app.ui.ext

import android.net.Uri
import android.widget.ImageView
import app.glide.ImageLoader

/**
 * 加载 Uri 图片
 */
fun ImageView.loadImage(uri: Uri?, height: Int, width: Int) {
    ImageLoader.loadImage(this, uri, width, height)
}
fun ImageView.loadImageUrl(url: String, placeholder: Int = 0) {
    ImageLoader.loadImageUrl(this, url, placeholder)
}
fun ImageView.loadImageUrlOptions(url: String, placeholder: Int = 0) {
    ImageLoader.loadImageUrlOptions(this, url, placeholder)
}
