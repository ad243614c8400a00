package com.norvenia.client.ui.view;

import android.app.Activity;
import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * Fills fields marked with ViewInject through findViewById, by reflection.
 */
public class ViewBuilder {

    /**
     * To build the view of activity according to provided activity
     * @param activity: Activity providing context
     * @throws IllegalAccessException
     */
    public static void buildAllView(Activity activity) throws IllegalAccessException {
        // getDeclaredFields lists only this class's own fields, so annotated fields in a
        // superclass stay unset.
        Field[] fields = activity.getClass().getDeclaredFields();
        for(Field field : fields) {
            findView(activity, field);
        }
    }

    /**
     * To build certain view of activity according to provided activity
     * @param activity
     * @param field
     * @throws IllegalAccessException
     */
    public static void findView(Activity activity, Field field) throws IllegalAccessException {
        if (field.isAnnotationPresent(ViewInject.class)) {
            int viewId = -1;
            viewId = field.getAnnotation(ViewInject.class).id();
            // The id defaults to -1, so fields without a positive id are skipped. A missing view
            // writes null, and a view of the wrong type makes set() throw.
            if (viewId > 0) {
                field.setAccessible(true);
                field.set(activity, activity.findViewById(viewId));
            }
        }

    }

    /**
     * To build all view inside a provided view
     * @param parent: Provides view
     * @throws IllegalAccessException
     */
    public static void buildAllView(View parent) throws IllegalAccessException {
        Field[] fields = parent.getClass().getDeclaredFields();
        for(Field field : fields) {
            findView(parent, field);
        }
    }

    /**
     * To build certain view inside a view according to provided view and field
     * @param parent
     * @param field
     * @throws IllegalAccessException
     */
    public static void findView(View parent, Field field) throws IllegalAccessException {
        if (field.isAnnotationPresent(ViewInject.class)) {
            int viewId = -1;
            viewId = field.getAnnotation(ViewInject.class).id();
            if (viewId > 0) {
                field.setAccessible(true);
                field.set(parent, parent.findViewById(viewId));
            }
        }

    }

    /**
     * Unchecked cast: a wrong T fails with ClassCastException where the result is assigned.
     */
    public static final <T extends View> T findView(View parent, int id) {
        return (T)parent.findViewById(id);
    }
    
    public static final <T extends View> T findView(Activity parent, int id) {
        return (T)parent.findViewById(id);
    }

    /**
     * Annotation for view id
     */
    @Inherited
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD})
    public static @interface ViewInject {
        int id() default -1;
    }
}
