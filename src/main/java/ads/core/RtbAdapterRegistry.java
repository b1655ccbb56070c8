/*
 * Caches gb adapters by class name in a ConcurrentHashMap. loadAdapter creates one through the no0
 * factory and stores it, and getAdapter looks it up.
 */
package ads.core;

import android.os.RemoteException;

import c.c.b.b.d.l.p;
import ads.core.gb;
import ads.core.no0;

import java.util.concurrent.ConcurrentHashMap;

public final class RtbAdapterRegistry {
    public final no0 adapterFactory;
    public final ConcurrentHashMap<String, gb> adapters = new ConcurrentHashMap<>();

    public RtbAdapterRegistry(no0 adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    /**
     * Loading the same name again replaces the earlier entry.
     */
    public final void loadAdapter(String adapterClassName) {
        try {
            ConcurrentHashMap<String, gb> concurrentHashMap = this.adapters;
            gb adapter = this.adapterFactory.a().m(adapterClassName);
            // ConcurrentHashMap rejects null values, so a null adapter from m() would throw
            // NullPointerException here.
            concurrentHashMap.put(adapterClassName, adapter);
        } catch (RemoteException e) {
            // On RemoteException nothing is stored, so getAdapter for this name returns null.
            p.b("Couldn't create RTB adapter : ", e);
        }
    }

    public final gb getAdapter(String adapterClassName) {
        if (this.adapters.containsKey(adapterClassName)) {
            return this.adapters.get(adapterClassName);
        }
        return null;
    }
}
