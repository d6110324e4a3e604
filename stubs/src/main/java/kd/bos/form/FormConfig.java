// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.form;

public class FormConfig {

    private String entityTypeId;

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }
}
