// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.servicehelper.operation;

import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SaveServiceHelper {

    private static final AtomicLong NEXT_ID = new AtomicLong(1000);

    private SaveServiceHelper() {
    }

    /** Stores a copy of each row under its id; a row without one gets a new id first. */
    public static DynamicObject[] save(DynamicObject[] rows) {
        for (DynamicObject row : rows) {
            if (row.getLong("id") == 0L) {
                row.set("id", NEXT_ID.incrementAndGet());
            }
            synchronized (BusinessDataServiceHelper.class) {
                BusinessDataServiceHelper.table(row.getDataEntityType().getName()).put(row.getLong("id"), row.copy());
            }
        }
        return rows;
    }
}
