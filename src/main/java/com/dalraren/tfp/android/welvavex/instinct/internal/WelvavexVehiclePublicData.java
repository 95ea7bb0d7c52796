/*
 * Jackson-bound holder for one vehicle data record. parse maps a json object onto the boxed fields
 * through the getter and setter pairs and skips keys that have no matching property. The boxed
 * types keep absent or null keys as null instead of zero, so callers must check each value before
 * using it. parse never returns null; it falls back to an empty instance.
 */
package com.dalraren.tfp.android.welvavex.instinct.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Object representing public vehicle json data.
 */
@JsonIgnoreProperties (ignoreUnknown=true)
public class WelvavexVehiclePublicData {
    // ObjectMapper supports concurrent readValue calls once configured, and this shared instance
    // is never reconfigured.
    private static final ObjectMapper OM = new ObjectMapper();
    private static final Logger log = LoggerFactory.getLogger(WelvavexVehiclePublicData.class);

    // Each field is filled from the json key spelled like its getter and setter pair, e.g. setDsn
    // receives "dsn"; private fields are not detected on their own, so removing a pair makes that
    // key unknown and silently ignored.
    private String dsn;
    // Integer fields take json integers within int range; Jackson rejects a value outside that
    // range, and parse then returns an empty instance.
    private Integer timestamp;
    private Integer monoTime;
    // Float fields accept json integers or decimals and store them at single precision.
    private Float latitude;
    private Float longitude;
    private Float elevationM;
    private Float vehSpeedKph;
    private Float pedalPosPct;
    private Integer engLoadPct;
    private Float fuelLevel1Pct;
    private Integer coolantTempC;
    private Float fuelRateLph;
    private Float engSpeedRpm;
    private Float totVehDistKm;
    private Integer ddTorquePct;
    private Integer actEngTorquePct;
    private Float actGearRatio;
    private Integer ccState;
    private Integer refEngTorqueNm;
    private Integer absActive;
    private Integer ptoGovState;
    private Integer dpfRegenInhSw;
    private Integer dpfActRegenStatus;
    private Integer dpfActRegenInhStatus;
    private Integer ccActive;
    private Integer ccSetSpeedKph;
    private Integer brakeSw;

    /**
     * Parses the json; returns an empty instance when the json is null or can't be parsed.
     */
    public static WelvavexVehiclePublicData parse(final String json) {
        WelvavexVehiclePublicData value = null;
        if (json != null) {
            try {
                // readValue returns null for the json literal null, which the return below also
                // turns into an empty instance.
                value = OM.readValue(json,WelvavexVehiclePublicData.class);
            } catch (JsonProcessingException jpe) {
                // Only the message is logged, and the method falls through to the empty-instance
                // fallback.
                log.warn("Can't parse json: {}", jpe.getMessage());
            }
        }
        // parse(null), parse("null") and unparsable text therefore all yield an instance whose
        // getters all return null.
        return value == null ? new WelvavexVehiclePublicData() : value;
    }


    public String getDsn() {
        return dsn;
    }

    // Jackson calls the setters during parse; calling them afterwards overwrites the parsed value.
    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    // Returns null when the key was absent or null in the json, and for any instance built by the
    // parse fallback.
    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getMonoTime() {
        return monoTime;
    }

