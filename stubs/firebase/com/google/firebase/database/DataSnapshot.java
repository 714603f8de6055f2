/* Stand-in for the Firebase Realtime Database client's DataSnapshot: see FirebaseDatabase. */
package com.google.firebase.database;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    @Nullable
    public String getKey() {
        return reference.path.isEmpty() ? null : reference.path.get(reference.path.size() - 1);
    }

    public DatabaseReference getRef() {
        return reference;
    }

    /** What is stored here: a leaf, a Map for a node, or null when nothing is. */
    @Nullable
    public Object getValue() {
        return value;
    }

    /** The value as that class: a node fills a new object through its setters or public fields. */
    @Nullable
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof Map) || type.isInstance(value)) {
            // A leaf is only cast, so a Long asked for as Integer throws ClassCastException; the
            // real client converts it.
            return type.cast(value);
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                set(object, (String) child.getKey(), child.getValue());
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new DatabaseException("Can't convert " + getKey() + " to " + type.getName() + ": " + e);
        }
    }

    /** Unknown keys are left out, as the real client does. */
    private static void set(Object object, String key, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                // The value is passed unconverted; the real mapper fits numbers to the property's
                // type.
                method.invoke(object, value);
                return;
            }
        }
        try {
            object.getClass().getField(key).set(object, value);
        } catch (NoSuchFieldException unknown) {
            // not a property of this class
        }
    }
}
