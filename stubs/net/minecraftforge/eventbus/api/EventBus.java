// Stand-in for Forge 52: the event bus; a listener gets every posted event of its type or a subtype.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();
    @Override
    public void register(Object pTarget) {
        boolean statics = pTarget instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) pTarget : pTarget.getClass();
        for (Method method : type.getMethods()) {
            // Methods with another parameter count are skipped silently, unlike Forge, which
            // throws IllegalArgumentException for them.
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1 && Modifier.isStatic(method.getModifiers()) == statics) {
                listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, statics ? null : pTarget, event)));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> pListener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, pListener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot resolve the event type of " + pListener);
        listeners.add(new Listener(type, event -> pListener.accept((T) event)));
    }

    @Override
    public boolean post(Event pEvent) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(pEvent)) listener.handler().accept(pEvent);
        }
        // Always false, unlike Forge, where post returns true when a listener canceled the event.
        return false;
    }

    private static void invoke(Method pMethod, Object pTarget, Object pEvent) {
        try {
            pMethod.invoke(pTarget, pEvent);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private record Listener(Class<?> type, Consumer<Object> handler) {
    }
}
