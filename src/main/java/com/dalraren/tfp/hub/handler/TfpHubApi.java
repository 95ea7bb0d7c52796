/*
 * Lets callers work with model keys and records instead of the separate strings that the inherited
 * DefaultApi operations take, such as customer short names, vehicle names, login ids and parameter
 * names. Most methods unpack nested ids (a vehicle key yields its customer's short name and its
 * own name) and pass them to the inherited overload. Many of them have a WithHttpInfo twin that
 * returns the inherited ApiResponse. Instances come only from build, which creates an
 * AuthenticatingApiClient. That client holds a token fetcher, set directly or built from an
 * AuthTokenRequest that is exchanged through this same API. List inserts and upserts route by
 * their first element and send nothing for an empty list, and Optional arguments become null
 * before delegation.
 */
package com.dalraren.tfp.hub.handler;

import com.dalraren.tfp.auth.client.utils.CachingTokenFetcher;
import com.dalraren.tfp.auth.client.utils.TokenFetcher;
import com.dalraren.tfp.hub.model.Acceleration;
import com.dalraren.tfp.hub.model.AuthTokenRequest;
import com.dalraren.tfp.hub.model.CruiseOpportunity;
import com.dalraren.tfp.hub.model.Customer;
import com.dalraren.tfp.hub.model.CustomerHighWaterMark;
import com.dalraren.tfp.hub.model.CustomerHighWaterMarkKey;
import com.dalraren.tfp.hub.model.CustomerKey;
import com.dalraren.tfp.hub.model.CustomerRelation;
import com.dalraren.tfp.hub.model.CustomerRelationKey;
import com.dalraren.tfp.hub.model.Day;
import com.dalraren.tfp.hub.model.DayKey;
import com.dalraren.tfp.hub.model.Drivetrain;
import com.dalraren.tfp.hub.model.Employee;
import com.dalraren.tfp.hub.model.EmployeeGroup;
import com.dalraren.tfp.hub.model.EmployeeGroupKey;
import com.dalraren.tfp.hub.model.EmployeeGroupRelation;
import com.dalraren.tfp.hub.model.EmployeeGroupRelationKey;
import com.dalraren.tfp.hub.model.EmployeeKey;
import com.dalraren.tfp.hub.model.EmployeeParameter;
import com.dalraren.tfp.hub.model.EmployeeParameterCustomerOverride;
import com.dalraren.tfp.hub.model.EmployeeParameterCustomerOverrideKey;
import com.dalraren.tfp.hub.model.EmployeeParameterEmployeeOverride;
import com.dalraren.tfp.hub.model.EmployeeParameterEmployeeOverrideKey;
import com.dalraren.tfp.hub.model.EmployeeParameterKey;
import com.dalraren.tfp.hub.model.Engine;
import com.dalraren.tfp.hub.model.EngineKey;
import com.dalraren.tfp.hub.model.FuelInGear;
import com.dalraren.tfp.hub.model.IdleDetail;
import com.dalraren.tfp.hub.model.KeyCycle;
import com.dalraren.tfp.hub.model.ServiceParameter;
import com.dalraren.tfp.hub.model.ServiceParameterKey;
import com.dalraren.tfp.hub.model.Speed;
import com.dalraren.tfp.hub.model.SpeedConsistency;
import com.dalraren.tfp.hub.model.TimeOfDay;
import com.dalraren.tfp.hub.model.TimeOfDayKey;
import com.dalraren.tfp.hub.model.Transmission;
import com.dalraren.tfp.hub.model.TransmissionKey;
import com.dalraren.tfp.hub.model.TripProcessorState;
import com.dalraren.tfp.hub.model.TripProcessorStatus;
import com.dalraren.tfp.hub.model.TripProcessorVehicle;
import com.dalraren.tfp.hub.model.Vehicle;
import com.dalraren.tfp.hub.model.VehicleGroup;
import com.dalraren.tfp.hub.model.VehicleGroupKey;
import com.dalraren.tfp.hub.model.VehicleGroupRelation;
import com.dalraren.tfp.hub.model.VehicleGroupRelationKey;
import com.dalraren.tfp.hub.model.VehicleHighWaterMark;
import com.dalraren.tfp.hub.model.VehicleHighWaterMarkKey;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.hub.model.VehicleParameter;
import com.dalraren.tfp.hub.model.VehicleParameterCustomerOverride;
import com.dalraren.tfp.hub.model.VehicleParameterCustomerOverrideKey;
import com.dalraren.tfp.hub.model.VehicleParameterKey;
import com.dalraren.tfp.hub.model.VehicleParameterVehicleOverride;
import com.dalraren.tfp.hub.model.VehicleParameterVehicleOverrideKey;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The inherited string-argument operations stay callable beside these overloads. Each overload
 * here has a different parameter list, so it adds a signature rather than replacing one;
 * getApiClient is the only override.
 */
public class TfpHubApi extends DefaultApi {
    /**
     * Private, so build is the only way to get an instance. That keeps the client handed to the
     * superclass an AuthenticatingApiClient, which is what the cast in getApiClient relies on.
     */
    private TfpHubApi(AuthenticatingApiClient apiClient) {
        super(apiClient);
    }

    /**
     * Each call creates its own client, so two instances built from the same path share no token
     * fetcher and no other client state. A null basePath throws NullPointerException from endsWith
     * before any client is configured.
     */
    public static TfpHubApi build(String basePath) {
        final AuthenticatingApiClient client = new AuthenticatingApiClient();
        // Only the last character is checked, so at most one slash is removed: "base/" becomes
        // "base", "base//" becomes "base/", and "base" is kept as it is.
        client.setBasePath(basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath);
        // The new client goes to the private constructor and from there to the superclass, so
        // every call on the returned instance uses it.
        return new TfpHubApi(client);
    }

    /**
     * Narrows the return type so the token methods below can reach the fetcher members without
     * casting at each use. Any other client type returned by the superclass would make this cast
     * throw ClassCastException.
     */
    @Override
    public AuthenticatingApiClient getApiClient() {
        return (AuthenticatingApiClient) super.getApiClient();
    }

    /**
     * Builds a supplier that calls authGetToken on this same instance with the captured request,
     * then wraps it with CachingTokenFetcher.buildWithDefaults and installs the result through
     * setTokenFetcher. The lambda does not run here; a token request is sent only when the fetcher
     * invokes the supplier. The captured AuthTokenRequest object is reused on each invocation, so
     * mutating it after this call changes later token requests. Returns this so it can chain after
     * build.
     */
    public TfpHubApi setDefaultTokenFetcher(final AuthTokenRequest authTokenRequest) {
        return this.setTokenFetcher(
                CachingTokenFetcher.buildWithDefaults(
                        () -> {
                            try {
                                return this.authGetToken(authTokenRequest);
                            } catch (ApiException e) {
                                // A Supplier cannot throw checked exceptions, so the ApiException
                                // is rethrown unchecked. The original is kept as the cause and its
                                // message is appended after the fixed prefix, so callers catching
                                // RuntimeException can still reach the API status through
                                // getCause.
                                throw new RuntimeException("Failed to fetch token: " + e.getMessage(), e);
                            }
                        }
                )
        );
    }

    /**
     * Replaces whatever fetcher the client already held. The client is shared by all calls on this
     * instance, so the new fetcher applies to every request made after this returns. Returns this
     * for chaining.
     */
    public TfpHubApi setTokenFetcher(final TokenFetcher tokenFetcher) {
        this.getApiClient().setTokenFetcher(tokenFetcher);
        return this;
    }

    /**
     * Reads straight from the client, so it reflects the most recent setTokenFetcher or
     * setDefaultTokenFetcher call on this instance.
     */
    public TokenFetcher getTokenFetcher() {
        return this.getApiClient().getTokenFetcher();
    }

