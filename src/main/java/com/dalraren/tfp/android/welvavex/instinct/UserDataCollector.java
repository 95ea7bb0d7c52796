package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.eld.CurrentUser;
import com.welvavex.ttm.backbone.api.data.user.UserName;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.user.UserPartnerData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports the current user's id and names from Backbone to consumer.updateUserData.
 */
public class UserDataCollector extends AbstractUserDataCollector<UserPartnerData> {

    private static final Logger log = LoggerFactory.getLogger(UserDataCollector.class);
    /**
     * Both UserName and CurrentUser are queried. The conversion reads the user through
     * getCurrentUserName.
     */
    final Backbone.Retriever[] retrievers = new Backbone.Retriever[]{
            UserName.Companion,
            CurrentUser.Companion
    };

    public UserDataCollector(CoachAndCollect consumer, BackboneApiServicesWrapper source) {
        super(source, consumer::updateUserData);
    }

    /**
     * used to retrieve the data to monitor.
     *
     * @return an array of {@link Backbone.Retriever} implementations who's data is of interest to this class.
     */
    @Override
    protected Backbone.Retriever[] getRetrievers() {
        return retrievers;
    }

    /**
     * Converts responses from a Backbone service into the common data format used to report changes.
     *
     * @return a representation of the data in the parameter cast to a class which extends CommonData.
     * Null if there is no data for the supplied result.
     */
    @Override
    protected UserPartnerData convertServiceResponseToCommonData(MultipleEntryQuery.Result serviceResponse) {
        if(serviceResponse == null){
            return null;
        }
        UserName user = getCurrentUserName(serviceResponse);
        log.info("User: {}", user);

        // When no user name is found, a record with a null id and null names is returned, not
        // null.
        UserPartnerData userPartnerData = user == null
                ? new UserPartnerData(null, null, null)
                : new UserPartnerData(user.getUserId(), user.getFirstName(), user.getLastName());

        return userPartnerData;
    }

    /**
     * Starts monitoring and requests the initial user data.
     */
    @Override
    public void startMonitoring() {
        super.startMonitoring();
        // Monitoring is started first, and then the initial data is requested with this collector
        // as the target.
        source.requestUserDataUpdate(this); // Load initial data
    }

    /**
     * Changed source data is not logged for this collector.
     */
    @Override
    void logChangedSourceData(String changedSourceDataAsString) {
    }

}
