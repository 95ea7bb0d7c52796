/*
 * Keeps the state of one trip at a time, its file name, start and end times and the protobuf
 * builder that holds its data, together with partner and vnomics metadata that outlives each trip.
 * A trip counts as in progress exactly while the builder is non-null. The metadata is held in
 * fields and copied into the builder's Info by updateTripBuilderInfo. That method must be called
 * again after the fields change. Most of the Info fields are written only while still unset, so
 * the first value stamped on a builder stays unless a field is in the overwrite group.
 */
package com.dalraren.tfp.common.trip;

import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.device.UniqueDeviceInfo;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

class TripCollectorModel {

	private static final String TRIP_FILENAME_TEMPLATE = "trip-%s";

	/**
	 * Null until updateTripFileName derives it from the start time, and reset by
	 * clearTripFileName.
	 */
	private String tripFileName;
	private Long tripStartTime;
	private Long tripEndTime;

	/**
	 * Non-null exactly while a trip is in progress; isTripInProgress and isNonEmptyTrip both rest
	 * on this.
	 */
	private TripDataProtobuf.TripData.Builder tripDataBuilder;
	private TripState tripState;

	private Optional<String> partnerDeviceType = Optional.empty();
	private Optional<String> partnerAdapterVersion = Optional.empty();
	private Optional<String> partnerName = Optional.empty();
	private Optional<String> partnerVehicleId = Optional.empty();
	private Optional<String> partnerDriverId = Optional.empty();

	private Optional<String> vnomicsCustomerId = Optional.empty();
	private Optional<String> vnomicsVehicleId = Optional.empty();
	private Optional<String> vnomicsDriverId = Optional.empty();
	private Optional<Boolean> partial = Optional.empty();

	/**
	 * Raw maps passed as they are into the configuration JSON; null is allowed and is handed to
	 * TripParameters unchanged.
	 */
	private Map vnomicsVehicleParameters = null;
	private Map vnomicsDriverParameters = null;
	private UniqueDeviceInfo uniqueDeviceInfo;
	/**
	 * Fixed for the lifetime of this model, a random UUID joined to the creation time in
	 * milliseconds, and carried into every configuration JSON it builds.
	 */
	private final String uniqueInstanceId;

	public TripCollectorModel(UniqueDeviceInfo uniqueDeviceInfo) {
		this.uniqueDeviceInfo = uniqueDeviceInfo;
		uniqueInstanceId = UUID.randomUUID().toString() + "." + System.currentTimeMillis();
	}

	public TripCollectorModel withTripState(TripState tripState) {
		// Stores a new TripState built from the argument rather than the caller's reference, and
		// isTripStateChange compares against this stored value.
		this.tripState = new TripState(tripState);

		return this;
	}

	public boolean isTripStateChange(TripState tripState) {
		// The argument must be non-null. Before any state is recorded the stored value is null, so
		// by the equals contract the first call reports a change.
		return !tripState.equals(this.tripState);
	}

	public Long getTripStartTime() {
		return tripStartTime;
	}

	public TripCollectorModel withTripStartTime(Long tripStartTime) {
		this.tripStartTime = tripStartTime;

		return this;
	}

	public void clearTripStartTime() {
		this.tripStartTime = null;
	}

	public Long getTripEndTime() {
		return tripEndTime;
	}

	public TripCollectorModel withTripEndTime(Long tripEndTime) {
		this.tripEndTime = tripEndTime;

		return this;
	}

	public void updateTripEndTime(Long tripEndTime) {
		// Keeps the latest time seen. A null current value takes the argument, and a null argument
		// leaves the value as it was. For example, current 1000 and argument 900 gives 1000. Both
		// null leaves it null.
		if (this.tripEndTime == null) {
			this.tripEndTime = tripEndTime;
		}

		if (tripEndTime != null) {
			this.tripEndTime = Math.max(this.tripEndTime, tripEndTime);
		}
	}

	public void clearTripEndTime() {
		this.tripEndTime = null;
	}

	public String getTripFileName() {
		return tripFileName;
	}

	public TripCollectorModel withTripFileName(String tripFileName) {
		this.tripFileName = tripFileName;

		return this;
	}

	public void updateTripFileName() {
		// Needs tripStartTime set; with it null, the division in createTripFileName unboxes null
		// and throws NullPointerException.
		this.withTripFileName(createTripFileName());
	}

	public void clearTripFileName() {
		this.tripFileName = null;
	}

	public TripDataProtobuf.TripData.Builder getTripDataBuilder() {
		return tripDataBuilder;
	}

	public TripCollectorModel withTripDataBuilder(TripDataProtobuf.TripData.Builder builder) {
		this.tripDataBuilder = builder;

		return this;
	}

	public void clearTripDataBuilder() {
		this.tripDataBuilder = null;
	}

