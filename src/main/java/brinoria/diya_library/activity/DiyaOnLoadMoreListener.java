package brinoria.diya_library.activity;

/** Told by a list adapter when the user has scrolled to its last row. */
public interface DiyaOnLoadMoreListener {
    void onLoadMore();
}
