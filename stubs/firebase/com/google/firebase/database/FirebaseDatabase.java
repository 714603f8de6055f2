/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not
 * served) and for its server, which can't be had here: one in-memory tree per process, written
 * and read through the same public calls as the real client, with only the members that the app
 * and FirebaseUI's FirebaseRecyclerAdapter call. See README.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** Nodes are maps by child name; leaves are String, Long, Double or Boolean. */
    private Map<String, Object> root = new TreeMap<>();
    private final List<Query.Listener> listeners = new ArrayList<>();

    /**
     * Needs no FirebaseApp, which the real getInstance requires to be initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Path names are not checked; the real client rejects . # $ [ ] in them.
        return new DatabaseReference(this, Query.append(new ArrayList<>(), path));
    }

    /** Runs a reader against the tree; nothing writes while it runs. */
    synchronized Object read(Query query) {
        return query.result(root);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Object tree = put(root, path, 0, normalize(value));
        root = tree instanceof Map ? (Map<String, Object>) tree : new TreeMap<>();
        for (Query.Listener listener : listeners) {
            listener.update(root);
        }
    }

    synchronized void listen(Query.Listener listener) {
        listeners.add(listener);
        listener.update(root);
    }

    synchronized void stopListening(Object callback) {
        listeners.removeIf(listener -> listener.stopIfFor(callback));
    }

    /** Sets the value at path[i..] below node; returns the node, or null once it is empty. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> node = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    node.put(String.valueOf(entry.getKey()), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value == null || value instanceof String || value instanceof Long
                || value instanceof Double || value instanceof Boolean) {
            return value;
        }
        // Lists and other objects throw here; the real client stores a List under index keys and
        // an object through its getters.
        throw new DatabaseException("Can't store a value of type " + value.getClass().getName());
    }
}
