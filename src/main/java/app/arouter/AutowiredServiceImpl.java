/*
 * Fills @Autowired fields of an object by running a generated injector for its class and each
 * superclass, stopping at Object or at the first class whose name starts with "android". init must
 * run before autowire, since it creates the cache and failure list that findSyringe uses.
 */
package app.arouter;

import android.content.Context;
import android.util.LruCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/arouter/service/autowired")
public class AutowiredServiceImpl implements AutowiredService {
    /**
     * Injectors keyed by class name, at most 50.
     */
    public LruCache<String, ISyringe> injectorCache;
    /**
     * Class names whose injector failed to load; later lookups return null without retrying.
     */
    public List<String> failedClasses;
    @Override
    public void init(Context context) {
        injectorCache = new LruCache<>(50);
        failedClasses = new ArrayList<>();
    }

    @Override
    public void autowire(Object instance) {
        injectRecursive(instance, null);
    }

    public final void injectRecursive(Object instance, Class<?> parentClass) {
        // A null parentClass marks the first call.
        Class<?> currentClass = parentClass != null ? parentClass : instance.getClass();
        ISyringe injector = findSyringe(currentClass);

        if (injector != null) {
            injector.inject(instance);
        }

        Class<?> superClass = currentClass.getSuperclass();
        // Object is also visited: its lookup fails once and is then skipped through failedClasses.
        if (superClass != null && !superClass.getName().startsWith("android")) {
            injectRecursive(instance, superClass);
        }
    }

    public final ISyringe findSyringe(Class<?> targetClass) {
        String className = targetClass.getName();
        ISyringe injector;

        try {
            if (!failedClasses.contains(className)) {
                // 尝试从缓存中获取注入器
                injector = injectorCache.get(className);
                if (injector == null) {
                    // For a class a.B the injector is a.B$$ARouter$$Autowired, built with its
                    // public no-argument constructor.
                    String injectorClassName = targetClass.getName() + "$$ARouter$$Autowired";
                    Class<?> injectorClass = Class.forName(injectorClassName);
                    Constructor<?> constructor = injectorClass.getConstructor();
                    injector = (ISyringe) constructor.newInstance();
                }
                // 缓存注入器实例以供后续使用
                injectorCache.put(className, injector);
                return injector;
            }
        } catch (Exception e) {
            // 失败的类保存起来，下次不再尝试
            failedClasses.add(className);
        }

        return null;
    }
}
