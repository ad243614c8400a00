/*
 * Puts an in-memory cache in front of each subclass's persist and fetch. store updates the cache
 * and then writes through; load returns the cached value while it is still reachable, and
 * otherwise fetches and caches again.
 */
package com.norvenia.client.storage;

import android.util.SparseArray;

import com.norvenia.client.utils.AssetsHelp;

import java.lang.ref.WeakReference;

public abstract class Storage<T> {
    /**
     * One map for all subclasses, keyed by the subclass's class hash code; weak references let
     * cached values be collected, after which load falls back to fetch.
     */
    private static SparseArray<WeakReference> cache = new SparseArray<>();

    /**
     * Writes each listed store's default back through store, so both cache and backing data are
     * reset; city data is re-read instead.
     */
    public final static void resetAll() {
        new StorageBanner().store(0L);
        AssetsHelp.getInstance().readCityData();
        new StorageCommonAddress().store(null);
        new StorageCurrentBanner().store(null);
        new StorageUser().store(null);
        new StorageUserLoginInfo().store(null);
        new StorageGudie().store(0);
        new StorageFirstSelectCity().store(true);
        new StoragePreferences().store("");
    }

    public T load() {
        if (cache == null) {
            cache = new SparseArray<>();
        }
        int key = this.getClass().hashCode();
        if (cache.indexOfKey(key) >= 0) {
            WeakReference<T> ref = cache.get(key);
            // A null fetch result is cached as an empty reference, so such a store is fetched
            // again on every load.
            if (ref != null && ref.get() != null)
                return ref.get();
        }
        T rs = fetch();
        cache.put(this.getClass().hashCode(), new WeakReference<T>(rs));
        return rs;
    }

    public void store(T t) {
        if (cache == null) {
            cache = new SparseArray<>();
        }
        cache.put(this.getClass().hashCode(), new WeakReference<T>(t));
        persist(t);
    }

    abstract void persist(T t);

    abstract T fetch();
}
