// Stand-in for one remote config parameter of the lordara video SDK core (lib.model), which no
// registry serves.
package lib.model;

public class ConfigParam<T> {

    private T paramValue;

    public T getParamValue() {
        return paramValue;
    }
}
