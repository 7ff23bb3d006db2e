/*
 * ListenerSpan subtype whose constructors pass straight to the parent, adding an onText hook
 * subclasses may override.
 */
package ui.span;

public class TextLinkSpan extends ListenerSpan {

    public TextLinkSpan(int color, SpanClickListener listener) {
        super(color, listener);
    }

    public TextLinkSpan(SpanClickListener listener) {
        super(listener);
    }

    /**
     * 空实现，子类可重写此方法来处理文本
     *
     * @param text 文本内容
     */
    public void onText(String text) {
    }
}
