// Stand-in for the host platform's API (not the real host): only the members this library calls, so it can run here.
package kd.bos.bill;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.mvc.bill.BillViewForWebApi;

public class BillShowParameter extends FormShowParameter {

    public IFormView createViewForWebApi() {
        return new BillViewForWebApi();
    }
}
