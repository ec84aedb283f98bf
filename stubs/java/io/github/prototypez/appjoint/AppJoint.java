package io.github.prototypez.appjoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Stand-in for the AppJoint library's module service lookup, written from this app's calls:
 * service(Interface.class) hands out the implementation registered for that interface in
 * META-INF/services/&lt;interface name&gt;, one instance per interface, kept for later calls.
 */
public final class AppJoint {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private AppJoint() {
    }

    /**
     * The registered implementation of the interface, or null when none is registered.
     */
    public static synchronized <T> T service(Class<T> serviceClass) {
        Object service = SERVICES.get(serviceClass);
        if (service == null) {
            // The interface's own class loader, so that Robolectric's instrumenting loader
            // finds both the registration file and the implementation.
            Iterator<T> it = ServiceLoader.load(serviceClass, serviceClass.getClassLoader()).iterator();
            if (!it.hasNext()) {
                return null;
            }
            service = it.next();
            SERVICES.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
