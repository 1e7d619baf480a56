/*
 * Checks that every compiled view-binding class in four binding packages inflates its layout and
 * binds back to the same root, under two app themes. It lists class files in the build output,
 * keeps the top-level classes named …Binding that implement ViewBinding, and calls their static
 * inflate and bind methods by reflection. Each failure is recorded with its theme and deepest
 * cause instead of stopping the run, and the test fails if 150 or fewer bindings were found or any
 * failed.
 */
package com.teldetix.ios.launcher;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.braletor.os.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout inflates through its binding class, and bind() finds all of its views again.
 * The binding classes are the compiled ones of the four binding packages, each inflated into an
 * activity with the app's SettingsTheme and into one with its HomeTheme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    /**
     * Each package must have a non-empty directory under target/classes, or the assertion inside
     * the loop fails.
     */
    private static final String[] PACKAGES = {"com.braletor.os.launcher.databinding", "com.home.base.databinding",
            "org.priroto.calendar.databinding", "com.dalviren.opencalculator.databinding"};

    /**
     * The theme is set before setup() so it is in place when the activity is created and its
     * inflater resolves attributes.
     */
    private static Activity themed(int theme) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(theme);
        return controller.setup().get();
    }

    /** Inflates the binding's layout (into a parent when it is a merge layout) and binds the result again. */
    private static void inflateAndBind(Class<?> binding, LayoutInflater inflater, ViewGroup parent) throws Exception {
        ViewBinding inflated;
        View bound;
        try {
            // A merge layout's binding has no three-argument inflate, only inflate(inflater,
            // parent), which attaches straight into parent; the catch takes that path and binds
            // against the parent, where the merged views live.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            inflated = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            bound = inflated.getRoot();
        } catch (NoSuchMethodException merge) {
            inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
            bound = parent;
        }
        if (inflated.getRoot() == null) throw new AssertionError("no root");
        ViewBinding again = (ViewBinding) binding.getMethod("bind", View.class).invoke(null, bound);
        // Compared by identity: bind must find the very root view that inflate created.
        if (again.getRoot() != inflated.getRoot()) throw new AssertionError("bind() found another root");
    }

    @Test
    public void everyLayoutInflatesAndBindsThroughItsBindingClass() throws Exception {
        Activity settings = themed(R.style.SettingsTheme);
        Activity home = themed(R.style.HomeTheme);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            String[] names = dir.list();
            assertTrue("no compiled bindings in " + dir, names != null && names.length > 0);
            for (String name : names) {
                // Skipping names with "$" drops nested classes; removing six characters strips
                // ".class", so "FooBinding.class" loads "FooBinding".
                if (!name.endsWith("Binding.class") || name.contains("$")) continue;
                Class<?> binding = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if (!ViewBinding.class.isAssignableFrom(binding)) continue;
                count++;
                for (Activity activity : new Activity[]{settings, home}) {
                    try {
                        // A fresh parent per inflation keeps a merge layout's children from the
                        // other theme out of the view that bind() searches.
                        inflateAndBind(binding, activity.getLayoutInflater(), new FrameLayout(activity));
                    } catch (Exception | AssertionError e) {
                        // Reflection wraps the real error in InvocationTargetException, so it is
                        // unwrapped first and then followed to its innermost cause.
                        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                        while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                        failures.add(binding.getSimpleName() + " (" + (activity == home ? "HomeTheme" : "SettingsTheme") + "): " + cause);
                    }
                }
            }
        }
        assertTrue("only " + count + " binding classes", count > 150);
        assertTrue(failures.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