    public void setMonoTime(Integer monoTime) {
        this.monoTime = monoTime;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public Float getElevationM() {
        return elevationM;
    }

    public void setElevationM(Float elevationM) {
        this.elevationM = elevationM;
    }

    // Unboxing a null from this getter throws NullPointerException, so check it before doing
    // arithmetic; the same holds for every numeric getter here.
    public Float getVehSpeedKph() {
        return vehSpeedKph;
    }

    public void setVehSpeedKph(Float vehSpeedKph) {
        this.vehSpeedKph = vehSpeedKph;
    }

    public Float getPedalPosPct() {
        return pedalPosPct;
    }

    public void setPedalPosPct(Float pedalPosPct) {
        this.pedalPosPct = pedalPosPct;
    }

    public Integer getEngLoadPct() {
        return engLoadPct;
    }

    public void setEngLoadPct(Integer engLoadPct) {
        this.engLoadPct = engLoadPct;
    }

    public Float getFuelLevel1Pct() {
        return fuelLevel1Pct;
    }

    public void setFuelLevel1Pct(Float fuelLevel1Pct) {
        this.fuelLevel1Pct = fuelLevel1Pct;
    }

    public Integer getCoolantTempC() {
        return coolantTempC;
    }

    public void setCoolantTempC(Integer coolantTempC) {
        this.coolantTempC = coolantTempC;
    }

    public Float getFuelRateLph() {
        return fuelRateLph;
    }

    public void setFuelRateLph(Float fuelRateLph) {
        this.fuelRateLph = fuelRateLph;
    }

    // Float values are kept as parsed; no unit conversion or rounding happens in this class.
    public Float getEngSpeedRpm() {
        return engSpeedRpm;
    }

    public void setEngSpeedRpm(Float engSpeedRpm) {
        this.engSpeedRpm = engSpeedRpm;
    }

    public Float getTotVehDistKm() {
        return totVehDistKm;
    }

    public void setTotVehDistKm(Float totVehDistKm) {
        this.totVehDistKm = totVehDistKm;
    }

    public Integer getDdTorquePct() {
        return ddTorquePct;
    }

    public void setDdTorquePct(Integer ddTorquePct) {
        this.ddTorquePct = ddTorquePct;
    }

    public Integer getActEngTorquePct() {
        return actEngTorquePct;
    }

    public void setActEngTorquePct(Integer actEngTorquePct) {
        this.actEngTorquePct = actEngTorquePct;
    }

    public Float getActGearRatio() {
        return actGearRatio;
    }

    public void setActGearRatio(Float actGearRatio) {
        this.actGearRatio = actGearRatio;
    }

    public Integer getCcState() {
        return ccState;
    }

    public void setCcState(Integer ccState) {
        this.ccState = ccState;
    }

    public Integer getRefEngTorqueNm() {
        return refEngTorqueNm;
    }

    public void setRefEngTorqueNm(Integer refEngTorqueNm) {
        this.refEngTorqueNm = refEngTorqueNm;
    }

    public Integer getAbsActive() {
        return absActive;
    }

    public void setAbsActive(Integer absActive) {
        this.absActive = absActive;
    }

    public Integer getPtoGovState() {
        return ptoGovState;
    }

    public void setPtoGovState(Integer ptoGovState) {
        this.ptoGovState = ptoGovState;
    }

    public Integer getDpfRegenInhSw() {
        return dpfRegenInhSw;
    }

    public void setDpfRegenInhSw(Integer dpfRegenInhSw) {
        this.dpfRegenInhSw = dpfRegenInhSw;
    }

    public Integer getDpfActRegenStatus() {
        return dpfActRegenStatus;
    }

    public void setDpfActRegenStatus(Integer dpfActRegenStatus) {
        this.dpfActRegenStatus = dpfActRegenStatus;
    }

    public Integer getDpfActRegenInhStatus() {
        return dpfActRegenInhStatus;
    }

    public void setDpfActRegenInhStatus(Integer dpfActRegenInhStatus) {
        this.dpfActRegenInhStatus = dpfActRegenInhStatus;
    }

    public Integer getCcActive() {
        return ccActive;
    }

    public void setCcActive(Integer ccActive) {
        this.ccActive = ccActive;
    }

    public Integer getCcSetSpeedKph() {
        return ccSetSpeedKph;
    }

    public void setCcSetSpeedKph(Integer ccSetSpeedKph) {
        this.ccSetSpeedKph = ccSetSpeedKph;
    }

    public Integer getBrakeSw() {
        return brakeSw;
    }

    // Last property pair; the json key it maps to is "brakeSw", following the same naming rule as
    // every other pair.
    public void setBrakeSw(Integer brakeSw) {
        this.brakeSw = brakeSw;
    }
}
