/*
 * Returns the first implementation of a service interface registered for java.util.ServiceLoader,
 * searched with the interface's own class loader, or null when none is registered.
 */
package com.dorrabex.base.autoservice;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation of a service interface that the app registers under
 * META-INF/services (java.util.ServiceLoader). Returns null when none is registered.
 */
public class AppServiceLoader {

    public static <S> S load(Class<S> service) {
        Iterator<S> iterator = ServiceLoader.load(service, service.getClassLoader()).iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
