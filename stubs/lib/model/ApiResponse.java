// Stand-in for the server answer envelope of the lordara ad and video SDK core (lib.model), which
// no registry serves.
package lib.model;

public class ApiResponse<T> {

    private int errCode;
    private String errMsg;
    private T data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }
}
