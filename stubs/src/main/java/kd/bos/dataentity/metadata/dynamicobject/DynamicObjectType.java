// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.BooleanProp;

/** An entity's type, one per name; no schema is declared, a property is learnt from its first value. */
public class DynamicObjectType {

    private static final Map<String, DynamicObjectType> TYPES = new ConcurrentHashMap<>();

    private final String name;
    private final Map<String, IDataEntityProperty> properties = new ConcurrentHashMap<>();

    private DynamicObjectType(String name) {
        this.name = name;
    }

    public static DynamicObjectType of(String name) {
        return TYPES.computeIfAbsent(name, DynamicObjectType::new);
    }

    public String getName() {
        return name;
    }

    public Map<String, IDataEntityProperty> getProperties() {
        return properties;
    }

    public void learn(String property, Object value) {
        properties.computeIfAbsent(property, key -> value instanceof Boolean ? new BooleanProp(key) : () -> key);
    }
}
