package d.core.cpa.listener;

/**
 * BaseCpaTempleteView 的监听器类型；没有成员被调用。
 */
public interface WebViewListener {
}
