package app.web;

/**
 * Desc 重新加载回调
 */

public interface ReloadListener {
    /**
     * Takes no arguments; the implementer decides what reloading means.
     */
    void reload();
}
