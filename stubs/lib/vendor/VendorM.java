// Stand-in for the lordara ad SDK's adapter of ad network "m" (lib.vendor), which no registry
// serves: loads no ads (see NoAdVendor).
package lib.vendor;

public class VendorM extends NoAdVendor {
}