	/**
	 * Leaves the partner and vnomics ids, parameters and trip state untouched, so they carry over
	 * to the next trip; the partial flag belongs to the cleared trip.
	 */
	public void clearTrip() {
		clearTripFileName();
		clearTripDataBuilder();
		clearTripStartTime();
		clearTripEndTime();
		partial = Optional.empty();
	}

	public boolean isTripInProgress() {
		return (tripDataBuilder != null);
	}

	public boolean isNonEmptyTrip() {
		// Beyond being in progress, a trip must have a start time and at least one stream with a
		// data point. Builders fresh from startTrip have empty streams, so they fail this check.
		return (isTripInProgress() && tripStartTime != null && tripDataBuilder.getStreamsList().stream().anyMatch(
				stream -> stream.getDataPointsCount() != 0));
	}

	public void updateTripBuilderInfo() {
		// Does nothing without a builder. Callers therefore set the ids first and call this
		// afterwards, once a builder exists.
		if (isTripInProgress()) {
			TripDataProtobuf.Info.Builder infoBuilder = getTripDataBuilder().getInfoBuilder();

			// Write-once group: each of these Info fields is set only while the builder lacks it,
			// so later changes to the model fields do not reach a builder that already holds them.
			updateIf(!infoBuilder.hasPartnerDeviceType(), partnerDeviceType, infoBuilder::setPartnerDeviceType);
			updateIf(!infoBuilder.hasPartnerDeviceSoftwareVersion(), partnerAdapterVersion,
					infoBuilder::setPartnerDeviceSoftwareVersion);
			updateIf(!infoBuilder.hasPartnerName(), partnerName, infoBuilder::setPartnerName);
			updateIf(!infoBuilder.hasPartnerDriverId(), partnerDriverId, infoBuilder::setPartnerDriverId);
			updateIf(!infoBuilder.hasVnomicsCustomerShortName(), vnomicsCustomerId,
					infoBuilder::setVnomicsCustomerShortName);
			updateIf(!infoBuilder.hasPartnerVehicleId(), partnerVehicleId, infoBuilder::setPartnerVehicleId);

			// Overwrite group: the vnomics driver id, both trip times and the partial flag are
			// written on every call when present, so they track the model's latest values.
			vnomicsDriverId.ifPresent(infoBuilder::setVnomicsDriverLoginId);

			// The JSON is built on every call even when the builder already has one, but it is
			// stored only the first time, so later vehicle or driver parameter changes do not
			// alter it.
			updateIf(!infoBuilder.hasConfigurationJson(), Optional.of(createConfigurationJson()),
					infoBuilder::setConfigurationJson);

			Optional.ofNullable(getTripEndTime()).ifPresent(infoBuilder::setTripEndTimeEpochMs);
			Optional.ofNullable(getTripStartTime()).ifPresent(infoBuilder::setTripStartTimeEpochMs);

			partial.ifPresent(infoBuilder::setPartial);
		}
	}

	/**
	 * Runs the setter only when the condition holds and the Optional has a value, so an empty
	 * field never clears what the builder already holds.
	 */
	private <T> void updateIf(boolean condition, Optional<T> data, Consumer<? super T> setter) {
		if (condition) {
			data.ifPresent(setter);
		}
	}

	public TripCollectorModel withVnomicsCustomerId(String vnomicsCustomerId) {
		this.vnomicsCustomerId = Optional.ofNullable(vnomicsCustomerId);

		return this;
	}

	public TripCollectorModel withPartnerName(String partnerName) {
		this.partnerName = Optional.ofNullable(partnerName);

		return this;
	}

	public TripCollectorModel withPartnerDeviceType(String partnerDeviceType) {
		this.partnerDeviceType = Optional.ofNullable(partnerDeviceType);

		return this;
	}

	public TripCollectorModel withPartnerAdapterVersion(String partnerAdapterVersion) {
		this.partnerAdapterVersion = Optional.ofNullable(partnerAdapterVersion);

		return this;
	}

	public TripCollectorModel withVnomicsVehicleId(String vnomicsVehicleId) {
		this.vnomicsVehicleId = Optional.ofNullable(vnomicsVehicleId);

		return this;
	}

	public TripCollectorModel withVnomicsVehicleParameters(Map vnomicsVehicleParameters) {
		this.vnomicsVehicleParameters = vnomicsVehicleParameters;

		return this;
	}

	public TripCollectorModel withPartnerDriverId(String partnerDriverId) {
		this.partnerDriverId = Optional.ofNullable(partnerDriverId);

		return this;
	}

	public String getPartnerVehicleId() {
		return partnerVehicleId.orElse(null);
	}

