// Library class under its short generated name: the default event bus, handed on to
// org.greenrobot.eventbus.EventBus with an index that finds methods marked @m_2.
package l.a.a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * d() the default bus; b register, c unregister, a post.
 */
public class c_2 {

    public static c_2 defaultBus;

    public EventBus bus = EventBus.builder().addIndex(new SubscriberInfoIndex() {
        @Override
        public SubscriberInfo getSubscriberInfo(Class<?> type) {
            List<SubscriberMethodInfo> infos = new ArrayList<>();
            for (Method method : type.getDeclaredMethods()) {
                m_2 mark = method.getAnnotation(m_2.class);
                if (mark != null && method.getParameterTypes().length == 1) {
                    infos.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], mark.threadMode()));
                }
            }
            return infos.isEmpty() ? null : new SimpleSubscriberInfo(type, false, infos.toArray(new SubscriberMethodInfo[0]));
        }
    }).build();

    public static synchronized c_2 d() {
        if (defaultBus == null) defaultBus = new c_2();
        return defaultBus;
    }

    public void b(Object subscriber) {
        bus.register(subscriber);
    }

    public void c(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void a(Object event) {
        bus.post(event);
    }
}
