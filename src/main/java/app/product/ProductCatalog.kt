/*
 * Builds a catalog of selectable products, grouped under product types, as soon as it is
 * constructed. Display names come from the given context's string resources. The constructor fills
 * a single type with id 1 and appends it to the list, so the list holds one entry afterwards.
 */
package app.product

import android.content.Context
import com.renrolin.talbeto.R
import com.valrevo.bind.selectproduct.Product

class ProductCatalog(val context: Context) {
    val productTypes=ArrayList<ProductType>()

    init {
        // The block adds every product before the type is appended, so the list never exposes a
        // half-filled type.
        ProductType(1,context.getString(R.string.oy_watch_product)).also {
            it.products.add(Product(1, context.getString(R.string.oy_product), "TE_Watch", "TE Watch"))
            it.products.add(Product(2, context.getString(R.string.zh_d_product), "Deeprio_Vidaa", "Deeprio"))
            it.products.add(Product(3, context.getString(R.string.zh_oyv_watch_lite), "OYV_Watch_Lite", "OYV Watch"))
            it.products.add(Product(4, context.getString(R.string.zh_sirius_product), "Sirius", "Sirius"))
            it.products.add(Product(5, context.getString(R.string.moyang_lct01_product), "LCT01", "LCT01"))
            it.products.add(Product(6, context.getString(R.string.moyang_lct02_product), "LCT02", "LCT02"))

            it.products.add(Product(9, context.getString(R.string.oyw005), "TGW005", "OY05"))
            it.products.add(Product(10, context.getString(R.string.oyw006), "TGW006", "OY06"))
            it.products.add(Product(11,context.getString(R.string.oyw007),"TGW007","OY07"))
            it.products.add(Product(12,context.getString(R.string.oyw008),"TGW008","OY08"))
            // This entry shares id 12 and code TGW008 with the previous one. Only its display name
            // and last field differ.
            it.products.add(Product(12,context.getString(R.string.oyw008b),"TGW008","Noise Evolve"))
        }.let { productTypes.add(it) }

    }


}
