// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.form;

import java.util.Map;

public class FormShowParameter {

    private String formId;
    private FormConfig formConfig;

    /** Takes the formId of the map. */
    public static FormShowParameter createFormShowParameter(Map<String, Object> parameter) {
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.formId = (String) parameter.get("formId");
        return showParameter;
    }

    public String getFormId() {
        return formId;
    }

    public FormConfig getFormConfig() {
        return formConfig;
    }

    public void setFormConfig(FormConfig formConfig) {
        this.formConfig = formConfig;
    }
}
