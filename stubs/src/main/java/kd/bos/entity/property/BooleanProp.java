// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class BooleanProp implements IDataEntityProperty {

    private final String name;

    public BooleanProp(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
