/*
 * Finds the binding classes by listing every classpath directory that holds
 * ActivityPlayerBinding's package. Only top-level classes whose names end in Binding are kept.
 * Each one is inflated into a new FrameLayout under the app theme. Failures are gathered instead
 * of thrown, so one run reports every broken layout together with its cause.
 */
package com.mivavel.clientapp.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivavel.clientapp.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Inflates every compiled view-binding class through its own inflate(...) and names each one whose
// layout lacks a view it requires (or holds it with another type).
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    // The Application (MainActivity) starts Koin for each test.
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets the theme attributes used in layouts resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String pkg = ActivityPlayerBinding.class.getPackage().getName();
        TreeSet<String> names = new TreeSet<>();
        // getResources returns every classpath root that holds the package, so binding classes
        // split across several directories are all found.
        Enumeration<URL> dirs = getClass().getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            File[] files = new File(dirs.nextElement().toURI()).listFiles();
            // listFiles returns null when a root is not a readable directory, and such a root is
            // skipped.
            for (File f : files == null ? new File[0] : files) {
                // Nested classes carry a $ in their file name and are left out.
                if (f.getName().endsWith("Binding.class") && !f.getName().contains("$")) {
                    // The TreeSet sorts the names and drops any seen in more than one root.
                    names.add(f.getName().replace(".class", ""));
                }
            }
        }
        // Fails early if the scan finds too few classes. Otherwise an empty scan would let the
        // check below pass with nothing tested.
        assertTrue("no binding classes found", names.size() > 100);

        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> binding = Class.forName(pkg + "." + name);
            try {
                // A new parent for each binding, so views from earlier inflations do not collect
                // in one parent.
                ViewGroup parent = new FrameLayout(context);
                try {
                    // With attachToParent false, the layout is inflated using the parent's layout
                    // params but is not added to it.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeLayout) {
                    // Layouts whose root is <merge> only inflate into a parent.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside inflate are collected, and they are recorded by
                // their cause. A class that fails to load fails the test at once.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(failures.size() + " of " + names.size() + " bindings failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
