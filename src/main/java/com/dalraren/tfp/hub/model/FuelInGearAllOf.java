/*
 * Holds one record of the fields declared below as a mutable bean with fluent and plain setters,
 * and converts it to and from JSON with Gson. On a read through CustomTypeAdapterFactory, the
 * input is first parsed into a JsonObject. validateJsonObject then checks it against the static
 * openapiFields and openapiRequiredFields sets, and only after that does Gson's next adapter for
 * the class fill the fields by their @SerializedName keys; writing skips validation. The nested
 * FuelModelEnum has its own adapter, so an unrecognised string becomes a fallback constant instead
 * of an error. equals, hashCode and toString each cover all 29 fields in the same order, so a new
 * field belongs in all three and in openapiFields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dalraren.tfp.hub.handler.JSON;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * FuelInGearAllOf
 */
public class FuelInGearAllOf {
  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  /**
   * Gson uses this adapter wherever a FuelModelEnum is read or written, including the fuelModel
   * field below; the annotation's nullSafe attribute defaults to true, so Gson itself maps JSON
   * null to a null value and writes a null value as null before Adapter is reached.
   */
  @JsonAdapter(FuelModelEnum.Adapter.class)
  public enum FuelModelEnum {
    /**
     * Each constant's wire string is given explicitly and matched by fromValue with case-sensitive
     * equals, so "simple" does not select SIMPLE.
     */
    UNKNOWN("UNKNOWN"),
    
    SIMPLE("SIMPLE"),
    
    TORQUE("TORQUE"),
    
    /**
     * Fallback that fromValue returns for any string matching no other constant; writing it emits
     * its own string, so an unrecognised value read in is not written back out as the text it
     * arrived with.
     */
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * Set once by the constructor from a literal, so it is never null and toString never prints
     * "null".
     */
    private String value;

    FuelModelEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Yields the wire string, not the constant name; the two differ only for
      // UNKNOWN_DEFAULT_OPEN_API, whose name is upper case.
      return String.valueOf(value);
    }

