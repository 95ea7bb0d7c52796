/*
 * Holds a VIN and a vehicle name with no setters, and compares, hashes and prints instances by
 * those two fields together.
 */
package com.dalraren.tfp.common.vehicle;

import java.util.Objects;

public class VehiclePartnerData {

    private String vin;
    private String vehicleName;

    public VehiclePartnerData(String vin, String vehicleName) {

        this.vin = vin;
        this.vehicleName = vehicleName;
    }

    /**
     * Copy constructor: a null source gives an instance whose two fields are both null instead of
     * throwing.
     */
    public VehiclePartnerData(VehiclePartnerData data) {

        this(data == null ? null : data.getVin(), data == null ? null : data.getVehicleName());
    }

    public String getVin() {

        return vin;
    }

    public String getVehicleName() {

        return vehicleName;
    }

    public String toString() {

        return "VehicleData(" + "vin=" + vin + ", " + "vehicleName=" + vehicleName + "}";
    }

    /**
     * Equal only for the exact same runtime class with both fields matching, where two nulls count
     * as matching; hashCode uses the same two fields so equal instances hash alike.
     */
    public boolean equals(Object o) {

        boolean result = true;

        if (this == o) {

            result = true;
        } else if (o == null || getClass() != o.getClass()) {

            result = false;
        } else {

            VehiclePartnerData data = (VehiclePartnerData) o;

            if (!Objects.equals(vin, data.vin) || !Objects.equals(vehicleName, data.vehicleName)) {

                result = false;
            }
        }

        return result;
    }

    public int hashCode() {

        return Objects.hash(vin, vehicleName);
    }
}
