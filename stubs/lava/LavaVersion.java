// Stand-in for the lava library's LavaVersion (lava is served by no registry).
// Only the member this project calls. This stand-in has no trial period of its own,
// so there is nothing to switch off.
package lava;

public class LavaVersion {

    public static void disableExpiration() {
    }
}