    /**
     * Returns the constant with the given value, or UNKNOWN_DEFAULT_OPEN_API if none matches.
     */
    public static FuelModelEnum fromValue(String value) {
      // Linear scan over the four constants in declaration order. A null argument matches nothing,
      // because equals on a non-null string returns false for null, so it too yields the fallback.
      // Example: "TORQUE" returns TORQUE, while "Torque" or "DIESEL" return
      // UNKNOWN_DEFAULT_OPEN_API.
      for (FuelModelEnum b : FuelModelEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      return FuelModelEnum.UNKNOWN_DEFAULT_OPEN_API;
    }

    /**
     * Reads and writes the constant as a bare JSON string, the same text that fromValue matches,
     * so a known constant round-trips unchanged.
     */
    public static class Adapter extends TypeAdapter<FuelModelEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final FuelModelEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public FuelModelEnum read(final JsonReader jsonReader) throws IOException {
        // JsonReader.nextString also accepts a number token and returns its text, so a numeric
        // fuelModel such as 5 reads as "5" and becomes UNKNOWN_DEFAULT_OPEN_API.
        String value = jsonReader.nextString();
        return FuelModelEnum.fromValue(value);
      }
    }
  }

  /**
   * Listed in openapiRequiredFields; after a validated read it holds one of the four constants and
   * is not null, because validation rejects both a missing and a JSON-null fuelModel.
   */
  public static final String SERIALIZED_NAME_FUEL_MODEL = "fuelModel";
  @SerializedName(SERIALIZED_NAME_FUEL_MODEL)
  private FuelModelEnum fuelModel;

  /**
   * Only presence of the key is checked by validateJsonObject; turning its text into an
   * OffsetDateTime is left to whatever adapter the Gson from JSON.getGson() uses for that type.
   */
  public static final String SERIALIZED_NAME_END_DATE = "endDate";
  @SerializedName(SERIALIZED_NAME_END_DATE)
  private OffsetDateTime endDate;

  public static final String SERIALIZED_NAME_TRIP_START_DATE = "tripStartDate";
  @SerializedName(SERIALIZED_NAME_TRIP_START_DATE)
  private OffsetDateTime tripStartDate;

  /**
   * This and the other optional numeric fields are not type-checked by validateJsonObject;
   * converting their JSON values into Double or Integer is left to the delegate adapter inside
   * fromJsonTree.
   */
  public static final String SERIALIZED_NAME_START_LATITUDE = "startLatitude";
  @SerializedName(SERIALIZED_NAME_START_LATITUDE)
  private Double startLatitude;

  public static final String SERIALIZED_NAME_START_LONGITUDE = "startLongitude";
  @SerializedName(SERIALIZED_NAME_START_LONGITUDE)
  private Double startLongitude;

  public static final String SERIALIZED_NAME_START_ALTITUDE_FEET = "startAltitudeFeet";
  @SerializedName(SERIALIZED_NAME_START_ALTITUDE_FEET)
  private Double startAltitudeFeet;

  public static final String SERIALIZED_NAME_END_LATITUDE = "endLatitude";
  @SerializedName(SERIALIZED_NAME_END_LATITUDE)
  private Double endLatitude;

  public static final String SERIALIZED_NAME_END_LONGITUDE = "endLongitude";
  @SerializedName(SERIALIZED_NAME_END_LONGITUDE)
  private Double endLongitude;

  public static final String SERIALIZED_NAME_END_ALTITUDE_FEET = "endAltitudeFeet";
  @SerializedName(SERIALIZED_NAME_END_ALTITUDE_FEET)
  private Double endAltitudeFeet;

  /**
   * Boxed Integer, so an absent key leaves the field null instead of 0, and equals compares the
   * values rather than references.
   */
  public static final String SERIALIZED_NAME_PREVIOUS_GEAR = "previousGear";
  @SerializedName(SERIALIZED_NAME_PREVIOUS_GEAR)
  private Integer previousGear;

  public static final String SERIALIZED_NAME_CURRENT_GEAR = "currentGear";
  @SerializedName(SERIALIZED_NAME_CURRENT_GEAR)
  private Integer currentGear;

  public static final String SERIALIZED_NAME_MAX_RPM = "maxRpm";
  @SerializedName(SERIALIZED_NAME_MAX_RPM)
  private Integer maxRpm;

  public static final String SERIALIZED_NAME_MIN_RPM = "minRpm";
  @SerializedName(SERIALIZED_NAME_MIN_RPM)
  private Integer minRpm;

  /**
   * Held as a Double, so a fractional threshold such as 65.5 survives a round trip unchanged.
   */
  public static final String SERIALIZED_NAME_SPEEDING_THRESHOLD_MPH = "speedingThresholdMph";
  @SerializedName(SERIALIZED_NAME_SPEEDING_THRESHOLD_MPH)
  private Double speedingThresholdMph;

  public static final String SERIALIZED_NAME_FUEL_USED_GALLONS = "fuelUsedGallons";
  @SerializedName(SERIALIZED_NAME_FUEL_USED_GALLONS)
  private Double fuelUsedGallons;

  /**
   * The red, yellow and gearing loss amounts each sit next to an Integer RPM threshold; they are
   * stored independently, and nothing in this class relates the pairs to each other or to
   * fuelUsedGallons.
   */
  public static final String SERIALIZED_NAME_FUEL_LOSS_RED_GALLONS = "fuelLossRedGallons";
  @SerializedName(SERIALIZED_NAME_FUEL_LOSS_RED_GALLONS)
  private Double fuelLossRedGallons;

  public static final String SERIALIZED_NAME_RED_THRESHOLD_RPM = "redThresholdRpm";
  @SerializedName(SERIALIZED_NAME_RED_THRESHOLD_RPM)
  private Integer redThresholdRpm;

  public static final String SERIALIZED_NAME_FUEL_LOSS_YELLOW_GALLONS = "fuelLossYellowGallons";
  @SerializedName(SERIALIZED_NAME_FUEL_LOSS_YELLOW_GALLONS)
  private Double fuelLossYellowGallons;

  public static final String SERIALIZED_NAME_YELLOW_THRESHOLD_RPM = "yellowThresholdRpm";
  @SerializedName(SERIALIZED_NAME_YELLOW_THRESHOLD_RPM)
  private Integer yellowThresholdRpm;

  public static final String SERIALIZED_NAME_FUEL_LOSS_GEARING_GALLONS = "fuelLossGearingGallons";
  @SerializedName(SERIALIZED_NAME_FUEL_LOSS_GEARING_GALLONS)
  private Double fuelLossGearingGallons;

  public static final String SERIALIZED_NAME_GEARING_THRESHOLD_RPM = "gearingThresholdRpm";
  @SerializedName(SERIALIZED_NAME_GEARING_THRESHOLD_RPM)
  private Integer gearingThresholdRpm;

  /**
   * Numerator and denominator are kept as separate values and no ratio is computed in this class,
   * so a denominator of 0.0 or null is simply stored.
   */
  public static final String SERIALIZED_NAME_ENGINE_CONTROL_SCORE_NUMERATOR = "engineControlScoreNumerator";
  @SerializedName(SERIALIZED_NAME_ENGINE_CONTROL_SCORE_NUMERATOR)
  private Double engineControlScoreNumerator;

  public static final String SERIALIZED_NAME_ENGINE_CONTROL_SCORE_DENOMINATOR = "engineControlScoreDenominator";
  @SerializedName(SERIALIZED_NAME_ENGINE_CONTROL_SCORE_DENOMINATOR)
  private Double engineControlScoreDenominator;

  /**
   * One of only two optional fields whose JSON type validateJsonObject checks: it must be a
   * primitive when present and not null.
   */
  public static final String SERIALIZED_NAME_VEHICLE_VERSION = "vehicleVersion";
  @SerializedName(SERIALIZED_NAME_VEHICLE_VERSION)
  private String vehicleVersion;

  public static final String SERIALIZED_NAME_SHIFT_TONE_COUNT = "shiftToneCount";
  @SerializedName(SERIALIZED_NAME_SHIFT_TONE_COUNT)
  private Integer shiftToneCount;

  public static final String SERIALIZED_NAME_SHIFT_TONE_RPM = "shiftToneRpm";
  @SerializedName(SERIALIZED_NAME_SHIFT_TONE_RPM)
  private Integer shiftToneRpm;

  /**
   * A Double, so JSON values of 90 and 90.5 both bind; this class does not range-check it.
   */
  public static final String SERIALIZED_NAME_SHIFT_TONE_THRESHOLD_PERCENT = "shiftToneThresholdPercent";
  @SerializedName(SERIALIZED_NAME_SHIFT_TONE_THRESHOLD_PERCENT)
  private Double shiftToneThresholdPercent;

  /**
   * The second optional field with a primitive-type check in validateJsonObject.
   */
  public static final String SERIALIZED_NAME_FUEL_MAP_MODEL_VERSION = "fuelMapModelVersion";
  @SerializedName(SERIALIZED_NAME_FUEL_MAP_MODEL_VERSION)
  private String fuelMapModelVersion;

  public FuelInGearAllOf() {
  }

  /**
   * Fluent setter: assigns without any check and returns this, so calls chain, e.g. new
   * FuelInGearAllOf().employeeId(k).fuelModel(FuelModelEnum.SIMPLE).endDate(t); every property
   * below follows the same pattern.
   */
  public FuelInGearAllOf employeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
    return this;
  }

  /**
   * Get employeeId
   * @return employeeId
   */
  @jakarta.annotation.Nonnull
  public EmployeeKey getEmployeeId() {
    return employeeId;
  }

  /**
   * The plain setter writes the same field as the fluent one, so mixing the two styles on one
   * instance is consistent.
   */
  public void setEmployeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
  }


  public FuelInGearAllOf fuelModel(FuelModelEnum fuelModel) {
    this.fuelModel = fuelModel;
    return this;
  }

  /**
   * Get fuelModel
   * @return fuelModel
   */
  @jakarta.annotation.Nonnull
  public FuelModelEnum getFuelModel() {
    return fuelModel;
  }

  /**
   * Accepts null and any constant, including UNKNOWN_DEFAULT_OPEN_API; validation applies only to
   * JSON input, not to values set here.
   */
  public void setFuelModel(FuelModelEnum fuelModel) {
    this.fuelModel = fuelModel;
  }


  public FuelInGearAllOf endDate(OffsetDateTime endDate) {
    this.endDate = endDate;
    return this;
  }

  /**
   * Get endDate
   * @return endDate
   */
  @jakarta.annotation.Nonnull
  public OffsetDateTime getEndDate() {
    return endDate;
  }

  public void setEndDate(OffsetDateTime endDate) {
    this.endDate = endDate;
  }


  public FuelInGearAllOf tripStartDate(OffsetDateTime tripStartDate) {
    this.tripStartDate = tripStartDate;
    return this;
  }

  /**
   * Get tripStartDate
   * @return tripStartDate
   */
  @jakarta.annotation.Nonnull
  public OffsetDateTime getTripStartDate() {
    return tripStartDate;
  }

  public void setTripStartDate(OffsetDateTime tripStartDate) {
    this.tripStartDate = tripStartDate;
  }


  public FuelInGearAllOf startLatitude(Double startLatitude) {
    this.startLatitude = startLatitude;
    return this;
  }

  /**
   * Get startLatitude
   * @return startLatitude
   */
  @jakarta.annotation.Nullable
  public Double getStartLatitude() {
    return startLatitude;
  }

  public void setStartLatitude(Double startLatitude) {
    this.startLatitude = startLatitude;
  }


  public FuelInGearAllOf startLongitude(Double startLongitude) {
    this.startLongitude = startLongitude;
    return this;
  }

  /**
   * Get startLongitude
   * @return startLongitude
   */
  @jakarta.annotation.Nullable
  public Double getStartLongitude() {
    return startLongitude;
  }

  public void setStartLongitude(Double startLongitude) {
    this.startLongitude = startLongitude;
  }


  public FuelInGearAllOf startAltitudeFeet(Double startAltitudeFeet) {
    this.startAltitudeFeet = startAltitudeFeet;
    return this;
  }

  /**
   * Get startAltitudeFeet
   * @return startAltitudeFeet
   */
  @jakarta.annotation.Nullable
  public Double getStartAltitudeFeet() {
    return startAltitudeFeet;
  }

  public void setStartAltitudeFeet(Double startAltitudeFeet) {
    this.startAltitudeFeet = startAltitudeFeet;
  }


  public FuelInGearAllOf endLatitude(Double endLatitude) {
    this.endLatitude = endLatitude;
    return this;
  }

  /**
   * Get endLatitude
   * @return endLatitude
   */
  @jakarta.annotation.Nullable
  public Double getEndLatitude() {
    return endLatitude;
  }

  public void setEndLatitude(Double endLatitude) {
    this.endLatitude = endLatitude;
  }


  public FuelInGearAllOf endLongitude(Double endLongitude) {
    this.endLongitude = endLongitude;
    return this;
  }

  /**
   * Get endLongitude
   * @return endLongitude
   */
  @jakarta.annotation.Nullable
  public Double getEndLongitude() {
    return endLongitude;
  }

  public void setEndLongitude(Double endLongitude) {
    this.endLongitude = endLongitude;
  }


  public FuelInGearAllOf endAltitudeFeet(Double endAltitudeFeet) {
    this.endAltitudeFeet = endAltitudeFeet;
    return this;
  }

  /**
   * Get endAltitudeFeet
   * @return endAltitudeFeet
   */
  @jakarta.annotation.Nullable
  public Double getEndAltitudeFeet() {
    return endAltitudeFeet;
  }

  public void setEndAltitudeFeet(Double endAltitudeFeet) {
    this.endAltitudeFeet = endAltitudeFeet;
  }


  public FuelInGearAllOf previousGear(Integer previousGear) {
    this.previousGear = previousGear;
    return this;
  }

  /**
   * Get previousGear
   * @return previousGear
   */
  @jakarta.annotation.Nullable
  public Integer getPreviousGear() {
    return previousGear;
  }

  public void setPreviousGear(Integer previousGear) {
    this.previousGear = previousGear;
  }


  public FuelInGearAllOf currentGear(Integer currentGear) {
    this.currentGear = currentGear;
    return this;
  }

  /**
   * Get currentGear
   * @return currentGear
   */
  @jakarta.annotation.Nullable
  public Integer getCurrentGear() {
    return currentGear;
  }

  public void setCurrentGear(Integer currentGear) {
    this.currentGear = currentGear;
  }


  public FuelInGearAllOf maxRpm(Integer maxRpm) {
    this.maxRpm = maxRpm;
    return this;
  }

  /**
   * Get maxRpm
   * @return maxRpm
   */
  @jakarta.annotation.Nullable
  public Integer getMaxRpm() {
    return maxRpm;
  }

  public void setMaxRpm(Integer maxRpm) {
    this.maxRpm = maxRpm;
  }


  public FuelInGearAllOf minRpm(Integer minRpm) {
    this.minRpm = minRpm;
    return this;
  }

  /**
   * Get minRpm
   * @return minRpm
   */
  @jakarta.annotation.Nullable
  public Integer getMinRpm() {
    return minRpm;
  }

  public void setMinRpm(Integer minRpm) {
    this.minRpm = minRpm;
  }


  public FuelInGearAllOf speedingThresholdMph(Double speedingThresholdMph) {
    this.speedingThresholdMph = speedingThresholdMph;
    return this;
  }

  /**
   * Get speedingThresholdMph
   * @return speedingThresholdMph
   */
  @jakarta.annotation.Nullable
  public Double getSpeedingThresholdMph() {
    return speedingThresholdMph;
  }

  public void setSpeedingThresholdMph(Double speedingThresholdMph) {
    this.speedingThresholdMph = speedingThresholdMph;
  }


  public FuelInGearAllOf fuelUsedGallons(Double fuelUsedGallons) {
    this.fuelUsedGallons = fuelUsedGallons;
    return this;
  }

  /**
   * Get fuelUsedGallons
   * @return fuelUsedGallons
   */
  @jakarta.annotation.Nullable
  public Double getFuelUsedGallons() {
    return fuelUsedGallons;
  }

  public void setFuelUsedGallons(Double fuelUsedGallons) {
    this.fuelUsedGallons = fuelUsedGallons;
  }


  public FuelInGearAllOf fuelLossRedGallons(Double fuelLossRedGallons) {
    this.fuelLossRedGallons = fuelLossRedGallons;
    return this;
  }

  /**
   * Get fuelLossRedGallons
   * @return fuelLossRedGallons
   */
  @jakarta.annotation.Nullable
  public Double getFuelLossRedGallons() {
    return fuelLossRedGallons;
  }

  public void setFuelLossRedGallons(Double fuelLossRedGallons) {
    this.fuelLossRedGallons = fuelLossRedGallons;
  }


  public FuelInGearAllOf redThresholdRpm(Integer redThresholdRpm) {
    this.redThresholdRpm = redThresholdRpm;
    return this;
  }

  /**
   * Get redThresholdRpm
   * @return redThresholdRpm
   */
  @jakarta.annotation.Nullable
  public Integer getRedThresholdRpm() {
    return redThresholdRpm;
  }

  public void setRedThresholdRpm(Integer redThresholdRpm) {
    this.redThresholdRpm = redThresholdRpm;
  }


  public FuelInGearAllOf fuelLossYellowGallons(Double fuelLossYellowGallons) {
    this.fuelLossYellowGallons = fuelLossYellowGallons;
    return this;
  }

  /**
   * Get fuelLossYellowGallons
   * @return fuelLossYellowGallons
   */
  @jakarta.annotation.Nullable
  public Double getFuelLossYellowGallons() {
    return fuelLossYellowGallons;
  }

  public void setFuelLossYellowGallons(Double fuelLossYellowGallons) {
    this.fuelLossYellowGallons = fuelLossYellowGallons;
  }


  public FuelInGearAllOf yellowThresholdRpm(Integer yellowThresholdRpm) {
    this.yellowThresholdRpm = yellowThresholdRpm;
    return this;
  }

  /**
   * Get yellowThresholdRpm
   * @return yellowThresholdRpm
   */
  @jakarta.annotation.Nullable
  public Integer getYellowThresholdRpm() {
    return yellowThresholdRpm;
  }

  public void setYellowThresholdRpm(Integer yellowThresholdRpm) {
    this.yellowThresholdRpm = yellowThresholdRpm;
  }


  public FuelInGearAllOf fuelLossGearingGallons(Double fuelLossGearingGallons) {
    this.fuelLossGearingGallons = fuelLossGearingGallons;
    return this;
  }

  /**
   * Get fuelLossGearingGallons
   * @return fuelLossGearingGallons
   */
  @jakarta.annotation.Nullable
  public Double getFuelLossGearingGallons() {
    return fuelLossGearingGallons;
  }

  public void setFuelLossGearingGallons(Double fuelLossGearingGallons) {
    this.fuelLossGearingGallons = fuelLossGearingGallons;
  }


  public FuelInGearAllOf gearingThresholdRpm(Integer gearingThresholdRpm) {
    this.gearingThresholdRpm = gearingThresholdRpm;
    return this;
  }

  /**
   * Get gearingThresholdRpm
   * @return gearingThresholdRpm
   */
  @jakarta.annotation.Nullable
  public Integer getGearingThresholdRpm() {
    return gearingThresholdRpm;
  }

  public void setGearingThresholdRpm(Integer gearingThresholdRpm) {
    this.gearingThresholdRpm = gearingThresholdRpm;
  }


  public FuelInGearAllOf engineControlScoreNumerator(Double engineControlScoreNumerator) {
    this.engineControlScoreNumerator = engineControlScoreNumerator;
    return this;
  }

  /**
   * Get engineControlScoreNumerator
   * @return engineControlScoreNumerator
   */
  @jakarta.annotation.Nullable
  public Double getEngineControlScoreNumerator() {
    return engineControlScoreNumerator;
  }

  public void setEngineControlScoreNumerator(Double engineControlScoreNumerator) {
    this.engineControlScoreNumerator = engineControlScoreNumerator;
  }


  public FuelInGearAllOf engineControlScoreDenominator(Double engineControlScoreDenominator) {
    this.engineControlScoreDenominator = engineControlScoreDenominator;
    return this;
  }

  /**
   * Get engineControlScoreDenominator
   * @return engineControlScoreDenominator
   */
  @jakarta.annotation.Nullable
  public Double getEngineControlScoreDenominator() {
    return engineControlScoreDenominator;
  }

  public void setEngineControlScoreDenominator(Double engineControlScoreDenominator) {
    this.engineControlScoreDenominator = engineControlScoreDenominator;
  }


  public FuelInGearAllOf vehicleVersion(String vehicleVersion) {
    this.vehicleVersion = vehicleVersion;
    return this;
  }

  /**
   * Get vehicleVersion
   * @return vehicleVersion
   */
  @jakarta.annotation.Nullable
  public String getVehicleVersion() {
    return vehicleVersion;
  }

  public void setVehicleVersion(String vehicleVersion) {
    this.vehicleVersion = vehicleVersion;
  }


  public FuelInGearAllOf shiftToneCount(Integer shiftToneCount) {
    this.shiftToneCount = shiftToneCount;
    return this;
  }

  /**
   * Get shiftToneCount
   * @return shiftToneCount
   */
  @jakarta.annotation.Nullable
  public Integer getShiftToneCount() {
    return shiftToneCount;
  }

  public void setShiftToneCount(Integer shiftToneCount) {
    this.shiftToneCount = shiftToneCount;
  }


  public FuelInGearAllOf shiftToneRpm(Integer shiftToneRpm) {
    this.shiftToneRpm = shiftToneRpm;
    return this;
  }

  /**
   * Get shiftToneRpm
   * @return shiftToneRpm
   */
  @jakarta.annotation.Nullable
  public Integer getShiftToneRpm() {
    return shiftToneRpm;
  }

  public void setShiftToneRpm(Integer shiftToneRpm) {
    this.shiftToneRpm = shiftToneRpm;
  }


  public FuelInGearAllOf shiftToneThresholdPercent(Double shiftToneThresholdPercent) {
    this.shiftToneThresholdPercent = shiftToneThresholdPercent;
    return this;
  }

  /**
   * Get shiftToneThresholdPercent
   * @return shiftToneThresholdPercent
   */
  @jakarta.annotation.Nullable
  public Double getShiftToneThresholdPercent() {
    return shiftToneThresholdPercent;
  }

  public void setShiftToneThresholdPercent(Double shiftToneThresholdPercent) {
    this.shiftToneThresholdPercent = shiftToneThresholdPercent;
  }


  public FuelInGearAllOf fuelMapModelVersion(String fuelMapModelVersion) {
    this.fuelMapModelVersion = fuelMapModelVersion;
    return this;
  }

  /**
   * Get fuelMapModelVersion
   * @return fuelMapModelVersion
   */
  @jakarta.annotation.Nullable
  public String getFuelMapModelVersion() {
    return fuelMapModelVersion;
  }

  public void setFuelMapModelVersion(String fuelMapModelVersion) {
    this.fuelMapModelVersion = fuelMapModelVersion;
  }

  /**
   * Return true if this FuelInGearAllOf object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    // Identity short-circuit that skips comparing all 29 fields when an object is compared with
    // itself.
    if (this == o) {
      return true;
    }
    // getClass comparison instead of instanceof, so an instance of a subclass is never equal to a
    // plain FuelInGearAllOf even with identical field values, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FuelInGearAllOf fuelInGearAllOf = (FuelInGearAllOf) o;
    // Objects.equals treats two nulls as equal and delegates otherwise. So Double fields compare
    // with Double.equals: NaN equals NaN, but 0.0 and -0.0 differ. OffsetDateTime.equals compares
    // local time and offset, so 10:00+01:00 and 09:00Z, the same instant, are not equal.
    return Objects.equals(this.employeeId, fuelInGearAllOf.employeeId) &&
        Objects.equals(this.fuelModel, fuelInGearAllOf.fuelModel) &&
        Objects.equals(this.endDate, fuelInGearAllOf.endDate) &&
        Objects.equals(this.tripStartDate, fuelInGearAllOf.tripStartDate) &&
        Objects.equals(this.startLatitude, fuelInGearAllOf.startLatitude) &&
        Objects.equals(this.startLongitude, fuelInGearAllOf.startLongitude) &&
        Objects.equals(this.startAltitudeFeet, fuelInGearAllOf.startAltitudeFeet) &&
        Objects.equals(this.endLatitude, fuelInGearAllOf.endLatitude) &&
        Objects.equals(this.endLongitude, fuelInGearAllOf.endLongitude) &&
        Objects.equals(this.endAltitudeFeet, fuelInGearAllOf.endAltitudeFeet) &&
        Objects.equals(this.previousGear, fuelInGearAllOf.previousGear) &&
        Objects.equals(this.currentGear, fuelInGearAllOf.currentGear) &&
        Objects.equals(this.maxRpm, fuelInGearAllOf.maxRpm) &&
        Objects.equals(this.minRpm, fuelInGearAllOf.minRpm) &&
        Objects.equals(this.speedingThresholdMph, fuelInGearAllOf.speedingThresholdMph) &&
        Objects.equals(this.fuelUsedGallons, fuelInGearAllOf.fuelUsedGallons) &&
        Objects.equals(this.fuelLossRedGallons, fuelInGearAllOf.fuelLossRedGallons) &&
        Objects.equals(this.redThresholdRpm, fuelInGearAllOf.redThresholdRpm) &&
        Objects.equals(this.fuelLossYellowGallons, fuelInGearAllOf.fuelLossYellowGallons) &&
        Objects.equals(this.yellowThresholdRpm, fuelInGearAllOf.yellowThresholdRpm) &&
        Objects.equals(this.fuelLossGearingGallons, fuelInGearAllOf.fuelLossGearingGallons) &&
        Objects.equals(this.gearingThresholdRpm, fuelInGearAllOf.gearingThresholdRpm) &&
        Objects.equals(this.engineControlScoreNumerator, fuelInGearAllOf.engineControlScoreNumerator) &&
        Objects.equals(this.engineControlScoreDenominator, fuelInGearAllOf.engineControlScoreDenominator) &&
        Objects.equals(this.vehicleVersion, fuelInGearAllOf.vehicleVersion) &&
        Objects.equals(this.shiftToneCount, fuelInGearAllOf.shiftToneCount) &&
        Objects.equals(this.shiftToneRpm, fuelInGearAllOf.shiftToneRpm) &&
        Objects.equals(this.shiftToneThresholdPercent, fuelInGearAllOf.shiftToneThresholdPercent) &&
        Objects.equals(this.fuelMapModelVersion, fuelInGearAllOf.fuelMapModelVersion);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, with the same per-type equality, so equal
    // objects get equal hashes; a field added to one method must be added to the other.
    // Objects.hash builds a new array of the 29 values on each call.
    return Objects.hash(employeeId, fuelModel, endDate, tripStartDate, startLatitude, startLongitude, startAltitudeFeet, endLatitude, endLongitude, endAltitudeFeet, previousGear, currentGear, maxRpm, minRpm, speedingThresholdMph, fuelUsedGallons, fuelLossRedGallons, redThresholdRpm, fuelLossYellowGallons, yellowThresholdRpm, fuelLossGearingGallons, gearingThresholdRpm, engineControlScoreNumerator, engineControlScoreDenominator, vehicleVersion, shiftToneCount, shiftToneRpm, shiftToneThresholdPercent, fuelMapModelVersion);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line, indented four spaces; nested values go
    // through toIndentedString so that their own extra lines stay indented under the field name.
    StringBuilder sb = new StringBuilder();
    sb.append("class FuelInGearAllOf {\n");
    sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
    sb.append("    fuelModel: ").append(toIndentedString(fuelModel)).append("\n");
    sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
    sb.append("    tripStartDate: ").append(toIndentedString(tripStartDate)).append("\n");
    sb.append("    startLatitude: ").append(toIndentedString(startLatitude)).append("\n");
    sb.append("    startLongitude: ").append(toIndentedString(startLongitude)).append("\n");
    sb.append("    startAltitudeFeet: ").append(toIndentedString(startAltitudeFeet)).append("\n");
    sb.append("    endLatitude: ").append(toIndentedString(endLatitude)).append("\n");
    sb.append("    endLongitude: ").append(toIndentedString(endLongitude)).append("\n");
    sb.append("    endAltitudeFeet: ").append(toIndentedString(endAltitudeFeet)).append("\n");
    sb.append("    previousGear: ").append(toIndentedString(previousGear)).append("\n");
    sb.append("    currentGear: ").append(toIndentedString(currentGear)).append("\n");
    sb.append("    maxRpm: ").append(toIndentedString(maxRpm)).append("\n");
    sb.append("    minRpm: ").append(toIndentedString(minRpm)).append("\n");
    sb.append("    speedingThresholdMph: ").append(toIndentedString(speedingThresholdMph)).append("\n");
    sb.append("    fuelUsedGallons: ").append(toIndentedString(fuelUsedGallons)).append("\n");
    sb.append("    fuelLossRedGallons: ").append(toIndentedString(fuelLossRedGallons)).append("\n");
    sb.append("    redThresholdRpm: ").append(toIndentedString(redThresholdRpm)).append("\n");
    sb.append("    fuelLossYellowGallons: ").append(toIndentedString(fuelLossYellowGallons)).append("\n");
    sb.append("    yellowThresholdRpm: ").append(toIndentedString(yellowThresholdRpm)).append("\n");
    sb.append("    fuelLossGearingGallons: ").append(toIndentedString(fuelLossGearingGallons)).append("\n");
    sb.append("    gearingThresholdRpm: ").append(toIndentedString(gearingThresholdRpm)).append("\n");
    sb.append("    engineControlScoreNumerator: ").append(toIndentedString(engineControlScoreNumerator)).append("\n");
    sb.append("    engineControlScoreDenominator: ").append(toIndentedString(engineControlScoreDenominator)).append("\n");
    sb.append("    vehicleVersion: ").append(toIndentedString(vehicleVersion)).append("\n");
    sb.append("    shiftToneCount: ").append(toIndentedString(shiftToneCount)).append("\n");
    sb.append("    shiftToneRpm: ").append(toIndentedString(shiftToneRpm)).append("\n");
    sb.append("    shiftToneThresholdPercent: ").append(toIndentedString(shiftToneThresholdPercent)).append("\n");
    sb.append("    fuelMapModelVersion: ").append(toIndentedString(fuelMapModelVersion)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of raising a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Example: a value whose toString is "a\nb" becomes "a\n    b", so its second line lines up
    // with the field lines; a single-line value comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Both sets are public, static and mutable, and validateJsonObject reads them on every call, so
   * any change made to them at runtime changes what later reads accept.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // Must list every JSON key the class declares; a key left out here makes validateJsonObject
    // reject otherwise valid input as an undefined field.
    openapiFields.add("employeeId");
    openapiFields.add("fuelModel");
    openapiFields.add("endDate");
    openapiFields.add("tripStartDate");
    openapiFields.add("startLatitude");
    openapiFields.add("startLongitude");
    openapiFields.add("startAltitudeFeet");
    openapiFields.add("endLatitude");
    openapiFields.add("endLongitude");
    openapiFields.add("endAltitudeFeet");
    openapiFields.add("previousGear");
    openapiFields.add("currentGear");
    openapiFields.add("maxRpm");
    openapiFields.add("minRpm");
    openapiFields.add("speedingThresholdMph");
    openapiFields.add("fuelUsedGallons");
    openapiFields.add("fuelLossRedGallons");
    openapiFields.add("redThresholdRpm");
    openapiFields.add("fuelLossYellowGallons");
    openapiFields.add("yellowThresholdRpm");
    openapiFields.add("fuelLossGearingGallons");
    openapiFields.add("gearingThresholdRpm");
    openapiFields.add("engineControlScoreNumerator");
    openapiFields.add("engineControlScoreDenominator");
    openapiFields.add("vehicleVersion");
    openapiFields.add("shiftToneCount");
    openapiFields.add("shiftToneRpm");
    openapiFields.add("shiftToneThresholdPercent");
    openapiFields.add("fuelMapModelVersion");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // The four required keys, matching the getters marked @Nonnull; each must also appear in
    // openapiFields or the unknown-key check would reject it first.
    openapiRequiredFields.add("employeeId");
    openapiRequiredFields.add("fuelModel");
    openapiRequiredFields.add("endDate");
    openapiRequiredFields.add("tripStartDate");
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to FuelInGearAllOf
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // A null jsonObj throws here as long as openapiRequiredFields is non-empty, which holds
      // after the static block adds its four keys.
      if (jsonObj == null) {
        if (!FuelInGearAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON element is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in FuelInGearAllOf is not found in the empty JSON string", FuelInGearAllOf.openapiRequiredFields.toString()));
        }
      }

      // The checks run in a fixed order: unknown keys, then required keys, then per-field types.
      // So input with both an extra key and a missing required key reports the extra key.
      Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        // Matching is exact and case-sensitive, so "EmployeeId" is rejected as undefined; the full
        // JSON text goes into the message.
        if (!FuelInGearAllOf.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `FuelInGearAllOf` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : FuelInGearAllOf.openapiRequiredFields) {
        // get returns null only for an absent key; a key present with JSON null returns JsonNull
        // and passes this check, so null values are handled, if at all, by the type checks that
        // follow.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
        // validate the required field `employeeId`
        EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
      // get cannot return null here, because the required-field loop above already threw for a
      // missing fuelModel; moving this check ahead of that loop would lose that guarantee. JSON
      // null, objects and arrays are rejected, while any string or number passes and an
      // unrecognised one later becomes UNKNOWN_DEFAULT_OPEN_API.
      if (!jsonObj.get("fuelModel").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `fuelModel` to be a primitive type in the JSON string but got `%s`", jsonObj.get("fuelModel").toString()));
      }
      // Optional field: an absent key and JSON null both skip the check, while an object or array
      // throws; booleans and numbers count as primitives and pass.
      if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
      }
      // Same rule as vehicleVersion: absent or null is accepted, and an object or array is
      // rejected.
      if ((jsonObj.get("fuelMapModelVersion") != null && !jsonObj.get("fuelMapModelVersion").isJsonNull()) && !jsonObj.get("fuelMapModelVersion").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `fuelMapModelVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("fuelMapModelVersion").toString()));
      }
  }

  /**
   * Parses with the shared Gson from JSON.getGson(); whether validateJsonObject runs depends on
   * whether that Gson has CustomTypeAdapterFactory registered.
   */
  public static FuelInGearAllOf fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, FuelInGearAllOf.class);
  }

  /**
   * Serializes with the same shared Gson; the write path never calls validateJsonObject, so
   * nothing here checks that the four required fields are set.
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the requested type, so Gson moves
       // on to its next factory.
       if (!FuelInGearAllOf.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'FuelInGearAllOf' and its subtypes
       }
       // elementAdapter reads and writes raw JSON trees. thisAdapter is the adapter Gson would use
       // without this factory, fetched with getDelegateAdapter so that the custom adapter does not
       // find itself again and recurse without end.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       final TypeAdapter<FuelInGearAllOf> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(FuelInGearAllOf.class));

       // The anonymous adapter is wrapped by nullSafe, so a JSON null reads as null and a null
       // value writes as null without reaching read or write; the unchecked cast holds because
       // create returned early for any type that is not FuelInGearAllOf or a subtype.
       return (TypeAdapter<T>) new TypeAdapter<FuelInGearAllOf>() {
           @Override
           public void write(JsonWriter out, FuelInGearAllOf value) throws IOException {
             // Write path: the delegate turns the object into a tree, and that tree is then
             // written out unchanged, with no validation.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public FuelInGearAllOf read(JsonReader in) throws IOException {
             // The whole value is buffered as a tree first so that it can be validated before
             // binding; a top-level array or primitive makes getAsJsonObject throw
             // IllegalStateException.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation must come before fromJsonTree, so binding happens only after the key set
             // and required fields have passed, and invalid input never yields a partly filled
             // object.
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

}
