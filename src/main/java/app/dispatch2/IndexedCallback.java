/*
 * Links two NativeSessionManager objects: when the dispatcher provides its component, that
 * component is stored through the target's delegate. A target or component of another type throws
 * ClassCastException.
 */
package app.dispatch2;

import app.crashlytics.NativeSessionManager;

import h7.Dispatcher;

/**
 * Dispatcher callback chosen by kind. Kind 16, the only one used: the provided native component
 * becomes the delegate of the NativeSessionManager target.
 */
public final class IndexedCallback implements Dispatcher.Handler {
    public final Object target;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void handle(Object component) {
        ((NativeSessionManager) target).delegate.set((NativeSessionManager) component);
    }
}
