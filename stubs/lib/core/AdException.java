// Stand-in for the ad selection error of the lordara ad SDK core (lib.core), which no registry
// serves.
package lib.core;

public class AdException extends Exception {

    private final int code;

    public AdException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
