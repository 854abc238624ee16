/*
 * Mutable holder for a single Param, adding a getter and setter on top of HolderBase.
 */
package unnamed;

public class ParamHolder extends HolderBase {
    public Param param;

    public Param getParam() {
        return param;
    }

    public void setParam(Param param) {
        this.param = param;
    }
}
