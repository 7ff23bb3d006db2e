/*
 * Groups products under a type whose equality and hash depend only on id and name, never on the
 * mutable product list.
 */
package app.product

import com.valrevo.bind.selectproduct.Product

class ProductType(val id:Int,val name:String){
    /**
     * Callers fill this after construction, and it plays no part in equality.
     */
    val products=ArrayList<Product>()
    override fun hashCode(): Int {
        return 31*id+name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if(this===other)return true//同一内存地址
        if(other !is ProductType)return false
        if(id != other.id)return false
        if(name != other.name)return false
        return true
    }

    override fun toString(): String {
        return "ProductType(id=$id, name=$name)"
    }
}
