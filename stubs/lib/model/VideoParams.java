// Stand-in for the remote video parameters of the lordara video SDK core (lib.model), which no
// registry serves. They come from the SDK makers' server (param code 610300) and nothing in this
// tree reads them, so the stand-in carries none.
package lib.model;

public class VideoParams {
}
