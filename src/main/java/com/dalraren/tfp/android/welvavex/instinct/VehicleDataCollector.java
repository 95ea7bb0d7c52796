package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.VehicleId;
import com.welvavex.ttm.backbone.api.data.Vin;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.vehicle.VehiclePartnerData;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports the vehicle id and VIN from Backbone to consumer.updateVehicleData.
 */
public class VehicleDataCollector extends AbstractServiceDataCollector<VehiclePartnerData> {
    private static final Logger log = LoggerFactory.getLogger(VehicleDataCollector.class);

    final Backbone.Retriever[] retrievers = new Backbone.Retriever[]{
            VehicleId.Companion,
            Vin.Companion
    };

    public VehicleDataCollector(CoachAndCollect consumer, BackboneApiServicesWrapper source) {
        super(source, consumer::updateVehicleData);
    }

    /**
     * used to retrieve the data to monitor.
     *
     * @return an array of {@link Backbone.Retriever} implementations who's data is of interest to this class.
     */
    @Override
    Backbone.Retriever[] getRetrievers() {
        return retrievers;
    }

    /**
     * Converts responses from a Backbone service into the common data format used to report changes.
     *
     * @return a representation of the data in the parameter cast to a class which extends CommonData.
     * Null if there is no vehicle id for the supplied result.
     */
    @Override
    protected VehiclePartnerData convertServiceResponseToCommonData(MultipleEntryQuery.Result serviceResponse) {
        if(serviceResponse == null){
            return null;
        }
        // Either entry may be missing from the result. Wrapping them lets a missing entry give a
        // null value instead of throwing.
        Optional<Backbone.Entry<VehicleId>> vehicleIdOptional = Optional.ofNullable(serviceResponse.get(VehicleId.Companion));
        Optional<Backbone.Entry<Vin>> vinOptional= Optional.ofNullable(serviceResponse.get(Vin.Companion));
        String vehicleId = vehicleIdOptional.map(Backbone.Entry::getData).map(VehicleId::getValue).orElse(null);
        String vin = vinOptional.map(Backbone.Entry::getData).map(Vin::getValue).orElse(null);


        // The vehicle id is required and the VIN is not. A result with a VIN but no vehicle id
        // returns null, while a vehicle id without a VIN gives a record with a null VIN.
        VehiclePartnerData vehiclePartnerData = null;
        if(vehicleId != null){
            // The constructor takes the VIN first and the vehicle id second.
            vehiclePartnerData =  new VehiclePartnerData(vin, vehicleId);
        }
        return vehiclePartnerData;
    }

    /**
     * Changed source data is not logged for this collector.
     */
    @Override
    void logChangedSourceData(String changedSourceDataAsString) {
    }

}
