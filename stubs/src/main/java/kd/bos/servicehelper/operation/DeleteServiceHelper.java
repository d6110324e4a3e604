// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.servicehelper.operation;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class DeleteServiceHelper {

    private DeleteServiceHelper() {
    }

    /** Removes the rows that match; returns how many went. */
    public static int delete(String entity, QFilter[] filters) {
        synchronized (BusinessDataServiceHelper.class) {
            Map<Long, DynamicObject> table = BusinessDataServiceHelper.table(entity);
            int before = table.size();
            table.values().removeIf(row -> QFilter.matches(filters, row));
            return before - table.size();
        }
    }
}
