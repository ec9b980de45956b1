// Stand-in for ButterKnife: binds by constructing <target's binary class name>_ViewBinding.
package butterknife;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    public static Unbinder bind(Object target, View source) {
        Class<?> c = target.getClass();
        try {
            // Unlike ButterKnife, superclasses aren't searched, so a missing _ViewBinding for the
            // exact class throws.
            return (Unbinder) Class.forName(c.getName() + "_ViewBinding", true, c.getClassLoader())
                    .getConstructors()[0].newInstance(target, source);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RuntimeException("Unable to bind views for " + c.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + c.getName(), e);
        }
    }
}
