/*
 * Singleton over the default EventBus: screens register and unregister themselves here, and send
 * wraps an id and a payload into one EventMessage, so subscribers tell messages apart by the id
 * rather than by the event class.
 */
package io.iplay.openlive.utils;

import io.iplay.openlive.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts EventMessages on the default EventBus. A registered object needs at least one @Subscribe
 * method (BaseActivity and BaseFragment have one).
 */
public class EventPush {
    private static final EventPush instance = new EventPush();

    public static EventPush ins() {
        return instance;
    }

    public void register(Object subscriber) {
        // EventBus throws when the object has no @Subscribe method or is already registered, so
        // register once per lifecycle and pair it with unRegister.
        EventBus.getDefault().register(subscriber);
    }

    public void unRegister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void send(int msgId, Object object) {
        EventBus.getDefault().post(new EventMessage(msgId, object));
    }
}