    /**
     * Sends the whole list under the customer short name and vehicle name of element 0, so the
     * list is expected to hold one vehicle's records. Records for other vehicles are not grouped
     * or split here; they travel in the same call. An empty list makes no request, and a null list
     * throws NullPointerException from size().
     */
    public void insertCruiseOpportunities(final List<CruiseOpportunity> cruiseOpportunities) throws ApiException {
        if (cruiseOpportunities.size() > 0) {
            // This resolves to the inherited three-argument overload, because this class declares
            // only the one-argument form of the name.
            this.insertCruiseOpportunities(cruiseOpportunities.get(0).getVehicleId().getCustomerId().getShortName(), cruiseOpportunities.get(0).getVehicleId().getName(), cruiseOpportunities);
        }
    }

    /**
     * Routes the same way as the void form, but an empty list returns null instead of an
     * ApiResponse. Callers reading a status code must check for null first.
     */
    public ApiResponse<Void> insertCruiseOpportunitiesWithHttpInfo(final List<CruiseOpportunity> cruiseOpportunities) throws ApiException {
        if (cruiseOpportunities.size() > 0) {
            return this.insertCruiseOpportunitiesWithHttpInfo(cruiseOpportunities.get(0).getVehicleId().getCustomerId().getShortName(), cruiseOpportunities.get(0).getVehicleId().getName(), cruiseOpportunities);
        } else {
            return null;
        }
    }

