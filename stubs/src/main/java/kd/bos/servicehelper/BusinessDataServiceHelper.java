// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.servicehelper;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.orm.query.QFilter;

/** An in-memory store of rows by entity name and id; fields to select are not narrowed. */
public class BusinessDataServiceHelper {

    private static final Map<String, Map<Long, DynamicObject>> STORE = new ConcurrentHashMap<>();

    private BusinessDataServiceHelper() {
    }

    public static DynamicObject newDynamicObject(String entity) {
        return new DynamicObject(DynamicObjectType.of(entity));
    }

    /** The stored rows of an entity, by id. */
    public static synchronized Map<Long, DynamicObject> table(String entity) {
        return STORE.computeIfAbsent(entity, key -> new LinkedHashMap<>());
    }

    /** Copies of the rows that match, in stored order. */
    public static synchronized List<DynamicObject> find(String entity, QFilter[] filters) {
        return table(entity).values().stream().filter(row -> QFilter.matches(filters, row))
                .map(DynamicObject::copy).collect(Collectors.toList());
    }

    /** orderBy is "field" or "field desc"; top 0 or less takes all. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DynamicObject[] load(String entity, String fields, QFilter[] filters, String orderBy, int top) {
        List<DynamicObject> rows = find(entity, filters);
        if (orderBy != null) {
            String[] order = orderBy.trim().split("\\s+");
            Comparator<DynamicObject> comparator = Comparator.comparing(row -> (Comparable) row.get(order[0]),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(order.length > 1 && "desc".equalsIgnoreCase(order[1]) ? comparator.reversed() : comparator);
        }
        return rows.stream().limit(top > 0 ? top : Long.MAX_VALUE).toArray(DynamicObject[]::new);
    }

    public static synchronized DynamicObject loadSingleFromCache(Object pk, String entity) {
        DynamicObject row = table(entity).get(((Number) pk).longValue());
        return row == null ? null : row.copy();
    }

    public static DynamicObject loadSingleFromCache(String entity, String fields, QFilter[] filters) {
        return loadSingleFromCache(entity, filters);
    }

    public static DynamicObject loadSingleFromCache(String entity, QFilter[] filters) {
        List<DynamicObject> rows = find(entity, filters);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
