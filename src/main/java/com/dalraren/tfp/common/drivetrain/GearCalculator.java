/*
 * Estimates the engaged gear from engine RPM and wheel speed. withPowertrain must run first. It
 * copies the model's gears into local Gear objects, derives the conversion factors from the wheel
 * diameter, and indexes the gears in a sorted map by gear ratio times rear-end ratio. currentGear
 * then matches the observed ratio to the nearest key, and it returns null until a configuration
 * with at least one gear succeeds.
 */
package com.dalraren.tfp.common.drivetrain;

import com.dalraren.tfp.hub.model.Drivetrain;
import com.dalraren.tfp.hub.model.Transmission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GearCalculator {
	private static final Logger log = LoggerFactory.getLogger(GearCalculator.class);

	// Calculated conversion factors.
	protected Float rearEndRatio;
	protected Float wheelDiameter;
	/**
	 * Computed as wheel diameter × π × 60 / 100000. For a 100 cm wheel this is about 0.1885, and
	 * its inverse, the speed-to-RPM factor, is about 5.305. Both factors stay 0 when there are no
	 * gears.
	 */
	protected float rpmToWheelSpeedConversionFactor;
	protected float wheelSpeedToRPMConversionFactor;

	/**
	 * Two gears whose products are equal share one key, and the later gear in transmission order
	 * replaces the earlier one.
	 */
	protected TreeMap<Float, Gear> gearRatioLookup;
	protected List<Gear> gears;
	protected boolean hasGears;
	/**
	 * Holds the ratio computed by the most recent currentGear call.
	 */
	float ratio;

	public GearCalculator() {
		reset();
	}

	public GearCalculator withPowertrain(Drivetrain drivetrain, Transmission transmission) {
		// Clearing first ensures that a reconfiguration never keeps gears or factors from an
		// earlier call.
		reset();
		if (drivetrain == null) {
			rearEndRatio = null;
			gears = null;
			gearRatioLookup = null;
			wheelDiameter = null;
			rpmToWheelSpeedConversionFactor = 0;
			wheelSpeedToRPMConversionFactor = 0;
			log.debug("No drivetrain - using default with no gears");
			return this;
		}

		rearEndRatio = drivetrain.getRearEndRatio().floatValue();
		wheelDiameter = drivetrain.getWheelDiameterCm().floatValue();

		if (transmission == null || transmission.getGears() == null || transmission.getGears().isEmpty()) {
			log.debug("No gear information");
			gears = null;
			hasGears = false;
			gearRatioLookup = null;
			rpmToWheelSpeedConversionFactor = 0;
			wheelSpeedToRPMConversionFactor = 0;
		} else {
			log.debug("Found {} gears", transmission.getGears().size());
			rpmToWheelSpeedConversionFactor = ((wheelDiameter * 3.1415927f * 60f)) / 100000f;
			wheelSpeedToRPMConversionFactor = 1f/rpmToWheelSpeedConversionFactor;
			gears = new ArrayList<>(transmission.getGears().size());
			for(com.dalraren.tfp.hub.model.Gear gear : transmission.getGears()) {
				gears.add(new Gear(gear.getName(), gear.getRatio().floatValue()));
			}
			gearRatioLookup = new TreeMap<>();
			log.debug("gears: {}", gears);
			for(Gear gear : gears) {
				gearRatioLookup.put(gear.getRatio() * rearEndRatio, gear);
			}
			hasGears = true;
		}

		log.debug("Drivetrain Configured");
		log.debug("hasGears: {}, number of gears: {}", hasGears, (gears != null) ? gears.size() : "0");
		return this;
	}

	/**
	 * Attempts to determine gear based on engine RPM and wheel speed.  The exact gear is used if found.  Otherwise
	 * the gear with the nearest ratio is used, preferring the higher ratio when both are equally near.
	 * @param rpms Engine RPM.
	 * @param mph Wheel speed.
	 * @return Gear, or null if there are no gears.
	 */
	public Gear currentGear(float rpms, float mph) {

		if (gears == null) {
			log.debug("GearCalculator has no gears");
			return null;
		}

		Gear result;

		float wtoRPM = wheelSpeedToRPMConversionFactor;

		// Example with the 100 cm wheel: a speed of 50 gives about 265 wheel RPM, so 1500 engine
		// RPM yields a ratio near 5.65, which is then matched against the keys. A speed of 0 with
		// positive RPM makes the ratio infinite, so no higher key exists and the gear with the
		// largest key is returned.
		ratio = rpms / (mph * wtoRPM);
		if (gearRatioLookup.containsKey(ratio)) {
			result = gearRatioLookup.get(ratio);
		} else {
			Map.Entry<Float, Gear> floatGearEntryHigh = gearRatioLookup.higherEntry(ratio);
			Map.Entry<Float, Gear> floatGearEntryLow = gearRatioLookup.lowerEntry(ratio);
			if(floatGearEntryHigh == null) {
				result = floatGearEntryLow.getValue();
			} else if (floatGearEntryLow == null) {
				result = floatGearEntryHigh.getValue();
			} else {
				if((floatGearEntryHigh.getKey() - ratio) > (ratio - floatGearEntryLow.getKey())) {
					result = floatGearEntryLow.getValue();
				} else {
					result = floatGearEntryHigh.getValue();
				}
			}
		}
		return result;
	}

	/**
	 * Takes the last gear in transmission order, not the gear with the lowest ratio.
	 */
	public Optional<String> getTopGear() {
		String topGear = null;
		if(gears != null && !gears.isEmpty()) {
			topGear = gears.get(gears.size()-1).getName();
		}
		return Optional.ofNullable(topGear);
	}

	public boolean hasGears() {
		return hasGears;
	}

	public List<Gear> getGears() {
		return gears;
	}

	/**
	 * Resets all fields to default values.
	 */
	private void reset() {
		hasGears = false;
		rearEndRatio = null;
		gears = null;
		gearRatioLookup = null;
		wheelDiameter = null;
		rpmToWheelSpeedConversionFactor = 0;
		wheelSpeedToRPMConversionFactor = 0;
	}
}
