package refresh

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The pull-to-refresh layout as its refresh and load-more listeners receive it.
 */
typealias RefreshContainer = RefreshLayout
