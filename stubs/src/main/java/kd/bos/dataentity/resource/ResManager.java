// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.dataentity.resource;

/** Holds no translations: every text comes back as given. */
public class ResManager {

    private ResManager() {
    }

    public static String loadKDString(String text, String key, String bundle) {
        return text;
    }
}
