@file:JvmMultifileClass
@file:JvmName("ChannelsKt")

package kotlinx.coroutines.channels

// Combines two zipped elements into a pair.
internal val zip: (Any?, Any?) -> Pair<Any?, Any?> = { t1, t2 -> t1 to t2 }
