/*
 * Same navigation as OpenUseGuideUrl: web activity route, use-guide title and the given URL,
 * launched from the fragment's context, which throws if the fragment is detached.
 */
package com.valrevo.device

import router.RouterHelper as RouterHolder
import com.renrolin.talbeto.R

internal class OpenUseGuideUrlSecond(private val fragment: DeviceFragment) : (String) -> Unit {
    override fun invoke(useGuide: String) {
        RouterHolder.getInstance().build("/web/activity")
                .withString("web_title", fragment.getString(R.string.user_use_guide))
                .withString("web_url", useGuide)
                .navigation(fragment.requireContext())
    }
}
