// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.mvc.bill;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/** A view without a page: its model is a new row of the form config's entity. */
public class BillViewForWebApi implements IFormView {

    private String entityId;
    private IDataModel model;

    public void initialize(FormShowParameter parameter) {
        entityId = parameter.getFormConfig().getEntityTypeId();
        DynamicObject row = BusinessDataServiceHelper.newDynamicObject(entityId);
        model = new IDataModel() {
            public DynamicObject getDataEntity() {
                return row;
            }

            public Object getValue(String key) {
                return row.get(key);
            }

            public void setValue(String key, Object value) {
                row.set(key, value);
            }
        };
    }

    public String getEntityId() {
        return entityId;
    }

    public IDataModel getModel() {
        return model;
    }
}
