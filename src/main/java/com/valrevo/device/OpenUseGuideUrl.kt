/*
 * Routes to the web activity with the given URL and the use-guide title; requireContext needs the
 * fragment attached when invoked.
 */
package com.valrevo.device

import router.RouterHelper as RouterHolder
import com.renrolin.talbeto.R

internal class OpenUseGuideUrl(private val fragment: DeviceFragment) : (String) -> Unit {
    override fun invoke(useGuideUrl: String) {
        RouterHolder.getInstance().build("/web/activity").withString("web_title", fragment.getString(R.string.user_use_guide)).withString("web_url", useGuideUrl).navigation(fragment.requireContext())
    }
}
