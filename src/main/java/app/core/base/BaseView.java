/*
 * Contract every MVP view in the app implements, so presenters can signal the end of loading or
 * switch the view to its error state.
 */
package app.core.base;

/**
 * Base of the app's MVP view contracts.
 */
public interface BaseView {
    void complete();

    void showErrorView();
}
