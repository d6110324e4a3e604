// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    private QueryServiceHelper() {
    }

    public static DynamicObject queryOne(String entity, String fields, QFilter[] filters) {
        return BusinessDataServiceHelper.loadSingleFromCache(entity, filters);
    }
}
