/*
 * Process-wide singleton that groups RxJava subscriptions so they can be disposed together.
 * Subscriptions added with a string flag go into a CompositeDisposable for that flag, which
 * clear(flag) disposes and removes. Subscriptions added without a flag go into one shared
 * composite, reachable only through delete or clear().
 */
package com.brivonex.net.manager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 使用弱引用Map 来管理Disposable
 */

public final class DisposableManager {

    /**
     * The instance is created when Holder is first initialised, and JVM class initialisation makes
     * that happen once.
     */
    public static class Holder {
        public static final DisposableManager INSTANCE = new DisposableManager();
    }

    public static DisposableManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Keys are weakly held, so once nothing else references a flag string the garbage collector
     * may drop its entry.
     */
    public final WeakHashMap<String, CompositeDisposable> mDisposableMap = new WeakHashMap<>();

    public final CompositeDisposable mComDisposable = new CompositeDisposable();

    private DisposableManager() {
    }

    /**
     * 加入,可以单独取消
     *
     * @param flag
     * @param disposable
     */
    public void add(@NonNull String flag, Disposable disposable) {
        CompositeDisposable compositeDisposable = mDisposableMap.get(flag);
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
            mDisposableMap.put(flag, compositeDisposable);
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 加入，但不能单独取消
     *
     * @param disposable
     */
    public void add(@NonNull Disposable disposable) {
        mComDisposable.add(disposable);
    }

    /**
     * 移除
     *
     * @param disposable
     */
    public void delete(@NonNull Disposable disposable) {
        mComDisposable.delete(disposable);
    }

    /**
     * 取消
     *
     * @param flag
     */
    public void clear(@NonNull String flag) {
        if (mDisposableMap.containsKey(flag)) {
            CompositeDisposable compositeDisposable = mDisposableMap.get(flag);
            if (compositeDisposable != null) {
                // clear() disposes the group's members, and removing the entry makes the next add
                // with this flag start a new group.
                compositeDisposable.clear();
            }
            mDisposableMap.remove(flag);
        }
    }

    /**
     * 取消所有
     */
    public void clear() {
        Set<Map.Entry<String, CompositeDisposable>> entrySet = mDisposableMap.entrySet();
        for (Map.Entry<String, CompositeDisposable> entry : entrySet) {
            CompositeDisposable compositeDisposable = entry.getValue();
            compositeDisposable.clear();
        }
        mDisposableMap.clear();
        mComDisposable.clear();
    }
}
