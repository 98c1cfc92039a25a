/*
 * Checks every data-binding layout by reflection. The generated mapper's getLayoutId decides which
 * R.layout entries are binding layouts. Each one is inflated into a parent, and its binding class
 * name and public view fields are checked. The final count catches layouts that drop out of the
 * mapper unnoticed.
 */
package io.iplay.openlive.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.iplay.openlive.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Every layout DataBinderMapper knows (by its "layout/<name>_0" tag) inflates through
 * DataBindingUtil into its binding class, with every public view field bound.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutInflatesWithAllItsViews() throws Exception {
        // The mapper's constructor is not public, so it is opened by reflection.
        Constructor<?> make = Class.forName("android.databinding.DataBinderMapper").getDeclaredConstructor();
        make.setAccessible(true);
        Object mapper = make.newInstance();
        Method layoutId = mapper.getClass().getDeclaredMethod("getLayoutId", String.class);
        layoutId.setAccessible(true);
        // Themed with AppTheme, so layouts that use theme attributes resolve them as in the app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);

        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // Layouts the mapper does not map under this tag return a different id and are
            // skipped.
            if ((Integer) layoutId.invoke(mapper, "layout/" + name + "_0") != layout.getInt(null)) continue;
            bound++;
            // a parent that keeps the root (tab_view is only ever inflated into its TabView)
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(context), true);
            StringBuilder type = new StringBuilder();
            // Snake case becomes Pascal case: activity_main gives ActivityMain, so
            // ActivityMainBinding is expected.
            for (String part : name.split("_")) type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(name, type + "Binding", binding.getClass().getSimpleName());
            for (Field view : binding.getClass().getFields()) {
                // Every public View field must be bound. Non-View fields are not checked.
                if (View.class.isAssignableFrom(view.getType())) assertNotNull(name + "." + view.getName(), view.get(binding));
            }
        }
        // The count is exact, so adding or removing a binding layout means changing this number.
        assertEquals(45, bound);
    }
}
