/*
 * Connects a SwipeRefreshLayout and a RecyclerView with a grid layout to a FooterRecyclerAdapter,
 * and fills the adapter from RxJava observables. Pull-to-refresh and scrolling near the end load
 * no data themselves; they call back into a RefreshListListener, which is expected to answer with
 * loadTop or loadBottom. Both loaders do their work on the io scheduler and update the adapter on
 * the main thread. The start field tracks how many items are loaded, for use as a paging offset,
 * and the loading flag blocks a second bottom request until loadBottom finishes.
 */
package io.iplay.openlive.presenter.recycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import io.iplay.openlive.adapter.FooterRecyclerAdapter;
import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.presenter.PresentImpl;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RefreshListManager<T extends PresentImpl> {
    private static final String TAG = "RefreshListManager";
    private RecyclerView recyclerView;
    private FooterRecyclerAdapter footAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set when scrolling requests a bottom load and cleared only by loadBottom's completion or
     * error, so further bottom loads stay blocked until loadBottom is called.
     */
    private boolean loading;
    private int span;
    private GridLayoutManager manager;
    private int start = 0;
    private Context mCtx;

    public RefreshListManager(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, Context context, int span) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        mCtx = context;
        this.span = span;
        footAdapter = new FooterRecyclerAdapter(context);
        manager = new GridLayoutManager(context, span);
        recyclerView.setAdapter(footAdapter);
        recyclerView.setLayoutManager(manager);

        // Pull-to-refresh stays off until setRefresh is called.
        refreshLayout.setEnabled(false);
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void clear() {
        footAdapter.clear();
    }

    /**
     * Returns this, so it can be chained with setLoadRefresh after construction.
     */
    public RefreshListManager setRefresh() {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(refreshListener);
        return this;
    }

    public RefreshListManager setLoadRefresh() {
        recyclerView.addOnScrollListener(scrollListener);
        return this;
    }

    /**
     * Resets start to zero. A null or empty result throws ApiException inside map, which sends
     * control to onError; onError hides the spinner and calls the listener's error.
     */
    public void loadTop(Observable<List<T>> observable) {
        start = 0;
        observable.map(new Func1<List<T>, List<T>>() {
            @Override
            public List<T> call(List<T> result) {
                if (result == null || result.size() <= 0) {
                    throw new ApiException();
                }
                List<T> list = new ArrayList<T>();
                for (T t : result) {
                    // For PlayBackLesson items, show is true only when no equal item has been
                    // copied yet; a repeat gets false but is still added.
                    if (t instanceof PlayBackLesson) {
                        if (!list.contains(t))
                            ((PlayBackLesson) t).setShow(true);
                        else
                            ((PlayBackLesson) t).setShow(false);
                    }
                    list.add(t);
                }
                return list;
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<T>>() {
            @Override
            public void onCompleted() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.setRefreshing(false);
                if (listener != null)
                    listener.error();
            }

            @Override
            public void onNext(List<T> list) {
                // Start becomes the size of this first page, so 10 items give start 10.
                start = list.size();
                footAdapter.addData(list);
            }
        });
    }


    public void loadBottom(Observable<List<T>> observable) {
        // Each list is flattened, so every item reaches the adapter one at a time through
        // addlesson.
        observable.flatMap(new Func1<List<T>, Observable<T>>() {
            @Override
            public Observable<T> call(List<T> ts) {
                return Observable.from(ts);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
                footAdapter.addFooter();
                refreshLayout.setRefreshing(false);
                loading = false;
                // Runs after addFooter and compares the adapter's own size with the layout
                // manager's item count to pick footer state 2 or 3.
                if (footAdapter.getSize() < manager.getItemCount()) {
                    footAdapter.setFooter(2);
                } else {
                    footAdapter.setFooter(3);
                }
                start = footAdapter.getSize();

            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.setRefreshing(false);
                loading = false;
                // On failure start is left unchanged and loading is cleared, so another bottom
                // load can be triggered.
                footAdapter.setFooter(2);
            }

            @Override
            public void onNext(T t) {
                footAdapter.addlesson(t);
            }
        });
    }


    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            final int total = manager.getItemCount();
            final int lastVisibleItem = manager.findLastVisibleItemPosition();
            // Fires only while scrolling down with items present and the last visible position
            // within the last two; for example, total 20 and last visible 18 pass, since 18 >= 18.
            if (dy > 0 && total > 0 && lastVisibleItem >= total - 2) {
                if (listener != null && !loading) {
                    loading = true;
                    // The footer is set to state 0 before the listener is asked for the next page.
                    footAdapter.setFooter(0);
                    listener.refreshBottom();
                }
            }
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The listener may be set after setRefresh, so it can still be null when a refresh
            // fires.
            if (listener != null)
                listener.refreshTop();
        }
    };
    private RefreshListListener listener;

    /**
     * Callbacks through which the manager asks its owner for data; error is called only from
     * loadTop's failure.
     */
    public interface RefreshListListener {
        void refreshTop();

        void refreshBottom();

        void error();
    }

    public void setListener(RefreshListListener listener) {
        this.listener = listener;
    }
}
