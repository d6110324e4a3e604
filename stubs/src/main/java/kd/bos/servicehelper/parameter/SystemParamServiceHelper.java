// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.servicehelper.parameter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Public parameters, in memory. */
public class SystemParamServiceHelper {

    private static final Map<String, Object> PARAMETERS = new ConcurrentHashMap<>();

    private SystemParamServiceHelper() {
    }

    public static Object loadPublicParameterFromCache(String key) {
        return PARAMETERS.get(key);
    }

    public static void savePublicParameter(Map<String, Object> parameters) {
        PARAMETERS.putAll(parameters);
    }
}
