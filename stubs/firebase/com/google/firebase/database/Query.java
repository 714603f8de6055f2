/* Stand-in for the Firebase Realtime Database client's Query: see FirebaseDatabase. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    /** The child that orders and filters the children, or null for the order of their keys. */
    private final String orderBy;
    /** The value that the orderBy child must have, or null to keep every child. */
    private final Object equalTo;
    /** How many children to keep, or -1 for all. */
    private final int limit;

    Query(FirebaseDatabase database, List<String> path, String orderBy, Object equalTo, int limit) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
        this.limit = limit;
    }

    static List<String> append(List<String> path, String more) {
        for (String name : more.split("/")) {
            if (!name.isEmpty()) {
                path.add(name);
            }
        }
        return path;
    }

    /**
     * A second orderBy call replaces the first; the real client throws IllegalArgumentException.
     */
    public Query orderByChild(String key) {
        return new Query(database, path, key, equalTo, limit);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value, limit);
    }

    /**
     * No check here; the real client throws IllegalArgumentException for a limit of zero or less,
     * or when a limit is already set.
     */
    public Query limitToFirst(int limit) {
        return new Query(database, path, orderBy, equalTo, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(new Listener(this, listener, null));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(reference(), database.read(this));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(new Listener(this, null, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.stopListening(listener);
    }

    DatabaseReference reference() {
        return new DatabaseReference(database, path);
    }

    /**
     * What this query holds in the tree, copied: the node at its path, or, once ordered, filtered
     * or limited, its children that pass, in order (null when none do).
     */
    @SuppressWarnings("unchecked")
    Object result(Map<String, Object> root) {
        Object node = root;
        for (String name : path) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(name) : null;
        }
        if (orderBy == null && equalTo == null && limit < 0) {
            return copy(node);
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        children.removeIf(child -> equalTo != null && !equalTo.equals(orderValue(child)));
        children.sort(this::compare);
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            if (result.size() == limit) {
                break;
            }
            result.put(child.getKey(), copy(child.getValue()));
        }
        return result.isEmpty() ? null : result;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        // The child is read only one level down, so a path such as a/b finds nothing; the real
        // client follows nested paths.
        return orderBy != null && child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
    }

    /** Firebase's order: no value, then false and true, numbers, strings, nodes; then by key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
        Object x = orderValue(a);
        Object y = orderValue(b);
        int order = Integer.compare(rank(x), rank(y));
        if (order == 0 && x instanceof Number) {
            order = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        } else if (order == 0 && x instanceof Comparable) {
            order = ((Comparable) x).compareTo(y);
        }
        // Keys compare as plain strings, so 10 sorts before 9; the real client puts keys that are
        // integers first, in numeric order.
        return order != 0 ? order : a.getKey().compareTo(b.getKey());
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        ((Map<String, Object>) value).forEach((key, child) -> copy.put(key, copy(child)));
        return copy;
    }

    /**
     * One added listener. After every write it compares what its query holds with what it last
     * reported and posts the difference to the main thread, as the real client calls back there.
     */
    static final class Listener {
        private static final Object NOTHING_REPORTED = new Object();
        private final Query query;
        private final ValueEventListener valueListener;
        private final ChildEventListener childListener;
        private Object reported;
        private volatile boolean active = true;

        Listener(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.reported = valueListener != null ? NOTHING_REPORTED : null;
        }

        boolean stopIfFor(Object callback) {
            if (callback == valueListener || callback == childListener) {
                active = false;
            }
            return !active;
        }

        /** Called with the database locked, so that events are posted in the order of writes. */
        void update(Map<String, Object> root) {
            Object now = query.result(root);
            if (Objects.equals(now, reported)) {
                return;
            }
            List<Runnable> events = new ArrayList<>();
            if (valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(query.reference(), now);
                events.add(() -> valueListener.onDataChange(snapshot));
            } else {
                childEvents(children(reported), children(now), events);
            }
            reported = now;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (Runnable event : events) {
                    if (active) {
                        event.run();
                    }
                }
            });
        }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> children(Object value) {
            return value instanceof Map ? (Map<String, Object>) value : new TreeMap<>();
        }

        /** Removes what went, then walks the new children in order, placing each after the one before. */
        private void childEvents(Map<String, Object> before, Map<String, Object> after, List<Runnable> events) {
            List<String> order = new ArrayList<>(before.keySet());
            before.forEach((key, value) -> {
                if (!after.containsKey(key)) {
                    order.remove(key);
                    DataSnapshot snapshot = snapshot(key, value);
                    events.add(() -> childListener.onChildRemoved(snapshot));
                }
            });
            String previous = null;
            for (Map.Entry<String, Object> child : after.entrySet()) {
                String key = child.getKey();
                String previousKey = previous;
                DataSnapshot snapshot = snapshot(key, child.getValue());
                int at = order.indexOf(key);
                if (at < 0) {
                    order.add(order.indexOf(previousKey) + 1, key);
                    events.add(() -> childListener.onChildAdded(snapshot, previousKey));
                } else {
                    if (!child.getValue().equals(before.get(key))) {
                        events.add(() -> childListener.onChildChanged(snapshot, previousKey));
                    }
                    if (at != order.indexOf(previousKey) + 1) {
                        order.remove(at);
                        order.add(order.indexOf(previousKey) + 1, key);
                        events.add(() -> childListener.onChildMoved(snapshot, previousKey));
                    }
                }
                previous = key;
            }
        }

        private DataSnapshot snapshot(String key, Object value) {
            return new DataSnapshot(query.reference().child(key), value);
        }
    }
}
