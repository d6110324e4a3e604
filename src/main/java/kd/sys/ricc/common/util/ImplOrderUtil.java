/*
 * Builds dotted sort codes such as "01.03" for tree and grouped records on a form.
 * treeParentChange and groupChange read the parent or group from the current view, query the
 * stored records for the highest existing code under it, and write the next code into the given
 * field. getNewOder(String[]) does the shared step of bumping the last segment.
 */
package kd.sys.ricc.common.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.IFormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ImplOrderUtil {


    /**
     * Appended to a field name to make a descending sort, so the first loaded row holds the
     * highest code.
     */
    public static final String ORDER_DESC = " desc";
    private static final String FIELD_PARANT = "parent";
    private static final String FIELD_GROUP = "group";
    public static final String LEVEL = "level";

    private ImplOrderUtil() {

    }

    /**
     * Keeps every segment but the last, then adds one to the last and pads it to two digits when
     * below ten, e.g. ["01","09"] gives "01.10"; a non-numeric last segment makes parseInt throw
     * NumberFormatException.
     */
    public static String getNewOder(String[] parentOrderArr) {
        int newEndOrder = Integer.parseInt(parentOrderArr[parentOrderArr.length - 1]) + 1;
        StringBuilder newOrder = new StringBuilder();
        int i;
        for (i = 0; i < parentOrderArr.length - 1; i++) {
            newOrder.append(parentOrderArr[i]);
            newOrder.append('.');
        }
        if (newEndOrder < 10) {
            newOrder.append('0');
        }
        newOrder.append(newEndOrder);
        return newOrder.toString();
    }

    public static void treeParentChange(IFormView view, String orderKey) {
        int level = view.getModel().getDataEntity().getInt(LEVEL);
        DynamicObject thisParent = view.getModel().getDataEntity().getDynamicObject(FIELD_PARANT);
        // A missing parent leaves parentId at 0.
        long parentId = 0;
        if (thisParent != null) {
            parentId = thisParent.getLong("id");
        }
        String newOder = getTreeNewOrder(view.getEntityId(), orderKey, level, parentId);
        view.getModel().setValue(orderKey, newOder);
    }

    public static String getTreeNewOrder(String entity, String orderKey, int level, long parentId) {
        String selectField = orderKey + ",parent,id,level";
        QFilter[] qfitlters = new QFilter[1];
        qfitlters[0] = new QFilter(LEVEL, "=", level);
        // Top-level nodes are matched by level alone and deeper nodes by parent, so the query
        // returns the highest-coded sibling.
        if (level != 1) {
            qfitlters[0] = new QFilter(FIELD_PARANT, "=", parentId);
        }
        //查询对应的排序号
        DynamicObject[] parentOrder = BusinessDataServiceHelper.load(entity, selectField, qfitlters, orderKey + ORDER_DESC, 1);

        String newOder = "";
        //说明上级不是最末级
        if (parentOrder.length == 0) {
            // No sibling was found, so the parent record itself is loaded to derive a first child
            // code from it.
            qfitlters[0] = new QFilter("id", "=", parentId);
            parentOrder = BusinessDataServiceHelper.load(entity, selectField, qfitlters, orderKey + ORDER_DESC, 2);
        }
        if (parentOrder.length == 0 && level == 1) {
            newOder = "01";
        } else {
            DynamicObject one = parentOrder[0];
            DynamicObject tempDyn = (DynamicObject) one.get(FIELD_PARANT);
            //说明上级是兄弟节点最末级
            if (tempDyn != null && parentId == tempDyn.getLong("id")) {
                String parentOrderStr = one.getString(orderKey);
                String[] parentOrderArr = parentOrderStr.split("\\.");
                newOder = getNewOder(parentOrderArr);
            } else {
                // Otherwise the row is the parent, so its code gains ".01", e.g. "02" gives
                // "02.01"; at level 1 the row is the top sibling instead, and an undotted code
                // like "07" becomes "08".
                newOder = one.getString(orderKey) + ".01";
                if (level == 1) {
                    if (one.getString(orderKey) != null&&!one.getString(orderKey).contains(".")){
                        int newNum = Integer.parseInt(one.getString(orderKey)) + 1;
                        newOder = newNum >= 10 ? "" + newNum : "0" + newNum;
                    }
                }
            }
        }
        return newOder;
    }


    public static void groupChange(IFormView view, String orderKey, String treeOrderKey, String groupEntity) {
        //上级节点
        DynamicObject thisGroup = (DynamicObject) view.getModel().getValue(FIELD_GROUP);
        if (thisGroup == null) {
            return;
        }
        String newOder = getNewOder(view.getEntityId(), orderKey, treeOrderKey, groupEntity, thisGroup);
        view.getModel().setValue(orderKey, newOder);
    }


    public static String getNewOder(String entity, String orderKey, String treeOrderKey, String groupEntity, DynamicObject thisGroup) {
        if (thisGroup == null) {
            return "";
        }
        long groupId = thisGroup.getLong("id");
        String selectField = orderKey + ",group,id";
        QFilter[] qfitlters = new QFilter[1];
        qfitlters[0] = new QFilter(FIELD_GROUP, "=", groupId);
        //查询对应的排序号
        DynamicObject[] parentOrder = BusinessDataServiceHelper.load(entity, selectField, qfitlters, orderKey + ORDER_DESC, 1);

        String newOder = "";
        // 可能为空
        if (parentOrder.length > 0 && !"".equals(parentOrder[0].getString(orderKey))) {
            String parentOrderStr = parentOrder[0].getString(orderKey);
            String[] parentOrderArr = parentOrderStr.split("\\.");
            newOder = getNewOder(parentOrderArr);
        } else {
            // With no coded member, the group's own tree code from groupEntity is extended, e.g.
            // group "03" gives "03.01".
            qfitlters[0] = new QFilter("id", "=", groupId);
            parentOrder = BusinessDataServiceHelper.load(groupEntity, treeOrderKey + ",id", qfitlters, treeOrderKey + ORDER_DESC, 1);
            newOder = parentOrder[0].getString(treeOrderKey) + ".01";
        }
        return newOder;
    }

}
