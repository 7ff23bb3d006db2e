/*
 * Vertical wheel picker that draws a list of strings around a fixed centre slot, with text
 * shrinking and fading away from the centre. Dragging changes offset, and once the offset passes
 * half an item spacing the list is rotated by one, so selectedIndex stays put while the items move
 * through it. On release, a TimerTask fires every 10 ms and posts to scrollHandler, which eases
 * the offset back to zero and then reports the centred item. Nothing is drawn until onMeasure has
 * recorded the size.
 */
package com.valrevo.persondata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 选择器组件
 */
public class PickView extends View {
    /** 选项文字默认大小  */
    public float maxTextSize = 60;
    public float minTextSize = 40;
    /** 选项文字默认透明度  */
    public float maxAlpha = 255;
    public float minAlpha = 120;
    /** 选择器画笔  */
    public Paint paint;
    /** 选择器控件的宽高  */
    public int viewWidth;
    public int viewHeight;
    /** 选择改变监听器  */
    public OnSelectListener selectListener;
    /** 数据集合  */
    public List<String> items;
    /** 默认颜色 */
    public int textColor = 0x333333;
    /** 单个子选项高度为文字大小的 2.8 倍 */
    private static final float TEXT_HEIGHT_RATE = 2.8f;
    /**
     * Vertical shift of the whole list in pixels, positive when dragged down. onTouchMove keeps it
     * within half an item spacing, which is 56 px with the default 40 px minimum text size.
     */
    public float offset = 0;
    /** 当前选中选项的index  */
    public int selectedIndex;
    /** 上次触摸的Y  */
    public float lastTouchY;
    /** 设置定时器，执行定时回滚  */
    public Timer timer;
    public ScrollTask scrollTask;

    public boolean measured = false;

    /**
     * Runs each tick on the thread whose looper was current when the view was built. The offset
     * moves 2 px toward zero per tick, for example 7, 5, 3, 1, then it snaps to 0, cancels the
     * task and notifies. The scrollTask check keeps a tick that was queued after the cancel from
     * notifying twice.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(offset) < 2f) {
                offset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                offset = offset - offset / Math.abs(offset) * 2;// 每次滚动2个像素点
            }
            invalidate();
        }
    };

    public PickView(Context context) {
        super(context);
        initPaint();
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // 画笔默认颜色
        paint.setColor(textColor);
    }

    public void setSelected(int index) {
        selectedIndex = index;
    }

    /**
     * Moves the first item to the end, so with selectedIndex fixed the item below the old
     * selection becomes selected: in [a,b,c,d,e] at index 2, the selection changes from c to d.
     */
    public final void rotateLeft() {
        String first = items.get(0);
        items.remove(0);
        items.add(first);
    }

    /**
     * Returns 1 minus (current/total) squared, clamped at 0, so the sign of the distance does not
     * matter. With total 100, a distance of 50 gives 0.75, and 100 or more gives 0.
     */
    public final float computeScale(float totalDistance, float currentDistance) {
        float rate = currentDistance / totalDistance;
        float scale = (float) (1f - Math.pow(rate, 2f));
        if (scale < 0) {
            scale = 0;
        }
        return scale;
    }

    public final void rotateRight() {
        String last = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, last);
    }

    public final void notifySelected() {
        if (selectListener != null) {
            selectListener.onSelect(items.get(selectedIndex));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawItems(canvas);
        }
    }

    public final void drawItems(Canvas canvas) {
        // 选中项
        float scale = computeScale(viewHeight / 4f, offset);
        // 选项文字大小变化
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        // 绘制文字透明度变化
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset);
        // baseline调整  绘制被选中文本
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, paint);

        // 绘制上方文本
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        // 绘制下方数据
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    public final void drawItem(Canvas canvas, int rawOffset, int direction) {
        // Distance from the centre is rawOffset spacings adjusted by the drag. With a spacing of
        // 112 and an offset of 10, the item above sits 102 px up and the one below 122 px down, so
        // both move down by 10.
        float d = minTextSize * TEXT_HEIGHT_RATE * rawOffset + offset * direction;
        float scale = computeScale(viewHeight / 4f, d);
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float y = (float) (viewHeight / 2.0 + direction * d);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // 调整baseline  绘制一侧数据
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex + direction * rawOffset), (float) (viewWidth / 2.0), baseline, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        measured = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initPaint already created a timer, so this only runs after a detach has cancelled it. A
        // settle scroll that was interrupted by the detach is restarted with a fresh task.
        if (timer == null) {
            timer = new Timer();
            if (scrollTask != null) {
                scrollTask = new ScrollTask(scrollHandler);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so it is dropped here and rebuilt on the
            // next attach.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event);
                break;
            default:
                break;
        }
        return true;
    }

    public final void onTouchDown(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    public final void onTouchMove(MotionEvent event) {
        // 手指移动距离
        offset += event.getY() - lastTouchY;
        // 超过最大距离进行移位
        if (offset > minTextSize * TEXT_HEIGHT_RATE / 2f) {
            rotateRight();
            offset -= minTextSize * TEXT_HEIGHT_RATE;
        } else if (offset < minTextSize * -TEXT_HEIGHT_RATE / 2f) {
            rotateLeft();
            offset += minTextSize * TEXT_HEIGHT_RATE;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    public final void onTouchUp(MotionEvent event) {
        // An offset already at rest needs no settle scroll, so in this case the listener is not
        // called.
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(scrollHandler);
        timer.schedule(scrollTask, 0, 10);
    }

    public void setData(List<String> datas) {
        items = datas;
        // The list is stored, not copied, so rotations reorder the caller's list. The centre is
        // the middle index, which is 2 for both 4 and 5 items.
        selectedIndex = datas.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }


    public interface OnSelectListener {
        void onSelect(String text);
    }

    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the timer thread; sending a message moves the offset change onto the
            // handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
