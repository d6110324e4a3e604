// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {

    String getEntityId();

    IDataModel getModel();
}
