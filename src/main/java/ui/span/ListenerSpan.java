/*
 * A ClickableSpan that hands each click to a SpanClickListener, passing itself along, and draws
 * its text in either a fixed color or the paint's link color, with no underline and no shadow.
 */
package ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

public class ListenerSpan extends ClickableSpan {

    public int color;
    public SpanClickListener listener;

    public ListenerSpan(int color, SpanClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    // -206 表示使用默认的链接颜色
    public ListenerSpan(SpanClickListener listener) {
        this(-206, listener);
    }

    @Override
    public void onClick(View widget) {
        // Without a listener a click is only logged, so a span built with a null listener does
        // nothing when tapped.
        if (listener != null) {
            listener.onSpanClick(widget, this);
        } else {
            Log.w("ClickableSpan", "listener was null");
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Runs first so that the color and underline set below overwrite the defaults
        // ClickableSpan applies.
        super.updateDrawState(ds);
        // 文字颜色
        if (color == -206) {
            // Example: new ListenerSpan(listener) stores -206, so the text takes the TextPaint's
            // linkColor here.
            ds.setColor(ds.linkColor);
        } else {
            ds.setColor(color);
        }
        ds.setUnderlineText(false);
        // 拿掉文字阴影
        ds.clearShadowLayer();
    }

    /**
     * 需要对应的Clickable进行处理的SpanListener
     *
     * @param <T> span的类型
     */
    public interface SpanClickListener<T extends ListenerSpan> {
        void onSpanClick(View textView, T span);
    }
}