	public TripCollectorModel withPartnerVehicleId(String partnerVehicleId) {
		this.partnerVehicleId = Optional.ofNullable(partnerVehicleId);

		return this;
	}

	public TripCollectorModel withVnomicsDriverId(String vnomicsDriverId) {
		this.vnomicsDriverId = Optional.ofNullable(vnomicsDriverId);

		return this;
	}

	public TripCollectorModel withPartial(boolean isPartial) {
		// Autoboxing a primitive never yields null, so the flag is always present after this call.
		this.partial = Optional.ofNullable(isPartial);

		return this;
	}

	public TripCollectorModel withVnomicsDriverParameters(Map vnomicsDriverParameters) {
		this.vnomicsDriverParameters = vnomicsDriverParameters;

		return this;
	}

	public void withUniqueDeviceInfo(UniqueDeviceInfo uniqueDeviceInfo) {
		this.uniqueDeviceInfo = uniqueDeviceInfo;
	}

	public boolean isDriverChange(String tripStateDriverId) {
		// Both absent means no change. Both present are compared ignoring case, so "AB" and "ab"
		// count as the same driver. Exactly one present counts as a change.
		if (!vnomicsDriverId.isPresent() && tripStateDriverId == null) {
			return false;
		}
		if (vnomicsDriverId.isPresent() && tripStateDriverId != null) {
			return !vnomicsDriverId.get().equalsIgnoreCase(tripStateDriverId);
		}
		return true;
	}

	public boolean isVehicleChange(String tripStateVehicleId) {
		// Same three cases as isDriverChange, but the comparison is case-sensitive, so "Van1" and
		// "van1" count as different vehicles.
		if (!partnerVehicleId.isPresent() && tripStateVehicleId == null) {
			return false;
		}
		if (partnerVehicleId.isPresent() && tripStateVehicleId != null) {
			return !partnerVehicleId.get().equals(tripStateVehicleId);
		}
		return true;
	}

	public void update(VehicleInfo vehicleInfo) {
		// A null VehicleInfo clears both the vehicle id and the parameters. The refresh that
		// follows cannot replace a configuration JSON the builder already holds.
		if (vehicleInfo != null) {
			vnomicsVehicleId = Optional.ofNullable(vehicleInfo.getVehicleId());
			vnomicsVehicleParameters = vehicleInfo.getVehicleParameters();
		} else {
			vnomicsVehicleId = Optional.empty();
			vnomicsVehicleParameters = null;
		}

		updateTripBuilderInfo();
	}

	private String createConfigurationJson() {
		return new TripParameters(
				vnomicsVehicleParameters,
				vnomicsDriverParameters,
				uniqueDeviceInfo,
				uniqueInstanceId)
				.toJsonString();
	}

	private String createTripFileName() {
		// The start time is in milliseconds and is divided down to seconds, so a start of 12345678
		// gives "trip-12345".
		return String.format(TRIP_FILENAME_TEMPLATE, getTripStartTime() / 1000);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("TripCollectorModel{");
		sb.append("tripFileName='")
				.append(tripFileName)
				.append('\'');
		sb.append(", tripStartTime=").append(tripStartTime);
		sb.append(", tripEndTime=").append(tripEndTime);
		sb.append(", tripState=").append(tripState);
		sb.append(", partnerDeviceType=").append(partnerDeviceType);
		sb.append(", partnerAdapterVersion=").append(partnerAdapterVersion);
		sb.append(", partnerName=").append(partnerName);
		sb.append(", partnerVehicleId=").append(partnerVehicleId);
		sb.append(", partnerDriverId=").append(partnerDriverId);
		sb.append(", vnomicsCustomerId=").append(vnomicsCustomerId);
		sb.append(", vnomicsVehicleId=").append(vnomicsVehicleId);
		sb.append(", vnomicsDriverId=").append(vnomicsDriverId);
		sb.append(", partial=").append(partial);
		sb.append(", tripInProgress=").append(isTripInProgress());
		// isNonEmptyTrip is evaluated here, so the string also reports whether the trip would be
		// kept when it ends.
		sb.append(", nonEmptyTrip=").append(isNonEmptyTrip());
		sb.append(", uniqueDeviceInfo=").append(uniqueDeviceInfo);

		if (tripDataBuilder != null) {
			// Only streams with at least one data point are listed, each by its port and point
			// count.
			for (TripDataProtobuf.Stream stream : tripDataBuilder.getStreamsList()) {
				if (stream.getDataPointsCount() != 0) {
					sb.append(", stream[")
							.append(stream.getPort())
							.append("].count=")
							.append(stream.getDataPointsCount());
				}
			}

			sb.append(", tripDataBuilder.info=")
					.append(tripDataBuilder.getInfo());
		} else {
			sb.append(" no trip data found.");
		}

		sb.append('}');
		return sb.toString();
	}
}
