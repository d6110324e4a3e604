// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

/** Equality terms joined by or; a dotted path follows references, and a reference compares by its id. */
public class QFilter {

    private final List<Object[]> terms = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        or(property, cp, value);
    }

    public QFilter or(String property, String cp, Object value) {
        if (!"=".equals(cp)) {
            throw new UnsupportedOperationException(cp);
        }
        terms.add(new Object[]{property, value});
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** Null filters match every row; the filters of an array must all match. */
    public static boolean matches(QFilter[] filters, DynamicObject row) {
        if (filters != null) {
            for (QFilter filter : filters) {
                if (filter != null && filter.terms.stream().noneMatch(t -> same(resolve(row, (String) t[0]), t[1]))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Object resolve(DynamicObject row, String path) {
        Object value = row;
        for (String step : path.split("\\.")) {
            if (value instanceof DynamicObject) {
                value = ((DynamicObject) value).get(step);
            } else if (!"id".equals(step)) {
                return null;
            }
        }
        return value;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof DynamicObject) {
            stored = ((DynamicObject) stored).get("id");
        }
        if (stored instanceof Number && value instanceof Number) {
            return new BigDecimal(stored.toString()).compareTo(new BigDecimal(value.toString())) == 0;
        }
        return Objects.equals(stored, value);
    }
}
