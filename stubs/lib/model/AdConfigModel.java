// Stand-in for the remote ad config model of the lordara ad SDK core (lib.model), which no
// registry serves: the parts AdManager reads.
package lib.model;

import java.util.Objects;

public class AdConfigModel {

    public static class AdItem {
        private String vendor;
        private String unitId;

        public String getVendor() {
            return vendor;
        }

        public String getUnitId() {
            return unitId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdItem)) return false;
            AdItem other = (AdItem) o;
            return Objects.equals(vendor, other.vendor) && Objects.equals(unitId, other.unitId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(vendor, unitId);
        }
    }

    public static class AdPlacement {
        private String type;

        public String getType() {
            return type;
        }
    }

    public static class VendorConfig {
        private int weight;

        public int getWeight() {
            return weight;
        }
    }
}
