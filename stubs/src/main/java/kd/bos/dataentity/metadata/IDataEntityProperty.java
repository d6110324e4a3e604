// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {

    String getName();
}
