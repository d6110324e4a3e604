// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/** A row: values by property name; its type learns each property as it is set. */
public class DynamicObject {

    private final DynamicObjectType type;
    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(DynamicObjectType type) {
        this.type = type;
    }

    public DynamicObjectType getDataEntityType() {
        return type;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        type.learn(name, value);
        values.put(name, value);
    }

    public String getString(String name) {
        Object value = get(name);
        return value == null ? null : value.toString();
    }

    public int getInt(String name) {
        Object value = get(name);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public long getLong(String name) {
        Object value = get(name);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public boolean getBoolean(String name) {
        return Boolean.TRUE.equals(get(name));
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        if (get(name) == null) {
            set(name, new DynamicObjectCollection(DynamicObjectType.of(name)));
        }
        return (DynamicObjectCollection) get(name);
    }

    public boolean containsProperty(String name) {
        return type.getProperties().containsKey(name);
    }

    /** A shallow copy, as a store hands out and takes in rows. */
    public DynamicObject copy() {
        DynamicObject copy = new DynamicObject(type);
        copy.values.putAll(values);
        return copy;
    }
}
