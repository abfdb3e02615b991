// Stand-in for the Firebase Realtime Database: one in-memory tree per database URL, in this process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    private final String url;
    private final Map<String, Object> root = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase(url);
            instances.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** The value stored at path: a String, Number, Boolean, a Map of its children, or null. */
    synchronized Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Stores value (null removes it) and tells each listener whose value changed. */
    void set(String path, Object value) {
        List<Object[]> toCall = new ArrayList<>();
        synchronized (this) {
            Map<String, Object> before = new HashMap<>();
            for (String listened : listeners.keySet()) before.put(listened, get(listened));
            String[] keys = keys(path);
            if (keys.length == 0) {
                root.clear();
                if (value instanceof Map) root.putAll(asTree((Map<?, ?>) value));
            } else {
                Map<String, Object> node = root;
                for (int i = 0; i < keys.length - 1; i++) {
                    Object child = node.get(keys[i]);
                    if (!(child instanceof Map)) {
                        if (value == null) return;
                        child = new HashMap<String, Object>();
                        node.put(keys[i], child);
                    }
                    node = asMap(child);
                }
                String last = keys[keys.length - 1];
                if (value == null) node.remove(last);
                else node.put(last, value instanceof Map ? asTree((Map<?, ?>) value) : value);
                prune(root);
            }
            for (Map.Entry<String, List<ValueEventListener>> entry : listeners.entrySet()) {
                Object now = get(entry.getKey());
                Object was = before.get(entry.getKey());
                if (now == null ? was != null : !now.equals(was)) {
                    for (ValueEventListener listener : entry.getValue()) toCall.add(new Object[]{entry.getKey(), listener, now});
                }
            }
        }
        for (Object[] call : toCall) post((String) call[0], (ValueEventListener) call[1], call[2]);
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(path, list);
        }
        list.add(listener);
        post(path, listener, get(path));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null && list.remove(listener) && list.isEmpty()) listeners.remove(path);
    }

    /** Listeners are called on the main thread, later, with the value that their path had at the change. */
    private void post(final String path, final ValueEventListener listener, final Object value) {
        mainHandler.post(() -> {
            synchronized (FirebaseDatabase.this) {
                List<ValueEventListener> list = listeners.get(path);
                if (list == null || !list.contains(listener)) return;
            }
            String[] keys = keys(path);
            // Only onDataChange is ever called here, while the real database calls onCancelled
            // when a read is refused, for example by its security rules.
            listener.onDataChange(new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1], value));
        });
    }

    private static String[] keys(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static Map<String, Object> asTree(Map<?, ?> value) {
        Map<String, Object> tree = new HashMap<>();
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            Object child = entry.getValue();
            if (child != null) tree.put(String.valueOf(entry.getKey()), child instanceof Map ? asTree((Map<?, ?>) child) : child);
        }
        return tree;
    }

    private static Object copy(Object node) {
        return node instanceof Map ? asTree((Map<?, ?>) node) : node;
    }

    /** Drops the maps left empty, as the database keeps no empty node. */
    private static void prune(Map<String, Object> node) {
        node.values().removeIf(child -> {
            if (!(child instanceof Map)) return false;
            prune(asMap(child));
            return asMap(child).isEmpty();
        });
    }

    @Override
    public String toString() {
        return url;
    }
}