    /**
     * endDateExclusive is unwrapped with orElse(null), so an empty Optional reaches the inherited
     * call as null, while a null Optional itself throws NullPointerException. startDate is passed
     * unchanged, null included.
     */
    public List<CruiseOpportunity> getCruiseOpportunitiesByVehicleSinceStartDate(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getCruiseOpportunitiesByVehicleSinceStartDate(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Same routing as the cruise opportunity insert: customer and vehicle come from element 0, and
     * nothing is sent when the list is empty. For example, three speed-consistency rows for
     * vehicle "T12" of customer "acme" go out in a single call addressed to "acme" and "T12".
     */
    public void insertSpeedConsistencies(final List<SpeedConsistency> speedConsistencies) throws ApiException {
        if (speedConsistencies.size() > 0) {
            this.insertSpeedConsistencies(speedConsistencies.get(0).getVehicleId().getCustomerId().getShortName(), speedConsistencies.get(0).getVehicleId().getName(), speedConsistencies);
        }
    }

    /**
     * Both path parts come from the one vehicle key: the customer short name through
     * getCustomerId(), and the vehicle name through getName().
     */
    public List<SpeedConsistency> getSpeedConsistenciesByVehicleSinceStartDate(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getSpeedConsistenciesByVehicleSinceStartDate(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Same arguments as the plain query; the inherited WithHttpInfo result is returned as it is.
     */
    public ApiResponse<List<SpeedConsistency>> getSpeedConsistenciesByVehicleSinceStartDateWithHttpInfo(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getSpeedConsistenciesByVehicleSinceStartDateWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Uses the same end-date unwrapping as getCruiseOpportunitiesByVehicleSinceStartDate, so an
     * empty Optional is sent as null.
     */
    public ApiResponse<List<CruiseOpportunity>> getCruiseOpportunitiesByVehicleSinceStartDateWithHttpInfo(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getCruiseOpportunitiesByVehicleSinceStartDateWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * getOrCreate is a primitive boolean here, so it is autoboxed and always sent as true or
     * false. The WithHttpInfo form takes Boolean and forwards null when given null.
     */
    public Customer getCustomer(final CustomerKey customerKey, final boolean getOrCreate) throws ApiException {
        return super.getCustomer(customerKey.getShortName(), getOrCreate);
    }

    /**
     * Unlike the plain form, a null getOrCreate is accepted here and passed on unchanged.
     */
    public ApiResponse<Customer> getCustomerWithHttpInfo(final CustomerKey customerKey, final Boolean getOrCreate) throws ApiException {
        return super.getCustomerWithHttpInfo(customerKey.getShortName(), getOrCreate);
    }

    /**
     * The short name that addresses the customer is read from the record being sent, so the target
     * and the body agree. Changing shortName on the record changes which customer is addressed.
     */
    public void updateCustomer(final Customer customer) throws ApiException {
        this.updateCustomer(customer.getShortName(), customer);
    }

    /**
     * Calls super directly, while the void form calls through this; both reach the inherited
     * two-argument operation because neither is overridden here.
     */
    public ApiResponse<Void> updateCustomerWithHttpInfo(final Customer customer) throws ApiException {
        return super.updateCustomerWithHttpInfo(customer.getShortName(), customer);
    }

    /**
     * A customer high-water mark has two key parts: the owning customer's short name, then the
     * mark's own name.
     */
    public CustomerHighWaterMark getCustomerHighWaterMark(final CustomerHighWaterMarkKey customerHighWaterMarkKey) throws ApiException {
        return super.getCustomerHighWaterMark(customerHighWaterMarkKey.getCustomerId().getShortName(), customerHighWaterMarkKey.getName());
    }

    /**
     * Only element 0's customer is read, so marks for several customers in one list are all sent
     * in one call addressed to that customer. No vehicle name is involved, unlike the vehicle
     * marks below. An empty list makes no request.
     */
    public void upsertCustomerHighWaterMarks(List<CustomerHighWaterMark> highWaterMarks) throws ApiException {
        if (highWaterMarks.size() > 0) {
            super.upsertCustomerHighWaterMarks(highWaterMarks.get(0).getCustomerId().getShortName(), highWaterMarks);
        }
    }

    public ApiResponse<Void> upsertCustomerHighWaterMarksWithHttpInfo(List<CustomerHighWaterMark> highWaterMarks) throws ApiException {
        if (highWaterMarks.size() > 0) {
            // The HTTP response is returned only when a request was actually made.
            return super.upsertCustomerHighWaterMarksWithHttpInfo(highWaterMarks.get(0).getCustomerId().getShortName(), highWaterMarks);
        } else {
            // Empty input yields null rather than an empty ApiResponse.
            return null;
        }
    }

    public ApiResponse<CustomerHighWaterMark> getCustomerHighWaterMarkWithHttpInfo(final CustomerHighWaterMarkKey customerHighWaterMarkKey) throws ApiException {
        return super.getCustomerHighWaterMarkWithHttpInfo(customerHighWaterMarkKey.getCustomerId().getShortName(), customerHighWaterMarkKey.getName());
    }

    /**
     * The relation type is an enumerated value turned into its wire string with getValue(). A null
     * type or customer id throws NullPointerException before any request is made.
     */
    public CustomerRelation getCustomerRelation(final CustomerRelationKey customerRelationKey) throws ApiException {
        return super.getCustomerRelation(customerRelationKey.getCustomerId().getShortName(), customerRelationKey.getRelationCustomerType().getValue());
    }

    public ApiResponse<CustomerRelation> getCustomerRelationWithHttpInfo(final CustomerRelationKey customerRelationKey) throws ApiException {
        return super.getCustomerRelationWithHttpInfo(customerRelationKey.getCustomerId().getShortName(), customerRelationKey.getRelationCustomerType().getValue());
    }

    /**
     * Customer and relation type are read from the record itself. This is the same pair
     * getCustomerRelation takes, so a record fetched there can be written back here without
     * building a key.
     */
    public void upsertCustomerRelation(final CustomerRelation customerRelation) throws ApiException {
        super.upsertCustomerRelation(customerRelation.getCustomerId().getShortName(), customerRelation.getRelationCustomerType().getValue(), customerRelation);
    }

    public ApiResponse<Void> upsertCustomerRelationWithHttpInfo(final CustomerRelation customerRelation) throws ApiException {
        return super.upsertCustomerRelationWithHttpInfo(customerRelation.getCustomerId().getShortName(), customerRelation.getRelationCustomerType().getValue(), customerRelation);
    }

    /**
     * Addresses the relation by the same customer and type pair as get and upsert; no relation
     * body is sent.
     */
    public void deleteCustomerRelation(final CustomerRelationKey customerRelationKey) throws ApiException {
        super.deleteCustomerRelation(customerRelationKey.getCustomerId().getShortName(), customerRelationKey.getRelationCustomerType().getValue());
    }

    public ApiResponse<Void> deleteCustomerRelationWithHttpInfo(final CustomerRelationKey customerRelationKey) throws ApiException {
        return super.deleteCustomerRelationWithHttpInfo(customerRelationKey.getCustomerId().getShortName(), customerRelationKey.getRelationCustomerType().getValue());
    }

    /**
     * Looks up relations by the owning customer's short name. The method below passes the same
     * single string to a different inherited operation that looks from the related customer's
     * side.
     */
    public List<CustomerRelation> getCustomerRelations(final CustomerKey customerKey) throws ApiException {
        return super.getCustomerRelations(customerKey.getShortName());
    }

    public ApiResponse<List<CustomerRelation>> getCustomerRelationsWithHttpInfo(final CustomerKey customerKey) throws ApiException {
        return super.getCustomerRelationsWithHttpInfo(customerKey.getShortName());
    }

    /**
     * The key is the customer on the relation side, but it is still reduced to its short name
     * only.
     */
    public List<CustomerRelation> getCustomerRelationsForRelationCustomer(final CustomerKey customerKey) throws ApiException {
        return super.getCustomerRelationsForRelationCustomer(customerKey.getShortName());
    }

    public ApiResponse<List<CustomerRelation>> getCustomerRelationsForRelationCustomerWithHttpInfo(final CustomerKey customerKey) throws ApiException {
        return super.getCustomerRelationsForRelationCustomerWithHttpInfo(customerKey.getShortName());
    }

    /**
     * Joins the names with commas into one argument: ["north", "south"] becomes "north,south". A
     * name that itself contains a comma cannot be told apart from two names once joined. A null
     * list throws NullPointerException from String.join.
     */
    public ApiResponse<List<Customer>> getCustomersForRelationsWithHttpInfo(final List<String> relationNamesList) throws ApiException {
        return super.getCustomersForRelationsWithHttpInfo(String.join(",", relationNamesList));
    }

    /**
     * Uses the same comma joining and keeps the list order; duplicates are not removed, so ["a",
     * "a"] becomes "a,a".
     */
    public List<Customer> getCustomersForRelations(final List<String> relationNamesList) throws ApiException {
        return super.getCustomersForRelations(String.join(",", relationNamesList));
    }

    /**
     * A drivetrain is addressed through its own vehicle id, giving the customer short name and the
     * vehicle name.
     */
    public void insertDrivetrain(final Drivetrain drivetrain) throws ApiException {
        super.insertDrivetrain(drivetrain.getVehicleId().getCustomerId().getShortName(), drivetrain.getVehicleId().getName(), drivetrain);
    }

    public ApiResponse<Void> insertDrivetrainWithHttpInfo(final Drivetrain drivetrain) throws ApiException {
        return super.insertDrivetrainWithHttpInfo(drivetrain.getVehicleId().getCustomerId().getShortName(), drivetrain.getVehicleId().getName(), drivetrain);
    }

    /**
     * Sends the same path parts as insertDrivetrain; only the inherited operation differs, so a
     * drivetrain record can move between the two calls without changes.
     */
    public void updateDrivetrain(final Drivetrain drivetrain) throws ApiException {
        super.updateDrivetrain(drivetrain.getVehicleId().getCustomerId().getShortName(), drivetrain.getVehicleId().getName(), drivetrain);
    }

    public ApiResponse<Void> updateDrivetrainWithHttpInfo(final Drivetrain drivetrain) throws ApiException {
        return super.updateDrivetrainWithHttpInfo(drivetrain.getVehicleId().getCustomerId().getShortName(), drivetrain.getVehicleId().getName(), drivetrain);
    }

    /**
     * A day is addressed by its full date alone; no customer or vehicle is involved.
     */
    public Day getDay(final DayKey dayKey) throws ApiException {
        return super.getDay(dayKey.getFullDate());
    }

    public ApiResponse<Day> getDayWithHttpInfo(final DayKey dayKey) throws ApiException {
        return super.getDayWithHttpInfo(dayKey.getFullDate());
    }

    /**
     * An employee is addressed by customer short name plus login id. getOrCreate is a Boolean and
     * is forwarded even when null.
     */
    public Employee getEmployee(final EmployeeKey employeeKey, final Boolean getOrCreate) throws ApiException {
        return super.getEmployee(employeeKey.getCustomerId().getShortName(), employeeKey.getLoginId(), getOrCreate);
    }

    public ApiResponse<Employee> getEmployeeWithHttpInfo(final EmployeeKey employeeKey, final Boolean getOrCreate) throws ApiException {
        return super.getEmployeeWithHttpInfo(employeeKey.getCustomerId().getShortName(), employeeKey.getLoginId(), getOrCreate);
    }

    /**
     * Returns the inherited result for the customer's short name; no filtering is done here.
     */
    public List<Employee> getEmployeesByCustomer(final CustomerKey customerKey) throws ApiException {
        return super.getEmployeesByCustomer(customerKey.getShortName());
    }

    public ApiResponse<List<Employee>> getEmployeesByCustomerWithHttpInfo(final CustomerKey customerKey) throws ApiException {
        return super.getEmployeesByCustomerWithHttpInfo(customerKey.getShortName());
    }

    /**
     * Both path parts come from the employee record, so the record's own customer and login id
     * pick the target.
     */
    public void updateEmployee(final Employee employee) throws ApiException {
        super.updateEmployee(employee.getCustomerId().getShortName(), employee.getLoginId(), employee);
    }

    public ApiResponse<Void> updateEmployeeWithHttpInfo(final Employee employee) throws ApiException {
        return super.updateEmployeeWithHttpInfo(employee.getCustomerId().getShortName(), employee.getLoginId(), employee);
    }

    /**
     * Combines two keys: customer and login come from employeeKey, and the parameter name comes
     * from employeeParameterKey through getValue(). The two keys are not checked against each
     * other, so any parameter key can be paired with any employee.
     */
    public EmployeeParameter getEmployeeParameter(final EmployeeKey employeeKey, final EmployeeParameterKey employeeParameterKey) throws ApiException {
        return super.getEmployeeParameter(employeeKey.getCustomerId().getShortName(), employeeKey.getLoginId(), employeeParameterKey.getName().getValue());
    }

    public ApiResponse<EmployeeParameter> getEmployeeParameterWithHttpInfo(final EmployeeKey employeeKey, final EmployeeParameterKey employeeParameterKey) throws ApiException {
        return super.getEmployeeParameterWithHttpInfo(employeeKey.getCustomerId().getShortName(), employeeKey.getLoginId(), employeeParameterKey.getName().getValue());
    }

    /**
     * Needs only the employee key; every path part comes from it.
     */
    public List<EmployeeParameter> getEmployeeParameters(final EmployeeKey employeeKey) throws ApiException {
        return super.getEmployeeParameters(employeeKey.getCustomerId().getShortName(), employeeKey.getLoginId());
    }

    public ApiResponse<List<EmployeeParameter>> getEmployeeParametersWithHttpInfo(final EmployeeKey employeeKey) throws ApiException {
        return super.getEmployeeParametersWithHttpInfo(employeeKey.getCustomerId().getShortName(), employeeKey.getLoginId());
    }

    /**
     * A customer-level override is addressed by the customer short name and the parameter name,
     * with no login id, unlike the employee-level overrides below.
     */
    public EmployeeParameterCustomerOverride getEmployeeParameterCustomerOverride(final EmployeeParameterCustomerOverrideKey override) throws ApiException {
        return super.getEmployeeParameterCustomerOverride(override.getCustomerId().getShortName(), override.getEmployeeParameterId().getName().getValue());
    }

    public ApiResponse<EmployeeParameterCustomerOverride> getEmployeeParameterCustomerOverrideWithHttpInfo(final EmployeeParameterCustomerOverrideKey override) throws ApiException {
        return super.getEmployeeParameterCustomerOverrideWithHttpInfo(override.getCustomerId().getShortName(), override.getEmployeeParameterId().getName().getValue());
    }

    /**
     * The path parts are read from the override record itself, the same two parts its key form
     * uses in get and delete.
     */
    public void upsertEmployeeParameterCustomerOverride(final EmployeeParameterCustomerOverride override) throws ApiException {
        super.upsertEmployeeParameterCustomerOverride(override.getCustomerId().getShortName(), override.getEmployeeParameterId().getName().getValue(), override);
    }

    public ApiResponse<Void> upsertEmployeeParameterCustomerOverrideWithHttpInfo(final EmployeeParameterCustomerOverride override) throws ApiException {
        return super.upsertEmployeeParameterCustomerOverrideWithHttpInfo(override.getCustomerId().getShortName(), override.getEmployeeParameterId().getName().getValue(), override);
    }

    /**
     * Takes the key type rather than the record, so a delete needs no override value.
     */
    public void deleteEmployeeParameterCustomerOverride(final EmployeeParameterCustomerOverrideKey override) throws ApiException {
        super.deleteEmployeeParameterCustomerOverride(override.getCustomerId().getShortName(), override.getEmployeeParameterId().getName().getValue());
    }

    /**
     * Declared void, so whatever the inherited WithHttpInfo call returns is not passed back.
     * Failures still reach the caller as ApiException.
     */
    public void deleteEmployeeParameterCustomerOverrideWithHttpInfo(final EmployeeParameterCustomerOverrideKey override) throws ApiException {
        super.deleteEmployeeParameterCustomerOverrideWithHttpInfo(override.getCustomerId().getShortName(), override.getEmployeeParameterId().getName().getValue());
    }

    /**
     * Lists the overrides for one customer by short name only.
     */
    public List<EmployeeParameterCustomerOverride> getEmployeeParameterCustomerOverrides(CustomerKey customerKey) throws ApiException {
        return super.getEmployeeParameterCustomerOverrides(customerKey.getShortName());
    }

    public ApiResponse<List<EmployeeParameterCustomerOverride>> getEmployeeParameterCustomerOverridesWithHttpInfo(CustomerKey customerKey) throws ApiException {
        return super.getEmployeeParameterCustomerOverridesWithHttpInfo(customerKey.getShortName());
    }

    /**
     * An employee-level override has three path parts: customer short name and login id from the
     * override's employee id, and the parameter name from its parameter id via getValue().
     */
    public EmployeeParameterEmployeeOverride getEmployeeParameterEmployeeOverride(final EmployeeParameterEmployeeOverrideKey override) throws ApiException {
        return super.getEmployeeParameterEmployeeOverride(override.getEmployeeId().getCustomerId().getShortName(), override.getEmployeeId().getLoginId(), override.getEmployeeParameterId().getName().getValue());
    }

    public ApiResponse<EmployeeParameterEmployeeOverride> getEmployeeParameterEmployeeOverrideWithHttpInfo(final EmployeeParameterEmployeeOverrideKey override) throws ApiException {
        return super.getEmployeeParameterEmployeeOverrideWithHttpInfo(override.getEmployeeId().getCustomerId().getShortName(), override.getEmployeeId().getLoginId(), override.getEmployeeParameterId().getName().getValue());
    }

    /**
     * Reads all three parts from the record, so the employee and parameter addressed are the ones
     * stored on the override being sent.
     */
    public void upsertEmployeeParameterEmployeeOverride(final EmployeeParameterEmployeeOverride override) throws ApiException {
        super.upsertEmployeeParameterEmployeeOverride(override.getEmployeeId().getCustomerId().getShortName(), override.getEmployeeId().getLoginId(), override.getEmployeeParameterId().getName().getValue(), override);
    }

    public ApiResponse<Void> upsertEmployeeParameterEmployeeOverrideWithHttpInfo(final EmployeeParameterEmployeeOverride override) throws ApiException {
        return super.upsertEmployeeParameterEmployeeOverrideWithHttpInfo(override.getEmployeeId().getCustomerId().getShortName(), override.getEmployeeId().getLoginId(), override.getEmployeeParameterId().getName().getValue(), override);
    }

    /**
     * Addresses the same three parts as the get form; no body is sent.
     */
    public void deleteEmployeeParameterEmployeeOverride(final EmployeeParameterEmployeeOverrideKey override) throws ApiException {
        super.deleteEmployeeParameterEmployeeOverride(override.getEmployeeId().getCustomerId().getShortName(), override.getEmployeeId().getLoginId(), override.getEmployeeParameterId().getName().getValue());
    }

    /**
     * Like the customer-override delete, the inherited response is dropped, so only an
     * ApiException reports a failure.
     */
    public void deleteEmployeeParameterEmployeeOverrideWithHttpInfo(final EmployeeParameterEmployeeOverrideKey override) throws ApiException {
        super.deleteEmployeeParameterEmployeeOverrideWithHttpInfo(override.getEmployeeId().getCustomerId().getShortName(), override.getEmployeeId().getLoginId(), override.getEmployeeParameterId().getName().getValue());
    }

    /**
     * Collects overrides for one employee, with both customer and login coming from the employee
     * key.
     */
    public List<EmployeeParameterEmployeeOverride> getEmployeeParameterEmployeeOverrides(EmployeeKey employeeKey) throws ApiException {
        return super.getEmployeeParameterEmployeeOverrides(employeeKey.getCustomerId().getShortName(), employeeKey.getLoginId());
    }

    public ApiResponse<List<EmployeeParameterEmployeeOverride>> getEmployeeParameterEmployeeOverridesWithHttpInfo(EmployeeKey employeeKey) throws ApiException {
        return super.getEmployeeParameterEmployeeOverridesWithHttpInfo(employeeKey.getCustomerId().getShortName(), employeeKey.getLoginId());
    }

    /**
     * Takes only a customer key. Which employee record comes back is decided by the inherited
     * operation, not here.
     */
    public Employee getUnknownEmployee(final CustomerKey customerKey) throws ApiException {
        return super.getUnknownEmployee(customerKey.getShortName());
    }

    public ApiResponse<Employee> getUnknownEmployeeWithHttpInfo(final CustomerKey customerKey) throws ApiException {
        return super.getUnknownEmployeeWithHttpInfo(customerKey.getShortName());
    }

    /**
     * An engine is keyed by five attributes passed in order: make, model, year, horsepower and
     * torque. None of them involves a customer.
     */
    public Engine getEngine(final EngineKey engineKey) throws ApiException {
        return super.getEngine(engineKey.getMake(), engineKey.getModel(), engineKey.getYear(), engineKey.getHorsepower(), engineKey.getTorque());
    }

    public ApiResponse<Engine> getEngineWithHttpInfo(final EngineKey engineKey) throws ApiException {
        return super.getEngineWithHttpInfo(engineKey.getMake(), engineKey.getModel(), engineKey.getYear(), engineKey.getHorsepower(), engineKey.getTorque());
    }

    /**
     * Routes by element 0's vehicle, like the other list inserts. With an empty list no request is
     * made.
     */
    public void insertFuelInGear(final List<FuelInGear> fuelInGears) throws ApiException {
        if (fuelInGears.size() > 0) {
            this.insertFuelInGear(fuelInGears.get(0).getVehicleId().getCustomerId().getShortName(), fuelInGears.get(0).getVehicleId().getName(), fuelInGears);
        }
    }

    /**
     * Returns null for an empty list, so callers cannot tell "nothing sent" from a response
     * without a null check.
     */
    public ApiResponse<Void> insertFuelInGearWithHttpInfo(final List<FuelInGear> fuelInGears) throws ApiException {
        if (fuelInGears.size() > 0) {
            return this.insertFuelInGearWithHttpInfo(fuelInGears.get(0).getVehicleId().getCustomerId().getShortName(), fuelInGears.get(0).getVehicleId().getName(), fuelInGears);
        } else {
            return null;
        }
    }

    /**
     * The wrapper's name says Vehicles but it delegates to the inherited
     * getFuelInGearByVehicleSinceStartDate, so the two names differ by one letter. An empty end
     * date is sent as null.
     */
    public List<FuelInGear> getFuelInGearByVehiclesSinceStartDate(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getFuelInGearByVehicleSinceStartDate(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Uses the same plural naming and the same null mapping for the end date as the plain form.
     */
    public ApiResponse<List<FuelInGear>> getFuelInGearByVehiclesSinceStartDateWithHttpInfo(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getFuelInGearByVehicleSinceStartDateWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Idle details for one vehicle are sent together. The customer and vehicle of element 0
     * address the whole batch.
     */
    public void insertIdleDetails(final List<IdleDetail> idleDetails) throws ApiException {
        if (idleDetails.size() > 0) {
            this.insertIdleDetails(idleDetails.get(0).getVehicleId().getCustomerId().getShortName(), idleDetails.get(0).getVehicleId().getName(), idleDetails);
        }
    }

    /**
     * An empty list short-circuits to null before any element is read, so get(0) is never reached
     * on an empty list.
     */
    public ApiResponse<Void> insertIdleDetailsWithHttpInfo(final List<IdleDetail> idleDetails) throws ApiException {
        if (idleDetails.size() > 0) {
            return this.insertIdleDetailsWithHttpInfo(idleDetails.get(0).getVehicleId().getCustomerId().getShortName(), idleDetails.get(0).getVehicleId().getName(), idleDetails);
        } else {
            return null;
        }
    }

    /**
     * Both path parts come from the vehicle key, and the optional end is turned into null when
     * absent.
     */
    public List<IdleDetail> getIdleDetailsByVehicleSinceStartDate(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getIdleDetailsByVehicleSinceStartDate(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    public ApiResponse<List<IdleDetail>> getIdleDetailsByVehicleSinceStartDateWithHttpInfo(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getIdleDetailsByVehicleSinceStartDateWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Key cycles follow the same first-element routing, and the list order is passed through as
     * given.
     */
    public void insertKeyCycles(final List<KeyCycle> keyCycles) throws ApiException {
        if (keyCycles.size() > 0) {
            this.insertKeyCycles(keyCycles.get(0).getVehicleId().getCustomerId().getShortName(), keyCycles.get(0).getVehicleId().getName(), keyCycles);
        }
    }

    /**
     * Null is returned for an empty list, the same as the other list WithHttpInfo methods.
     */
    public ApiResponse<Void> insertKeyCyclesWithHttpInfo(final List<KeyCycle> keyCycles) throws ApiException {
        if (keyCycles.size() > 0) {
            return this.insertKeyCyclesWithHttpInfo(keyCycles.get(0).getVehicleId().getCustomerId().getShortName(), keyCycles.get(0).getVehicleId().getName(), keyCycles);
        } else {
            return null;
        }
    }

    /**
     * startDate is required and passed as given; only the end date is optional.
     */
    public List<KeyCycle> getKeyCyclesByVehicleSinceStartDate(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getKeyCyclesByVehicleSinceStartDate(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    public ApiResponse<List<KeyCycle>> getKeyCyclesByVehicleSinceStartDateWithHttpInfo(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getKeyCyclesByVehicleSinceStartDateWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Speeds are routed by element 0. For example, two speeds for vehicle "T12" of customer "acme"
     * go in one call addressed to "acme" and "T12".
     */
    public void insertSpeeds(final List<Speed> speeds) throws ApiException {
        if (speeds.size() > 0) {
            this.insertSpeeds(speeds.get(0).getVehicleId().getCustomerId().getShortName(), speeds.get(0).getVehicleId().getName(), speeds);
        }
    }

    /**
     * Mirrors insertSpeeds, but returns the HTTP response, or null when the list was empty.
     */
    public ApiResponse<Void> insertSpeedsWithHttpInfo(final List<Speed> speeds) throws ApiException {
        if (speeds.size() > 0) {
            return this.insertSpeedsWithHttpInfo(speeds.get(0).getVehicleId().getCustomerId().getShortName(), speeds.get(0).getVehicleId().getName(), speeds);
        } else {
            return null;
        }
    }

    /**
     * Optional end date unwrapped to null; vehicle key split into customer short name and vehicle
     * name.
     */
    public List<Speed> getSpeedsByVehicleSinceStartDate(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getSpeedsByVehicleSinceStartDate(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    public ApiResponse<List<Speed>> getSpeedsByVehicleSinceStartDateWithHttpInfo(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getSpeedsByVehicleSinceStartDateWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Accelerations use the same first-element routing and skip empty lists.
     */
    public void insertAccelerations(final List<Acceleration> accelerations) throws ApiException {
        if (accelerations.size() > 0) {
            this.insertAccelerations(accelerations.get(0).getVehicleId().getCustomerId().getShortName(), accelerations.get(0).getVehicleId().getName(), accelerations);
        }
    }

    /**
     * Empty input gives null; otherwise the inherited response is returned.
     */
    public ApiResponse<Void> insertAccelerationsWithHttpInfo(final List<Acceleration> accelerations) throws ApiException {
        if (accelerations.size() > 0) {
            return this.insertAccelerationsWithHttpInfo(accelerations.get(0).getVehicleId().getCustomerId().getShortName(), accelerations.get(0).getVehicleId().getName(), accelerations);
        } else {
            return null;
        }
    }

    /**
     * Same vehicle and date handling as the other time-range queries in this class.
     */
    public List<Acceleration> getAccelerationsByVehicleSinceStartDate(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getAccelerationsByVehicleSinceStartDate(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    public ApiResponse<List<Acceleration>> getAccelerationsByVehicleSinceStartDateWithHttpInfo(final VehicleKey vehicleKey, final OffsetDateTime startDate, final Optional<OffsetDateTime> endDateExclusive) throws ApiException {
        return super.getAccelerationsByVehicleSinceStartDateWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), startDate, endDateExclusive.orElse(null));
    }

    /**
     * Hour and minute are passed as two separate arguments, hour first.
     */
    public TimeOfDay getTimeOfDay(final TimeOfDayKey timeOfDayKey) throws ApiException {
        return super.getTimeOfDay(timeOfDayKey.getHourOfDay(), timeOfDayKey.getMinuteOfHour());
    }

    public ApiResponse<TimeOfDay> getTimeOfDayWithHttpInfo(final TimeOfDayKey timeOfDayKey) throws ApiException {
        return super.getTimeOfDayWithHttpInfo(timeOfDayKey.getHourOfDay(), timeOfDayKey.getMinuteOfHour());
    }

    /**
     * A transmission is keyed by make and model only, with no year or customer.
     */
    public Transmission getTransmission(final TransmissionKey transmissionKey) throws ApiException {
        return super.getTransmission(transmissionKey.getMake(), transmissionKey.getModel());
    }

    public ApiResponse<Transmission> getTransmissionWithHttpInfo(final TransmissionKey transmissionKey) throws ApiException {
        return super.getTransmissionWithHttpInfo(transmissionKey.getMake(), transmissionKey.getModel());
    }

    /**
     * A vehicle is addressed by customer short name and vehicle name; a null getOrCreate is
     * forwarded.
     */
    public Vehicle getVehicle(final VehicleKey vehicleKey, final Boolean getOrCreate) throws ApiException {
        return super.getVehicle(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), getOrCreate);
    }

    public ApiResponse<Vehicle> getVehicleWithHttpInfo(final VehicleKey vehicleKey, final Boolean getOrCreate) throws ApiException {
        return super.getVehicleWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), getOrCreate);
    }

    /**
     * The target is read from the vehicle record, so the record's customer id and name pick which
     * vehicle is updated.
     */
    public void updateVehicle(final Vehicle vehicle) throws ApiException {
        super.updateVehicle(vehicle.getCustomerId().getShortName(), vehicle.getName(), vehicle);
    }

    public ApiResponse<Void> updateVehicleWithHttpInfo(final Vehicle vehicle) throws ApiException {
        return super.updateVehicleWithHttpInfo(vehicle.getCustomerId().getShortName(), vehicle.getName(), vehicle);
    }

    /**
     * Reduces the customer key to its short name before the call.
     */
    public List<Vehicle> getVehiclesByCustomer(final CustomerKey customerKey) throws ApiException {
        return super.getVehiclesByCustomer(customerKey.getShortName());
    }

    public ApiResponse<List<Vehicle>> getVehiclesByCustomerWithHttpInfo(final CustomerKey customerKey) throws ApiException {
        return super.getVehiclesByCustomerWithHttpInfo(customerKey.getShortName());
    }

    /**
     * A vehicle high-water mark has three parts: customer short name, vehicle name, then the
     * mark's own name. The customer mark above has only two.
     */
    public VehicleHighWaterMark getVehicleHighWaterMark(final VehicleHighWaterMarkKey vehicleHighWaterMarkKey) throws ApiException {
        return super.getVehicleHighWaterMark(vehicleHighWaterMarkKey.getVehicleId().getCustomerId().getShortName(), vehicleHighWaterMarkKey.getVehicleId().getName(), vehicleHighWaterMarkKey.getName());
    }

    public ApiResponse<VehicleHighWaterMark> getVehicleHighWaterMarkWithHttpInfo(final VehicleHighWaterMarkKey vehicleHighWaterMarkKey) throws ApiException {
        return super.getVehicleHighWaterMarkWithHttpInfo(vehicleHighWaterMarkKey.getVehicleId().getCustomerId().getShortName(), vehicleHighWaterMarkKey.getVehicleId().getName(), vehicleHighWaterMarkKey.getName());
    }

    /**
     * Routes by element 0's vehicle, so marks for several vehicles in one list are sent in one
     * call addressed to the first vehicle. An empty list sends nothing.
     */
    public void upsertVehicleHighWaterMarks(List<VehicleHighWaterMark> highWaterMarks) throws ApiException {
        if (highWaterMarks.size() > 0) {
            this.upsertVehicleHighWaterMarks(highWaterMarks.get(0).getVehicleId().getCustomerId().getShortName(), highWaterMarks.get(0).getVehicleId().getName(), highWaterMarks);
        }
    }

    public ApiResponse<Void> upsertVehicleHighWaterMarksWithHttpInfo(List<VehicleHighWaterMark> highWaterMarks) throws ApiException {
        if (highWaterMarks.size() > 0) {
            // The request is made only when the list has at least one element.
            return this.upsertVehicleHighWaterMarksWithHttpInfo(highWaterMarks.get(0).getVehicleId().getCustomerId().getShortName(), highWaterMarks.get(0).getVehicleId().getName(), highWaterMarks);
        }
        // Reached only for an empty list, giving the same null result as the else branches in the
        // other list methods.
        return null;
    }

    /**
     * Combines the vehicle key with a parameter key. The name is converted with getValue(), and
     * the two keys are not cross-checked.
     */
    public VehicleParameter getVehicleParameter(final VehicleKey vehicleKey, final VehicleParameterKey vehicleParameterKey) throws ApiException {
        return super.getVehicleParameter(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), vehicleParameterKey.getName().getValue());
    }

    public ApiResponse<VehicleParameter> getVehicleParameterWithHttpInfo(final VehicleKey vehicleKey, final VehicleParameterKey vehicleParameterKey) throws ApiException {
        return super.getVehicleParameterWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), vehicleParameterKey.getName().getValue());
    }

    /**
     * Lists the parameters of one vehicle; both path parts come from the vehicle key.
     */
    public List<VehicleParameter> getVehicleParameters(final VehicleKey vehicleKey) throws ApiException {
        return super.getVehicleParameters(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName());
    }

    public ApiResponse<List<VehicleParameter>> getVehicleParametersWithHttpInfo(final VehicleKey vehicleKey) throws ApiException {
        return super.getVehicleParametersWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName());
    }

    /**
     * A customer-level vehicle override is addressed by customer short name and parameter name,
     * with no vehicle name.
     */
    public VehicleParameterCustomerOverride getVehicleParameterCustomerOverride(final VehicleParameterCustomerOverrideKey override) throws ApiException {
        return super.getVehicleParameterCustomerOverride(override.getCustomerId().getShortName(), override.getVehicleParameterId().getName().getValue());
    }

    public ApiResponse<VehicleParameterCustomerOverride> getVehicleParameterCustomerOverrideWithHttpInfo(final VehicleParameterCustomerOverrideKey override) throws ApiException {
        return super.getVehicleParameterCustomerOverrideWithHttpInfo(override.getCustomerId().getShortName(), override.getVehicleParameterId().getName().getValue());
    }

    /**
     * Path parts come from the override record, which matches the key used by get and delete.
     */
    public void upsertVehicleParameterCustomerOverride(final VehicleParameterCustomerOverride override) throws ApiException {
        super.upsertVehicleParameterCustomerOverride(override.getCustomerId().getShortName(), override.getVehicleParameterId().getName().getValue(), override);
    }

    public ApiResponse<Void> upsertVehicleParameterCustomerOverrideWithHttpInfo(final VehicleParameterCustomerOverride override) throws ApiException {
        return super.upsertVehicleParameterCustomerOverrideWithHttpInfo(override.getCustomerId().getShortName(), override.getVehicleParameterId().getName().getValue(), override);
    }

    /**
     * Deletes by key, so no override body is built.
     */
    public void deleteVehicleParameterCustomerOverride(final VehicleParameterCustomerOverrideKey override) throws ApiException {
        super.deleteVehicleParameterCustomerOverride(override.getCustomerId().getShortName(), override.getVehicleParameterId().getName().getValue());
    }

    /**
     * Declared void, so the inherited response is not handed back; errors still arrive as
     * ApiException.
     */
    public void deleteVehicleParameterCustomerOverrideWithHttpInfo(final VehicleParameterCustomerOverrideKey override) throws ApiException {
        super.deleteVehicleParameterCustomerOverrideWithHttpInfo(override.getCustomerId().getShortName(), override.getVehicleParameterId().getName().getValue());
    }

    /**
     * Returns the customer's overrides, looked up by short name only.
     */
    public List<VehicleParameterCustomerOverride> getVehicleParameterCustomerOverrides(CustomerKey customerKey) throws ApiException {
        return super.getVehicleParameterCustomerOverrides(customerKey.getShortName());
    }

    public ApiResponse<List<VehicleParameterCustomerOverride>> getVehicleParameterCustomerOverridesWithHttpInfo(CustomerKey customerKey) throws ApiException {
        return super.getVehicleParameterCustomerOverridesWithHttpInfo(customerKey.getShortName());
    }

    /**
     * A vehicle-level override has three path parts: customer and vehicle name from its vehicle
     * id, and the parameter name from its parameter id via getValue().
     */
    public VehicleParameterVehicleOverride getVehicleParameterVehicleOverride(final VehicleParameterVehicleOverrideKey override) throws ApiException {
        return super.getVehicleParameterVehicleOverride(override.getVehicleId().getCustomerId().getShortName(), override.getVehicleId().getName(), override.getVehicleParameterId().getName().getValue());
    }

    public ApiResponse<VehicleParameterVehicleOverride> getVehicleParameterVehicleOverrideWithHttpInfo(final VehicleParameterVehicleOverrideKey override) throws ApiException {
        return super.getVehicleParameterVehicleOverrideWithHttpInfo(override.getVehicleId().getCustomerId().getShortName(), override.getVehicleId().getName(), override.getVehicleParameterId().getName().getValue());
    }

    /**
     * Reads all three parts from the record itself before sending it.
     */
    public void upsertVehicleParameterVehicleOverride(final VehicleParameterVehicleOverride override) throws ApiException {
        super.upsertVehicleParameterVehicleOverride(override.getVehicleId().getCustomerId().getShortName(), override.getVehicleId().getName(), override.getVehicleParameterId().getName().getValue(), override);
    }

    public ApiResponse<Void> upsertVehicleParameterVehicleOverrideWithHttpInfo(final VehicleParameterVehicleOverride override) throws ApiException {
        return super.upsertVehicleParameterVehicleOverrideWithHttpInfo(override.getVehicleId().getCustomerId().getShortName(), override.getVehicleId().getName(), override.getVehicleParameterId().getName().getValue(), override);
    }

    /**
     * Same three-part address as the get form.
     */
    public void deleteVehicleParameterVehicleOverride(final VehicleParameterVehicleOverrideKey override) throws ApiException {
        super.deleteVehicleParameterVehicleOverride(override.getVehicleId().getCustomerId().getShortName(), override.getVehicleId().getName(), override.getVehicleParameterId().getName().getValue());
    }

    /**
     * The inherited response is dropped here as well; only exceptions signal failure.
     */
    public void deleteVehicleParameterVehicleOverrideWithHttpInfo(final VehicleParameterVehicleOverrideKey override) throws ApiException {
        super.deleteVehicleParameterVehicleOverrideWithHttpInfo(override.getVehicleId().getCustomerId().getShortName(), override.getVehicleId().getName(), override.getVehicleParameterId().getName().getValue());
    }

    /**
     * Lists overrides for one vehicle, with both parts taken from the vehicle key.
     */
    public List<VehicleParameterVehicleOverride> getVehicleParameterVehicleOverrides(VehicleKey vehicleKey) throws ApiException {
        return super.getVehicleParameterVehicleOverrides(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName());
    }

    public ApiResponse<List<VehicleParameterVehicleOverride>> getVehicleParameterVehicleOverridesWithHttpInfo(VehicleKey vehicleKey) throws ApiException {
        return super.getVehicleParameterVehicleOverridesWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName());
    }

    /**
     * An employee group is addressed by its customer's short name and its own name.
     */
    public EmployeeGroup getEmployeeGroup(final EmployeeGroupKey employeeGroupKey) throws ApiException {
        return super.getEmployeeGroup(employeeGroupKey.getCustomerId().getShortName(), employeeGroupKey.getName());
    }

    public ApiResponse<EmployeeGroup> getEmployeeGroupWithHttpInfo(final EmployeeGroupKey employeeGroupKey) throws ApiException {
        return super.getEmployeeGroupWithHttpInfo(employeeGroupKey.getCustomerId().getShortName(), employeeGroupKey.getName());
    }

    /**
     * Insert passes only the customer short name as a separate argument, while get and delete also
     * pass the group name. Here the name travels only in the record.
     */
    public void insertEmployeeGroup(final EmployeeGroup employeeGroup) throws ApiException {
        super.insertEmployeeGroup(employeeGroup.getCustomerId().getShortName(), employeeGroup);
    }

    public ApiResponse<Void> insertEmployeeGroupWithHttpInfo(final EmployeeGroup employeeGroup) throws ApiException {
        return super.insertEmployeeGroupWithHttpInfo(employeeGroup.getCustomerId().getShortName(), employeeGroup);
    }

    /**
     * Uses the same two-part address as getEmployeeGroup.
     */
    public void deleteEmployeeGroup(final EmployeeGroupKey employeeGroupKey) throws ApiException {
        super.deleteEmployeeGroup(employeeGroupKey.getCustomerId().getShortName(), employeeGroupKey.getName());
    }

    /**
     * Declared void, so the inherited response is discarded.
     */
    public void deleteEmployeeGroupWithHttpInfo(final EmployeeGroupKey employeeGroupKey) throws ApiException {
        super.deleteEmployeeGroupWithHttpInfo(employeeGroupKey.getCustomerId().getShortName(), employeeGroupKey.getName());
    }

    /**
     * A group-to-employee relation takes the customer and group name from the group id, but only
     * the login id from the employee id. The employee id's customer is never read, so the address
     * always uses the group's customer.
     */
    public EmployeeGroupRelation getEmployeeGroupRelation(final EmployeeGroupRelationKey employeeGroupRelationKey) throws ApiException {
        return super.getEmployeeGroupRelation(employeeGroupRelationKey.getEmployeeGroupId().getCustomerId().getShortName(), employeeGroupRelationKey.getEmployeeGroupId().getName(), employeeGroupRelationKey.getEmployeeId().getLoginId());
    }

    public ApiResponse<EmployeeGroupRelation> getEmployeeGroupRelationWithHttpInfo(final EmployeeGroupRelationKey employeeGroupRelationKey) throws ApiException {
        return super.getEmployeeGroupRelationWithHttpInfo(employeeGroupRelationKey.getEmployeeGroupId().getCustomerId().getShortName(), employeeGroupRelationKey.getEmployeeGroupId().getName(), employeeGroupRelationKey.getEmployeeId().getLoginId());
    }

    /**
     * Only the group's customer and name are passed as separate arguments; the employee side is
     * carried in the relation record.
     */
    public void insertEmployeeGroupRelation(final EmployeeGroupRelation employeeGroupRelation) throws ApiException {
        super.insertEmployeeGroupRelation(employeeGroupRelation.getEmployeeGroupId().getCustomerId().getShortName(), employeeGroupRelation.getEmployeeGroupId().getName(), employeeGroupRelation);
    }

    public ApiResponse<Void> insertEmployeeGroupRelationWithHttpInfo(final EmployeeGroupRelation employeeGroupRelation) throws ApiException {
        return super.insertEmployeeGroupRelationWithHttpInfo(employeeGroupRelation.getEmployeeGroupId().getCustomerId().getShortName(), employeeGroupRelation.getEmployeeGroupId().getName(), employeeGroupRelation);
    }

    /**
     * Uses the same three parts as the get form: group customer, group name, then employee login
     * id.
     */
    public void deleteEmployeeGroupRelation(final EmployeeGroupRelationKey employeeGroupRelationKey) throws ApiException {
        super.deleteEmployeeGroupRelation(employeeGroupRelationKey.getEmployeeGroupId().getCustomerId().getShortName(), employeeGroupRelationKey.getEmployeeGroupId().getName(), employeeGroupRelationKey.getEmployeeId().getLoginId());
    }

    /**
     * The inherited response is not returned.
     */
    public void deleteEmployeeGroupRelationWithHttpInfo(final EmployeeGroupRelationKey employeeGroupRelationKey) throws ApiException {
        super.deleteEmployeeGroupRelationWithHttpInfo(employeeGroupRelationKey.getEmployeeGroupId().getCustomerId().getShortName(), employeeGroupRelationKey.getEmployeeGroupId().getName(), employeeGroupRelationKey.getEmployeeId().getLoginId());
    }

    /**
     * A vehicle group is addressed by customer short name and group name, mirroring employee
     * groups.
     */
    public VehicleGroup getVehicleGroup(final VehicleGroupKey vehicleGroupKey) throws ApiException {
        return super.getVehicleGroup(vehicleGroupKey.getCustomerId().getShortName(), vehicleGroupKey.getName());
    }

    public ApiResponse<VehicleGroup> getVehicleGroupWithHttpInfo(final VehicleGroupKey vehicleGroupKey) throws ApiException {
        return super.getVehicleGroupWithHttpInfo(vehicleGroupKey.getCustomerId().getShortName(), vehicleGroupKey.getName());
    }

    /**
     * As with employee groups, the group name is not passed separately on insert, only inside the
     * record.
     */
    public void insertVehicleGroup(final VehicleGroup vehicleGroup) throws ApiException {
        super.insertVehicleGroup(vehicleGroup.getCustomerId().getShortName(), vehicleGroup);
    }

    public ApiResponse<Void> insertVehicleGroupWithHttpInfo(final VehicleGroup vehicleGroup) throws ApiException {
        return super.insertVehicleGroupWithHttpInfo(vehicleGroup.getCustomerId().getShortName(), vehicleGroup);
    }

    /**
     * Uses the same two-part address as getVehicleGroup.
     */
    public void deleteVehicleGroup(final VehicleGroupKey vehicleGroupKey) throws ApiException {
        super.deleteVehicleGroup(vehicleGroupKey.getCustomerId().getShortName(), vehicleGroupKey.getName());
    }

    /**
     * The inherited response is dropped; failures surface as ApiException.
     */
    public void deleteVehicleGroupWithHttpInfo(final VehicleGroupKey vehicleGroupKey) throws ApiException {
        super.deleteVehicleGroupWithHttpInfo(vehicleGroupKey.getCustomerId().getShortName(), vehicleGroupKey.getName());
    }

    /**
     * The customer and group name come from the group id; only the vehicle's name is taken from
     * the vehicle id, and its customer is not read.
     */
    public VehicleGroupRelation getVehicleGroupRelation(final VehicleGroupRelationKey vehicleGroupRelationKey) throws ApiException {
        return super.getVehicleGroupRelation(vehicleGroupRelationKey.getVehicleGroupId().getCustomerId().getShortName(), vehicleGroupRelationKey.getVehicleGroupId().getName(), vehicleGroupRelationKey.getVehicleId().getName());
    }

    public ApiResponse<VehicleGroupRelation> getVehicleGroupRelationWithHttpInfo(final VehicleGroupRelationKey vehicleGroupRelationKey) throws ApiException {
        return super.getVehicleGroupRelationWithHttpInfo(vehicleGroupRelationKey.getVehicleGroupId().getCustomerId().getShortName(), vehicleGroupRelationKey.getVehicleGroupId().getName(), vehicleGroupRelationKey.getVehicleId().getName());
    }

    /**
     * Passes the group's customer and name; the vehicle side travels in the record.
     */
    public void insertVehicleGroupRelation(final VehicleGroupRelation vehicleGroupRelation) throws ApiException {
        super.insertVehicleGroupRelation(vehicleGroupRelation.getVehicleGroupId().getCustomerId().getShortName(), vehicleGroupRelation.getVehicleGroupId().getName(), vehicleGroupRelation);
    }

    public ApiResponse<Void> insertVehicleGroupRelationWithHttpInfo(final VehicleGroupRelation vehicleGroupRelation) throws ApiException {
        return super.insertVehicleGroupRelationWithHttpInfo(vehicleGroupRelation.getVehicleGroupId().getCustomerId().getShortName(), vehicleGroupRelation.getVehicleGroupId().getName(), vehicleGroupRelation);
    }

    /**
     * Uses the same three-part address as getVehicleGroupRelation.
     */
    public void deleteVehicleGroupRelation(final VehicleGroupRelationKey vehicleGroupRelationKey) throws ApiException {
        super.deleteVehicleGroupRelation(vehicleGroupRelationKey.getVehicleGroupId().getCustomerId().getShortName(), vehicleGroupRelationKey.getVehicleGroupId().getName(), vehicleGroupRelationKey.getVehicleId().getName());
    }

    /**
     * Declared void, so the inherited response is discarded.
     */
    public void deleteVehicleGroupRelationWithHttpInfo(final VehicleGroupRelationKey vehicleGroupRelationKey) throws ApiException {
        super.deleteVehicleGroupRelationWithHttpInfo(vehicleGroupRelationKey.getVehicleGroupId().getCustomerId().getShortName(), vehicleGroupRelationKey.getVehicleGroupId().getName(), vehicleGroupRelationKey.getVehicleId().getName());
    }

    /**
     * partnerName is passed as given rather than through a key object. The dates are plain
     * OffsetDateTime values, so null is forwarded as null. Only limit is optional, and an empty
     * Optional becomes null.
     */
    public List<TripProcessorStatus> queryTripProcessorStatuses(String partnerName, VehicleKey vehicleKey, OffsetDateTime startDate, OffsetDateTime endDate, List<TripProcessorState> states, Optional<Integer> limit) throws ApiException {

        // UNKNOWN_DEFAULT_OPEN_API is filtered out of the states into a new list, leaving the
        // caller's list unchanged. For example, [A, UNKNOWN_DEFAULT_OPEN_API, B] becomes [A, B].
        // The != comparison works because enum constants are single instances. If every given
        // state is that constant, an empty list is passed on, and a null states list throws
        // NullPointerException.
        return super.queryTripProcessorStatuses(
            partnerName,
            vehicleKey.getCustomerId().getShortName(),
            vehicleKey.getName(),
            startDate,
            endDate,
            states.stream().filter((s) -> s != TripProcessorState.UNKNOWN_DEFAULT_OPEN_API).collect(Collectors.toList()),
            limit.orElse(null)
        );
    }

    /**
     * Addresses the trip-processor vehicle by the same customer and vehicle-name pair used for
     * Vehicle itself.
     */
    public TripProcessorVehicle getTripProcessorVehicle(VehicleKey vehicleKey) throws ApiException {
        return super.getTripProcessorVehicle(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName());
    }

    public void insertTripProcessorVehicle(TripProcessorVehicle tripProcessorVehicle) throws ApiException {
        // The key is read from the record, so the path parts always match the record being
        // inserted.
        VehicleKey vehicleKey = tripProcessorVehicle.getVehicleId();
        super.insertTripProcessorVehicle(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName(), tripProcessorVehicle);
    }

    /**
     * Takes the same arguments as getTripProcessorVehicle and returns the inherited response.
     */
    public ApiResponse<TripProcessorVehicle> getTripProcessorVehicleWithHttpInfo(VehicleKey vehicleKey) throws ApiException {
        return super.getTripProcessorVehicleWithHttpInfo(vehicleKey.getCustomerId().getShortName(), vehicleKey.getName());
    }

    /**
     * A service parameter is keyed by customer short name and a name read with getName() from its
     * name id. Unlike the employee and vehicle parameter keys, no getValue() conversion is
     * applied.
     */
    public ApiResponse<ServiceParameter> getServiceParameterWithHttpInfo(ServiceParameterKey serviceParameterKey) throws ApiException {
        return super.getServiceParameterWithHttpInfo(
                serviceParameterKey.getCustomerId().getShortName(),
                serviceParameterKey.getServiceParameterNameId().getName()
        );
    }

    /**
     * Uses the same two parts as the WithHttpInfo form and returns only the body.
     */
    public ServiceParameter getServiceParameter(final ServiceParameterKey serviceParameterKey) throws ApiException {
        return super.getServiceParameter(serviceParameterKey.getCustomerId().getShortName(), serviceParameterKey.getServiceParameterNameId().getName());
    }

    /**
     * Both path parts are read from the parameter record, so its customer and name pick what is
     * written.
     */
    public void upsertServiceParameter(final ServiceParameter serviceParameter) throws ApiException {
        super.upsertServiceParameter(serviceParameter.getCustomerId().getShortName(), serviceParameter.getServiceParameterNameId().getName(), serviceParameter);
    }

    /**
     * Deletes by key, using the same customer and name pair as get.
     */
    public void deleteServiceParameter(final ServiceParameterKey serviceParameterKey) throws ApiException {
        super.deleteServiceParameter(serviceParameterKey.getCustomerId().getShortName(), serviceParameterKey.getServiceParameterNameId().getName());
    }
}
