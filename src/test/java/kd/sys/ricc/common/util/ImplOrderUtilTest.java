/*
 * Covers ImplOrderUtil's order numbers: dot-separated two-digit segments in which a child's order
 * is its parent's order plus its own index. Each test starts with the tree and item entities
 * emptied. It builds views the way the host opens a form, sets level, parent or group on the
 * model, and reads back the order field the util writes.
 */
package kd.sys.ricc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormConfig;
import kd.bos.form.FormShowParameter;
import kd.bos.mvc.bill.BillViewForWebApi;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

class ImplOrderUtilTest {

    private static final String TREE = "test_configtree";
    private static final String ITEM = "test_configitem";
    private static final String ORDER = "orderfield";

    @BeforeEach
    void emptyStore() {
        // Both entities are emptied first, because the next order depends on the rows already
        // saved.
        DeleteServiceHelper.delete(TREE, null);
        DeleteServiceHelper.delete(ITEM, null);
    }

    @Test
    void nextOrderIncrementsTheLastSegment() {
        // Only the last segment is incremented and it keeps two digits: 03.09 becomes 03.10, and
        // 07 becomes 08.
        assertEquals("03.10", ImplOrderUtil.getNewOder(new String[]{"03", "09"}));
        assertEquals("08", ImplOrderUtil.getNewOder(new String[]{"07"}));
    }

    @Test
    void treeOrderFollowsSiblingsAndParent() {
        // With no rows saved, a top-level row starts at 01.
        assertEquals("01", treeOrderOfNewRow(1, null));
        save(TREE, 1, null, "01");
        DynamicObject parent = save(TREE, 1, null, "02");
        save(TREE, 1, null, "03");
        // After 01, 02 and 03 at level one, the next sibling gets 04.
        assertEquals("04", treeOrderOfNewRow(1, null));
        // A first child under 02 gets 02.01, and the next one gets 02.02 once that child is saved.
        assertEquals("02.01", treeOrderOfNewRow(2, parent));
        save(TREE, 2, parent, "02.01");
        assertEquals("02.02", treeOrderOfNewRow(2, parent));
    }

    @Test
    void groupOrderStartsUnderTheGroupsTreeOrder() {
        DynamicObject group = save(TREE, 1, null, "05");
        BillViewForWebApi view = view(ITEM);
        // Without a group, groupChange leaves the order already in the field untouched.
        view.getModel().setValue(ORDER, "kept");
        ImplOrderUtil.groupChange(view, ORDER, ORDER, TREE);
        assertEquals("kept", view.getModel().getValue(ORDER));

        view.getModel().setValue("group", group);
        ImplOrderUtil.groupChange(view, ORDER, ORDER, TREE);
        // With group 05 chosen, the item's order starts under it as 05.01; once that item is
        // saved, getNewOder gives 05.02.
        assertEquals("05.01", view.getModel().getValue(ORDER));
        SaveServiceHelper.save(new DynamicObject[]{view.getModel().getDataEntity()});
        assertEquals("05.02", ImplOrderUtil.getNewOder(ITEM, ORDER, ORDER, TREE, group));
    }

    /**
     * Opens a tree view, sets level and parent, and returns what treeParentChange wrote into the
     * order field.
     */
    private static String treeOrderOfNewRow(int level, DynamicObject parent) {
        BillViewForWebApi view = view(TREE);
        view.getModel().setValue(ImplOrderUtil.LEVEL, level);
        view.getModel().setValue("parent", parent);
        ImplOrderUtil.treeParentChange(view, ORDER);
        return (String) view.getModel().getValue(ORDER);
    }

    /**
     * Saves a row with a given order without going through the util, and returns the saved object
     * so it can serve as a parent or group.
     */
    private static DynamicObject save(String entity, int level, DynamicObject parent, String order) {
        DynamicObject row = BusinessDataServiceHelper.newDynamicObject(entity);
        row.set(ImplOrderUtil.LEVEL, level);
        row.set("parent", parent);
        row.set(ORDER, order);
        return SaveServiceHelper.save(new DynamicObject[]{row})[0];
    }

    /** A view as the host opens one for a form of the entity. */
    private static BillViewForWebApi view(String entity) {
        // The cast relies on createViewForWebApi returning a BillViewForWebApi; initialize binds
        // the view to the entity named in the form config.
        BillViewForWebApi view = (BillViewForWebApi) new BillShowParameter().createViewForWebApi();
        FormShowParameter parameter = FormShowParameter.createFormShowParameter(new HashMap<>());
        FormConfig config = new FormConfig();
        config.setEntityTypeId(entity);
        parameter.setFormConfig(config);
        view.initialize(parameter);
        return view;
    }
}
