/*
 * Shows a two-page first-run guide behind the system splash screen, or forwards straight to the
 * launch route once the guide has been marked as seen. onCreate installs the splash screen and a
 * main-thread handler before the base setup runs. initView then keeps the splash visible until
 * timedOut turns true, wires the pager and its two indicator dots, and records the seen flag when
 * the user taps through. The timeout callback is posted in initView and removed in onDestroy.
 */
package com.valrevo.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityGuideBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import m7.AppSettings
import t8.SpKeys
import app.ui.ext.setDebouncedClickListener

/**
 * 首次启动引导页Activity
 */
@Route(path = "/login/guideActivity")
@AndroidEntryPoint
class GuideActivity : BaseVMActivity<GuideViewModel, ActivityGuideBinding>() {
    /**
     * Read by the splash keep-on-screen condition; it is set true either by timeoutAction after
     * 2000 ms or by onStart, whichever runs first.
     */
    private var timedOut = false
    private lateinit var splashScreen: SplashScreen
    private lateinit var handler: Handler
    /**
     * The two inflated guide pages, built once in initView and handed to ViewPagerAdapter, which
     * reuses these same instances instead of inflating new ones.
     */
    private val viewList = ArrayList<View>()
    private val timeoutAction = Runnable { timedOut = true }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called ahead of super.onCreate, as the SplashScreen library
        // requires, and both lateinit fields are read in initView, so they are assigned before the
        // base setup.
        splashScreen = installSplashScreen()
        handler = Handler(Looper.getMainLooper())
        super.onCreate(savedInstanceState)
    }

    override fun initData(bundle: Bundle?) {
        // Writes the default only when the key is absent, so a value the user has already stored
        // is never overwritten.
        if (!SPUtils.getInstance().contains("music_switch")) {
            SPUtils.getInstance().put("music_switch", AppSettings.getMusicSwitchDefault(this))
        }
    }

    override fun inflateBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(this.layoutInflater)
    }

    override fun initView() {
        // The splash screen polls this condition and stays visible while timedOut is false.
        splashScreen.setKeepOnScreenCondition { !this.timedOut }


        // 使用 handler 延迟执行
        handler.postDelayed(timeoutAction, 2000)
        viewModel!!.setupTextSizes(this, viewBinding)
        // The flag is set by the button handler below, so on later launches this sends the user
        // straight to the launch route.
        if (SPUtils.getInstance().getBoolean(SpKeys.IsGuideShown())) {
            ARouter.getInstance().build("/login/lauchActivity").navigation(this)
            finish()
        }
        viewBinding.experienceActivityGuide.setDebouncedClickListener {
            // The flag is saved before navigating, so the next start takes the branch above.
            SPUtils.getInstance().put(SpKeys.IsGuideShown(), true)
            ARouter.getInstance().build("/login/lauchActivity").navigation(this)
            finish()
        }
        viewList.add(layoutInflater.inflate(R.layout.activity_guide_one, viewBinding.guideViewPager, false))
        viewList.add(layoutInflater.inflate(R.layout.activity_guide_two, viewBinding.guideViewPager, false))
        viewBinding.guideViewPager.adapter = ViewPagerAdapter(viewList)

        // Setup listener
        viewBinding.guideViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int,
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(index: Int) {
                // Index 0 highlights the first dot and index 1 the second; the adapter holds only
                // two pages, so other indexes never arrive and are ignored.
                when (index) {
                    0 -> {
                        viewBinding.guideDotOne.setImageResource(R.drawable.shape_guide_circle)
                        viewBinding.guideDotTwo.setImageResource(R.drawable.shape_guide_circle_normal)
                    }

                    1 -> {
                        viewBinding.guideDotOne.setImageResource(R.drawable.shape_guide_circle_normal)
                        viewBinding.guideDotTwo.setImageResource(R.drawable.shape_guide_circle)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    override fun isBackEnabled(): Boolean = true

    override fun isStatusBarVisible(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending timeout so the runnable cannot fire after the activity is gone.
        handler.removeCallbacks(timeoutAction)
    }

    override fun onStart() {
        super.onStart()
        // Releases the splash condition as soon as the activity starts, without waiting for the
        // 2000 ms timer.
        this.timedOut = true
    }

    /**
     * Runs the base behaviour, then sends the user to the launch route and closes this screen.
     */
    override fun navigateToLogin() {
        super.navigateToLogin()
        ARouter.getInstance().build("/login/lauchActivity").navigation(this)
        finish()
    }

    /**
     * Serves a fixed list of prebuilt views; each page view is its own key object, so
     * isViewFromObject is a plain equality check.
     */
    class ViewPagerAdapter(private val pages: List<View>) : PagerAdapter() {

        override fun getCount(): Int {
            return pages.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A View can have only one parent, so destroyItem must remove it before the pager asks
            // for the same position again.
            container.addView(pages[position])
            return pages[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(pages[position] as View)
        }
    }
}
