/*
 * Renders one row of the bind-progress list from an IntPair. The first value picks the status text
 * and the second picks the icon and whether it spins. For example, (5, 1) shows the server step
 * with a rotating running icon, and (5, 2) shows the same step with the completed icon.
 */
package com.valrevo.bind.bind

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.pair.IntPair
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindProcessListItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class BindProcessViewDelegate :
    BaseItemViewBinder<IntPair, BindProcessViewDelegate.ViewHolder>() {
    companion object {

        /**
         * Indexed by the pair's second value, so only 0 to 4 are valid. Values 0 and 1 show
         * running, 2 completed, and 3 and 4 error.
         */
        val icons = arrayOf(
            R.mipmap.bind_running_icon,
            R.mipmap.bind_running_icon,
            R.mipmap.bind_completed_icon,
            R.mipmap.bind_error_icon,
            R.mipmap.bind_error_icon
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder = ViewHolder(
        binding = ActivityBindProcessListItemBinding.inflate(inflater, parent, false),
        listener = mItemClickListener
    )

    class ViewHolder internal constructor(
        val binding: ActivityBindProcessListItemBinding,
        listener: ItemClickListener<IntPair>?
    ) : BaseItemViewBinder.BaseViewHolder<IntPair>(binding.root, listener) {
        // Loaded once per holder and reused on every rebind; the linear interpolator keeps the
        // spin at a constant speed.
        val rotateAnimation: Animation =
            AnimationUtils.loadAnimation(binding.root.context, R.anim.binding_rotate_anim).apply {
                interpolator = LinearInterpolator()
            }

        override fun bindData(model: IntPair) {
            // Only 4, 5 and 6 set text. Any other value leaves whatever text a recycled row last
            // showed.
            when (model.first) {
                4 -> binding.statusText.setText(R.string.bind_connect0)
                5 -> binding.statusText.setText(R.string.bind_with_server0)
                6 -> binding.statusText.setText(R.string.bind_with_device0)
            }
            binding.statusIcon.setImageResource(icons[model.second])
            // Only 1 spins. A recycled row may still be rotating from an earlier bind, so every
            // other state clears the animation.
            if (model.second == 1) {
                binding.statusIcon.startAnimation(rotateAnimation)
            } else {
                binding.statusIcon.clearAnimation()
            }
        }
    }
}
