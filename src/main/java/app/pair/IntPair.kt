/*
 * Holds a fixed first integer and a mutable second one that defaults to zero.
 */
package app.pair

class IntPair(val first:Int,var second:Int=0){

    companion object Defaults{
    }

}
