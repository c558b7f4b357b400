/*
 * Declares one no-argument callback, onLoadMore, for implementers to run when invoked.
 */
package quadevik.ui;

public interface LoadMoreCallback2 {

    void onLoadMore();
}
