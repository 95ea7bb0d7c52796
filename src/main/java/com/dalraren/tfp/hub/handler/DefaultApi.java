/*
 * Turns each hub operation into one ApiClient.execute call through four private helpers, get, put,
 * post and delete, which take the key arguments as varargs path segments; query builds the ordered
 * query map and listOf the Gson type for list answers. Each operation comes as a pair: the
 * WithHttpInfo method builds the request and returns the whole ApiResponse, and the plain method
 * calls it and returns only getData, or nothing for writes. The only shared state is the ApiClient
 * given to the constructor, whose base path and authenticate step apply to every call, and every
 * failure reaches the caller as an ApiException.
 */
package com.dalraren.tfp.hub.handler;

import com.dalraren.tfp.auth.client.utils.BearerToken;
import com.dalraren.tfp.hub.model.Acceleration;
import com.dalraren.tfp.hub.model.AuthTokenRequest;
import com.dalraren.tfp.hub.model.CruiseOpportunity;
import com.dalraren.tfp.hub.model.Customer;
import com.dalraren.tfp.hub.model.CustomerHighWaterMark;
import com.dalraren.tfp.hub.model.CustomerRelation;
import com.dalraren.tfp.hub.model.Day;
import com.dalraren.tfp.hub.model.DeviceNonceResponse;
import com.dalraren.tfp.hub.model.DeviceRegistrationRequest;
import com.dalraren.tfp.hub.model.DeviceRegistrationResponse;
import com.dalraren.tfp.hub.model.Drivetrain;
import com.dalraren.tfp.hub.model.Employee;
import com.dalraren.tfp.hub.model.EmployeeGroup;
import com.dalraren.tfp.hub.model.EmployeeGroupRelation;
import com.dalraren.tfp.hub.model.EmployeeParameter;
import com.dalraren.tfp.hub.model.EmployeeParameterCustomerOverride;
import com.dalraren.tfp.hub.model.EmployeeParameterEmployeeOverride;
import com.dalraren.tfp.hub.model.Engine;
import com.dalraren.tfp.hub.model.FuelInGear;
import com.dalraren.tfp.hub.model.IdleDetail;
import com.dalraren.tfp.hub.model.KeyCycle;
import com.dalraren.tfp.hub.model.ServiceParameter;
import com.dalraren.tfp.hub.model.Speed;
import com.dalraren.tfp.hub.model.SpeedConsistency;
import com.dalraren.tfp.hub.model.TimeOfDay;
import com.dalraren.tfp.hub.model.Transmission;
import com.dalraren.tfp.hub.model.TripProcessorState;
import com.dalraren.tfp.hub.model.TripProcessorStatus;
import com.dalraren.tfp.hub.model.TripProcessorVehicle;
import com.dalraren.tfp.hub.model.Vehicle;
import com.dalraren.tfp.hub.model.VehicleGroup;
import com.dalraren.tfp.hub.model.VehicleGroupRelation;
import com.dalraren.tfp.hub.model.VehicleHighWaterMark;
import com.dalraren.tfp.hub.model.VehicleParameter;
import com.dalraren.tfp.hub.model.VehicleParameterCustomerOverride;
import com.dalraren.tfp.hub.model.VehicleParameterVehicleOverride;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hub's REST operations. Each resource has one path, made of its resource names and its key
 * arguments in order, e.g. customers/{customerShortName}/vehicles/{vehicleName}; filters and flags
 * go in the query. GET reads the record (or the list under a collection path; 204 and null when
 * there is none), PUT stores the body at the path, POST adds the body (or each element of a list)
 * under the path, DELETE removes the record. The token, nonce and registration calls are the only
 * ones sent without a bearer token.
 */
public class DefaultApi {
    /**
     * Path segment that matches every customer, for the lookups across customers.
     */
    private static final String ANY_CUSTOMER = "*";

    /**
     * The one client that every call goes through; handing in an AuthenticatingApiClient is what
     * adds the bearer header to the calls sent with authentication.
     */
    private final ApiClient localVarApiClient;

    /**
     * The client is not checked for null, so a null client fails only at the first call, with a
     * NullPointerException inside a helper.
     */
    public DefaultApi(ApiClient apiClient) {
        this.localVarApiClient = apiClient;
    }

    /**
     * Every helper and the three unauthenticated calls reach the client through this getter rather
     * than the field, so a subclass that overrides it changes the client for all of them.
     */
    public ApiClient getApiClient() {
        return localVarApiClient;
    }

    /**
     * Sends with authentication and no body; returnType decides the decoding, e.g. Customer.class
     * gives one object and listOf(Customer.class) gives a List<Customer>.
     */
    private <T> ApiResponse<T> get(Type returnType, Map<String, Object> query, Object... path) throws ApiException {
        return getApiClient().execute("GET", Arrays.asList(path), query, null, returnType, true);
    }

    /**
     * Writes pass a null return type, so execute never reads the answer body and the data is
     * always null; the empty query map keeps the URL free of "?".
     */
    private ApiResponse<Void> put(Object body, Object... path) throws ApiException {
        return getApiClient().execute("PUT", Arrays.asList(path), query(), body, null, true);
    }

    /**
     * The body is serialised as it is, so a List goes out as one JSON array in a single request.
     */
    private ApiResponse<Void> post(Object body, Object... path) throws ApiException {
        return getApiClient().execute("POST", Arrays.asList(path), query(), body, null, true);
    }

    /**
     * DELETE carries no body, so execute sets no Content-Type header for it.
     */
    private ApiResponse<Void> delete(Object... path) throws ApiException {
        return getApiClient().execute("DELETE", Arrays.asList(path), query(), null, null, true);
    }

    /**
     * Query parameters from name, value pairs, in order; null values are left out when sent.
     */
    private static Map<String, Object> query(Object... namesAndValues) {
        // LinkedHashMap keeps the pairs in the order given, which is the order the parameters
        // appear in the URL; a repeated name keeps its first position and takes the later value.
        Map<String, Object> query = new LinkedHashMap<>();
        // Reads two entries per step, so an odd count ends in ArrayIndexOutOfBoundsException and a
        // name that is not a String in ClassCastException; no arguments give an empty map.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            query.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return query;
    }

    private static Type listOf(Class<?> elementType) {
        // Gson needs the parameterized type to build elements of the given class; with a raw List
        // it would decode each element as a generic map.
        return TypeToken.getParameterized(List.class, elementType).getType();
    }

    /**
     * Returns only the decoded Customer, which is null when the answer is 204 or its body is
     * empty.
     */
    public Customer getCustomer(String customerShortName, Boolean getOrCreate) throws ApiException {
        return getCustomerWithHttpInfo(customerShortName, getOrCreate).getData();
    }

    public ApiResponse<Customer> getCustomerWithHttpInfo(String customerShortName, Boolean getOrCreate) throws ApiException {
        // getOrCreate is sent only when not null: "c1" with true gives
        // customers/c1?getOrCreate=true, while a null flag gives plain customers/c1.
        return get(Customer.class, query("getOrCreate", getOrCreate), "customers", customerShortName);
    }

    /**
     * The response is dropped, so only an ApiException tells the caller that the write failed.
     */
    public void updateCustomer(String customerShortName, Customer customer) throws ApiException {
        updateCustomerWithHttpInfo(customerShortName, customer);
    }

    public ApiResponse<Void> updateCustomerWithHttpInfo(String customerShortName, Customer customer) throws ApiException {
        // PUT of the whole Customer as JSON to the same path that getCustomer reads.
        return put(customer, "customers", customerShortName);
    }

    /**
     * relationNames is passed through as a single query value, so any separator inside it is
     * escaped with the rest, e.g. a comma becomes %2C.
     */
    public List<Customer> getCustomersForRelations(String relationNames) throws ApiException {
        return getCustomersForRelationsWithHttpInfo(relationNames).getData();
    }

    public ApiResponse<List<Customer>> getCustomersForRelationsWithHttpInfo(String relationNames) throws ApiException {
        // Uses the bare customers collection with no short name; a null relationNames leaves the
        // URL with no query at all.
        return get(listOf(Customer.class), query("relationNames", relationNames), "customers");
    }

    public CustomerHighWaterMark getCustomerHighWaterMark(String customerShortName, String name) throws ApiException {
        return getCustomerHighWaterMarkWithHttpInfo(customerShortName, name).getData();
    }

    /**
     * Two keys, the customer and then the mark's name, e.g. customers/c1/highWaterMarks/m1.
     */
    public ApiResponse<CustomerHighWaterMark> getCustomerHighWaterMarkWithHttpInfo(String customerShortName, String name) throws ApiException {
        return get(CustomerHighWaterMark.class, query(), "customers", customerShortName, "highWaterMarks", name);
    }

    /**
     * Sends every mark in one request; the names travel only inside the bodies, not in the path.
     */
    public void upsertCustomerHighWaterMarks(String customerShortName, List<CustomerHighWaterMark> customerHighWaterMarks) throws ApiException {
        upsertCustomerHighWaterMarksWithHttpInfo(customerShortName, customerHighWaterMarks);
    }

    public ApiResponse<Void> upsertCustomerHighWaterMarksWithHttpInfo(String customerShortName, List<CustomerHighWaterMark> customerHighWaterMarks) throws ApiException {
        // Sends the whole list as one JSON array to the customer's highWaterMarks collection; an
        // empty list still goes out, as [].
        return post(customerHighWaterMarks, "customers", customerShortName, "highWaterMarks");
    }

    public CustomerRelation getCustomerRelation(String customerShortName, String relationCustomerType) throws ApiException {
        return getCustomerRelationWithHttpInfo(customerShortName, relationCustomerType).getData();
    }

    /**
     * relationCustomerType is a path segment, not a query value, so each relation type has its own
     * URL under the customer.
     */
    public ApiResponse<CustomerRelation> getCustomerRelationWithHttpInfo(String customerShortName, String relationCustomerType) throws ApiException {
        return get(CustomerRelation.class, query(), "customers", customerShortName, "relations", relationCustomerType);
    }

    public void upsertCustomerRelation(String customerShortName, String relationCustomerType, CustomerRelation customerRelation) throws ApiException {
        upsertCustomerRelationWithHttpInfo(customerShortName, relationCustomerType, customerRelation);
    }

    public ApiResponse<Void> upsertCustomerRelationWithHttpInfo(String customerShortName, String relationCustomerType, CustomerRelation customerRelation) throws ApiException {
        // PUT to the same two-key path that getCustomerRelation reads and deleteCustomerRelation
        // removes.
        return put(customerRelation, "customers", customerShortName, "relations", relationCustomerType);
    }

    public void deleteCustomerRelation(String customerShortName, String relationCustomerType) throws ApiException {
        deleteCustomerRelationWithHttpInfo(customerShortName, relationCustomerType);
    }

    public ApiResponse<Void> deleteCustomerRelationWithHttpInfo(String customerShortName, String relationCustomerType) throws ApiException {
        // No body and no query; the two segments alone name the relation.
        return delete("customers", customerShortName, "relations", relationCustomerType);
    }

    public List<CustomerRelation> getCustomerRelations(String customerShortName) throws ApiException {
        return getCustomerRelationsWithHttpInfo(customerShortName).getData();
    }

    /**
     * Lists the relations held under one customer, where that customer is the first key; the next
     * pair filters the other way, by the related customer.
     */
    public ApiResponse<List<CustomerRelation>> getCustomerRelationsWithHttpInfo(String customerShortName) throws ApiException {
        return get(listOf(CustomerRelation.class), query(), "customers", customerShortName, "relations");
    }

    public List<CustomerRelation> getCustomerRelationsForRelationCustomer(String customerShortName) throws ApiException {
        return getCustomerRelationsForRelationCustomerWithHttpInfo(customerShortName).getData();
    }

    public ApiResponse<List<CustomerRelation>> getCustomerRelationsForRelationCustomerWithHttpInfo(String customerShortName) throws ApiException {
        return get(listOf(CustomerRelation.class), query("relationCustomerId.shortName", customerShortName), "customers", ANY_CUSTOMER, "relations");
    }

    public void insertDrivetrain(String customerShortName, String vehicleName, Drivetrain drivetrain) throws ApiException {
        insertDrivetrainWithHttpInfo(customerShortName, vehicleName, drivetrain);
    }

    /**
     * POST of one Drivetrain to the vehicle's drivetrain path; updateDrivetrain sends a PUT to the
     * same path.
     */
    public ApiResponse<Void> insertDrivetrainWithHttpInfo(String customerShortName, String vehicleName, Drivetrain drivetrain) throws ApiException {
        return post(drivetrain, "customers", customerShortName, "vehicles", vehicleName, "drivetrain");
    }

    public void updateDrivetrain(String customerShortName, String vehicleName, Drivetrain drivetrain) throws ApiException {
        updateDrivetrainWithHttpInfo(customerShortName, vehicleName, drivetrain);
    }

    /**
     * Same path as the insert but with PUT, e.g. customers/c1/vehicles/v1/drivetrain.
     */
    public ApiResponse<Void> updateDrivetrainWithHttpInfo(String customerShortName, String vehicleName, Drivetrain drivetrain) throws ApiException {
        return put(drivetrain, "customers", customerShortName, "vehicles", vehicleName, "drivetrain");
    }

    /**
     * Returns the decoded Drivetrain, or null for a 204 or an empty body.
     */
    public Drivetrain getDrivetrainByVehicle(String customerShortName, String vehicleName) throws ApiException {
        return getDrivetrainByVehicleWithHttpInfo(customerShortName, vehicleName).getData();
    }

    public ApiResponse<Drivetrain> getDrivetrainByVehicleWithHttpInfo(String customerShortName, String vehicleName) throws ApiException {
        return get(Drivetrain.class, query(), "customers", customerShortName, "vehicles", vehicleName, "drivetrain");
    }

    public Day getDay(LocalDate fullDate) throws ApiException {
        return getDayWithHttpInfo(fullDate).getData();
    }

    /**
     * The LocalDate becomes a segment through String.valueOf, which gives its ISO yyyy-MM-dd form;
     * a null date becomes the text null.
     */
    public ApiResponse<Day> getDayWithHttpInfo(LocalDate fullDate) throws ApiException {
        return get(Day.class, query(), "days", fullDate);
    }

    public Employee getEmployee(String customerShortName, String loginId, Boolean getOrCreate) throws ApiException {
        return getEmployeeWithHttpInfo(customerShortName, loginId, getOrCreate).getData();
    }

    /**
     * Same getOrCreate rule as getCustomer, at customers/{customerShortName}/employees/{loginId}.
     */
    public ApiResponse<Employee> getEmployeeWithHttpInfo(String customerShortName, String loginId, Boolean getOrCreate) throws ApiException {
        return get(Employee.class, query("getOrCreate", getOrCreate), "customers", customerShortName, "employees", loginId);
    }

    public List<Employee> getEmployeesByCustomer(String customerShortName) throws ApiException {
        return getEmployeesByCustomerWithHttpInfo(customerShortName).getData();
    }

    /**
     * Lists a customer's employees; the answer is decoded as List<Employee> through listOf.
     */
    public ApiResponse<List<Employee>> getEmployeesByCustomerWithHttpInfo(String customerShortName) throws ApiException {
        return get(listOf(Employee.class), query(), "customers", customerShortName, "employees");
    }

    public void updateEmployee(String customerShortName, String loginId, Employee employee) throws ApiException {
        updateEmployeeWithHttpInfo(customerShortName, loginId, employee);
    }

    /**
     * PUT of the whole Employee to the same path that getEmployee reads.
     */
    public ApiResponse<Void> updateEmployeeWithHttpInfo(String customerShortName, String loginId, Employee employee) throws ApiException {
        return put(employee, "customers", customerShortName, "employees", loginId);
    }

    public Employee getUnknownEmployee(String customerShortName) throws ApiException {
        return getUnknownEmployeeWithHttpInfo(customerShortName).getData();
    }

    /**
     * A fixed last segment, unknownEmployee, stands where a login id would be, so only the
     * customer varies.
     */
    public ApiResponse<Employee> getUnknownEmployeeWithHttpInfo(String customerShortName) throws ApiException {
        return get(Employee.class, query(), "customers", customerShortName, "unknownEmployee");
    }

    public EmployeeParameter getEmployeeParameter(String customerShortName, String loginId, String name) throws ApiException {
        return getEmployeeParameterWithHttpInfo(customerShortName, loginId, name).getData();
    }

    /**
     * Keys in order: customer, employee login id, then the parameter name under parameters.
     */
    public ApiResponse<EmployeeParameter> getEmployeeParameterWithHttpInfo(String customerShortName, String loginId, String name) throws ApiException {
        return get(EmployeeParameter.class, query(), "customers", customerShortName, "employees", loginId, "parameters", name);
    }

    public List<EmployeeParameter> getEmployeeParameters(String customerShortName, String loginId) throws ApiException {
        return getEmployeeParametersWithHttpInfo(customerShortName, loginId).getData();
    }

    /**
     * The employee's parameters as one list, from the collection path without a name.
     */
    public ApiResponse<List<EmployeeParameter>> getEmployeeParametersWithHttpInfo(String customerShortName, String loginId) throws ApiException {
        return get(listOf(EmployeeParameter.class), query(), "customers", customerShortName, "employees", loginId, "parameters");
    }

    public EmployeeParameterCustomerOverride getEmployeeParameterCustomerOverride(String customerShortName, String name) throws ApiException {
        return getEmployeeParameterCustomerOverrideWithHttpInfo(customerShortName, name).getData();
    }

    /**
     * Keyed by customer and parameter name only, under employeeParameterOverrides; the
     * employee-level overrides below add the login id.
     */
    public ApiResponse<EmployeeParameterCustomerOverride> getEmployeeParameterCustomerOverrideWithHttpInfo(String customerShortName, String name) throws ApiException {
        return get(EmployeeParameterCustomerOverride.class, query(), "customers", customerShortName, "employeeParameterOverrides", name);
    }

    public void upsertEmployeeParameterCustomerOverride(String customerShortName, String name, EmployeeParameterCustomerOverride override) throws ApiException {
        upsertEmployeeParameterCustomerOverrideWithHttpInfo(customerShortName, name, override);
    }

    /**
     * PUT of the override to the path that the get above reads and the delete below removes.
     */
    public ApiResponse<Void> upsertEmployeeParameterCustomerOverrideWithHttpInfo(String customerShortName, String name, EmployeeParameterCustomerOverride override) throws ApiException {
        return put(override, "customers", customerShortName, "employeeParameterOverrides", name);
    }

    public void deleteEmployeeParameterCustomerOverride(String customerShortName, String name) throws ApiException {
        deleteEmployeeParameterCustomerOverrideWithHttpInfo(customerShortName, name);
    }

    /**
     * DELETE of one customer-level override, named by the same two keys.
     */
    public ApiResponse<Void> deleteEmployeeParameterCustomerOverrideWithHttpInfo(String customerShortName, String name) throws ApiException {
        return delete("customers", customerShortName, "employeeParameterOverrides", name);
    }

    public List<EmployeeParameterCustomerOverride> getEmployeeParameterCustomerOverrides(String customerShortName) throws ApiException {
        return getEmployeeParameterCustomerOverridesWithHttpInfo(customerShortName).getData();
    }

    /**
     * All customer-level employee parameter overrides of one customer, as a list.
     */
    public ApiResponse<List<EmployeeParameterCustomerOverride>> getEmployeeParameterCustomerOverridesWithHttpInfo(String customerShortName) throws ApiException {
        return get(listOf(EmployeeParameterCustomerOverride.class), query(), "customers", customerShortName, "employeeParameterOverrides");
    }

    public EmployeeParameterEmployeeOverride getEmployeeParameterEmployeeOverride(String customerShortName, String loginId, String name) throws ApiException {
        return getEmployeeParameterEmployeeOverrideWithHttpInfo(customerShortName, loginId, name).getData();
    }

    /**
     * Three keys: customer, login id, then the parameter name under parameterOverrides.
     */
    public ApiResponse<EmployeeParameterEmployeeOverride> getEmployeeParameterEmployeeOverrideWithHttpInfo(String customerShortName, String loginId, String name) throws ApiException {
        return get(EmployeeParameterEmployeeOverride.class, query(), "customers", customerShortName, "employees", loginId, "parameterOverrides", name);
    }

    public void upsertEmployeeParameterEmployeeOverride(String customerShortName, String loginId, String name, EmployeeParameterEmployeeOverride override) throws ApiException {
        upsertEmployeeParameterEmployeeOverrideWithHttpInfo(customerShortName, loginId, name, override);
    }

    /**
     * PUT to customers/{c}/employees/{loginId}/parameterOverrides/{name}, the path the get above
     * reads.
     */
    public ApiResponse<Void> upsertEmployeeParameterEmployeeOverrideWithHttpInfo(String customerShortName, String loginId, String name, EmployeeParameterEmployeeOverride override) throws ApiException {
        return put(override, "customers", customerShortName, "employees", loginId, "parameterOverrides", name);
    }

    public void deleteEmployeeParameterEmployeeOverride(String customerShortName, String loginId, String name) throws ApiException {
        deleteEmployeeParameterEmployeeOverrideWithHttpInfo(customerShortName, loginId, name);
    }

    /**
     * DELETE with the same three keys as the get and the upsert.
     */
    public ApiResponse<Void> deleteEmployeeParameterEmployeeOverrideWithHttpInfo(String customerShortName, String loginId, String name) throws ApiException {
        return delete("customers", customerShortName, "employees", loginId, "parameterOverrides", name);
    }

    public List<EmployeeParameterEmployeeOverride> getEmployeeParameterEmployeeOverrides(String customerShortName, String loginId) throws ApiException {
        return getEmployeeParameterEmployeeOverridesWithHttpInfo(customerShortName, loginId).getData();
    }

    /**
     * Every override set for one employee, as a list.
     */
    public ApiResponse<List<EmployeeParameterEmployeeOverride>> getEmployeeParameterEmployeeOverridesWithHttpInfo(String customerShortName, String loginId) throws ApiException {
        return get(listOf(EmployeeParameterEmployeeOverride.class), query(), "customers", customerShortName, "employees", loginId, "parameterOverrides");
    }

    /**
     * Null Integer arguments are not dropped the way query values are; String.valueOf turns each
     * into the segment null.
     */
    public Engine getEngine(String make, String model, Integer year, Integer horsepower, Integer torque) throws ApiException {
        return getEngineWithHttpInfo(make, model, year, horsepower, torque).getData();
    }

    /**
     * Five key segments in order, e.g. make M, model X, year 7, horsepower 300 and torque 900 give
     * engines/M/X/7/300/900.
     */
    public ApiResponse<Engine> getEngineWithHttpInfo(String make, String model, Integer year, Integer horsepower, Integer torque) throws ApiException {
        return get(Engine.class, query(), "engines", make, model, year, horsepower, torque);
    }

    public Transmission getTransmission(String make, String model) throws ApiException {
        return getTransmissionWithHttpInfo(make, model).getData();
    }

    /**
     * Two key segments, transmissions/{make}/{model}, with no customer in the path.
     */
    public ApiResponse<Transmission> getTransmissionWithHttpInfo(String make, String model) throws ApiException {
        return get(Transmission.class, query(), "transmissions", make, model);
    }

    public TimeOfDay getTimeOfDay(Integer hourOfDay, Integer minuteOfHour) throws ApiException {
        return getTimeOfDayWithHttpInfo(hourOfDay, minuteOfHour).getData();
    }

    /**
     * The integers are written without padding, so 7 and 5 give timesOfDay/7/5.
     */
    public ApiResponse<TimeOfDay> getTimeOfDayWithHttpInfo(Integer hourOfDay, Integer minuteOfHour) throws ApiException {
        return get(TimeOfDay.class, query(), "timesOfDay", hourOfDay, minuteOfHour);
    }

    public void insertCruiseOpportunities(String customerShortName, String vehicleName, List<CruiseOpportunity> cruiseOpportunities) throws ApiException {
        insertCruiseOpportunitiesWithHttpInfo(customerShortName, vehicleName, cruiseOpportunities);
    }

    /**
     * All opportunities go in one POST as a JSON array under the vehicle's cruiseOpportunities
     * collection.
     */
    public ApiResponse<Void> insertCruiseOpportunitiesWithHttpInfo(String customerShortName, String vehicleName, List<CruiseOpportunity> cruiseOpportunities) throws ApiException {
        return post(cruiseOpportunities, "customers", customerShortName, "vehicles", vehicleName, "cruiseOpportunities");
    }

    /**
     * Returns the decoded list, or null when the answer is 204 or its body is empty.
     */
    public List<CruiseOpportunity> getCruiseOpportunitiesByVehicleSinceStartDate(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return getCruiseOpportunitiesByVehicleSinceStartDateWithHttpInfo(customerShortName, vehicleName, startDate, endDate).getData();
    }

    /**
     * Each non-null bound is formatted as ISO-8601 with its offset and then escaped; a null
     * endDate is left out, so only startDate is sent.
     */
    public ApiResponse<List<CruiseOpportunity>> getCruiseOpportunitiesByVehicleSinceStartDateWithHttpInfo(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return get(listOf(CruiseOpportunity.class), query("startDate", startDate, "endDate", endDate), "customers", customerShortName, "vehicles", vehicleName, "cruiseOpportunities");
    }

    public void insertSpeedConsistencies(String customerShortName, String vehicleName, List<SpeedConsistency> speedConsistencies) throws ApiException {
        insertSpeedConsistenciesWithHttpInfo(customerShortName, vehicleName, speedConsistencies);
    }

    /**
     * One POST carries the whole list as a JSON array, under the vehicle's speedConsistencies
     * collection.
     */
    public ApiResponse<Void> insertSpeedConsistenciesWithHttpInfo(String customerShortName, String vehicleName, List<SpeedConsistency> speedConsistencies) throws ApiException {
        return post(speedConsistencies, "customers", customerShortName, "vehicles", vehicleName, "speedConsistencies");
    }

    public List<SpeedConsistency> getSpeedConsistenciesByVehicleSinceStartDate(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return getSpeedConsistenciesByVehicleSinceStartDateWithHttpInfo(customerShortName, vehicleName, startDate, endDate).getData();
    }

    /**
     * Same date window as the cruise opportunity query: startDate before endDate in the query,
     * null bounds dropped.
     */
    public ApiResponse<List<SpeedConsistency>> getSpeedConsistenciesByVehicleSinceStartDateWithHttpInfo(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return get(listOf(SpeedConsistency.class), query("startDate", startDate, "endDate", endDate), "customers", customerShortName, "vehicles", vehicleName, "speedConsistencies");
    }

    public void insertFuelInGear(String customerShortName, String vehicleName, List<FuelInGear> fuelInGear) throws ApiException {
        insertFuelInGearWithHttpInfo(customerShortName, vehicleName, fuelInGear);
    }

    /**
     * The list is sent as it is in one JSON array, under the fuelInGear segment.
     */
    public ApiResponse<Void> insertFuelInGearWithHttpInfo(String customerShortName, String vehicleName, List<FuelInGear> fuelInGear) throws ApiException {
        return post(fuelInGear, "customers", customerShortName, "vehicles", vehicleName, "fuelInGear");
    }

    public List<FuelInGear> getFuelInGearByVehicleSinceStartDate(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return getFuelInGearByVehicleSinceStartDateWithHttpInfo(customerShortName, vehicleName, startDate, endDate).getData();
    }

    /**
     * With both bounds null the query is empty and the URL ends at the fuelInGear segment.
     */
    public ApiResponse<List<FuelInGear>> getFuelInGearByVehicleSinceStartDateWithHttpInfo(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return get(listOf(FuelInGear.class), query("startDate", startDate, "endDate", endDate), "customers", customerShortName, "vehicles", vehicleName, "fuelInGear");
    }

    public void insertIdleDetails(String customerShortName, String vehicleName, List<IdleDetail> idleDetails) throws ApiException {
        insertIdleDetailsWithHttpInfo(customerShortName, vehicleName, idleDetails);
    }

    /**
     * Inserts all idle details in one POST under the vehicle's idleDetails collection.
     */
    public ApiResponse<Void> insertIdleDetailsWithHttpInfo(String customerShortName, String vehicleName, List<IdleDetail> idleDetails) throws ApiException {
        return post(idleDetails, "customers", customerShortName, "vehicles", vehicleName, "idleDetails");
    }

    public List<IdleDetail> getIdleDetailsByVehicleSinceStartDate(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return getIdleDetailsByVehicleSinceStartDateWithHttpInfo(customerShortName, vehicleName, startDate, endDate).getData();
    }

    /**
     * startDate and endDate go in the query in that order; each is escaped after ISO formatting.
     */
    public ApiResponse<List<IdleDetail>> getIdleDetailsByVehicleSinceStartDateWithHttpInfo(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return get(listOf(IdleDetail.class), query("startDate", startDate, "endDate", endDate), "customers", customerShortName, "vehicles", vehicleName, "idleDetails");
    }

    public void insertKeyCycles(String customerShortName, String vehicleName, List<KeyCycle> keyCycles) throws ApiException {
        insertKeyCyclesWithHttpInfo(customerShortName, vehicleName, keyCycles);
    }

    /**
     * POST of the whole key cycle list as one JSON array under keyCycles.
     */
    public ApiResponse<Void> insertKeyCyclesWithHttpInfo(String customerShortName, String vehicleName, List<KeyCycle> keyCycles) throws ApiException {
        return post(keyCycles, "customers", customerShortName, "vehicles", vehicleName, "keyCycles");
    }

    public List<KeyCycle> getKeyCyclesByVehicleSinceStartDate(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return getKeyCyclesByVehicleSinceStartDateWithHttpInfo(customerShortName, vehicleName, startDate, endDate).getData();
    }

    /**
     * The window bounds follow the same rules as the other ByVehicleSinceStartDate queries.
     */
    public ApiResponse<List<KeyCycle>> getKeyCyclesByVehicleSinceStartDateWithHttpInfo(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return get(listOf(KeyCycle.class), query("startDate", startDate, "endDate", endDate), "customers", customerShortName, "vehicles", vehicleName, "keyCycles");
    }

    public void insertSpeeds(String customerShortName, String vehicleName, List<Speed> speeds) throws ApiException {
        insertSpeedsWithHttpInfo(customerShortName, vehicleName, speeds);
    }

    /**
     * One POST with every speed sample in a single JSON array.
     */
    public ApiResponse<Void> insertSpeedsWithHttpInfo(String customerShortName, String vehicleName, List<Speed> speeds) throws ApiException {
        return post(speeds, "customers", customerShortName, "vehicles", vehicleName, "speeds");
    }

    public List<Speed> getSpeedsByVehicleSinceStartDate(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return getSpeedsByVehicleSinceStartDateWithHttpInfo(customerShortName, vehicleName, startDate, endDate).getData();
    }

    /**
     * The answer is decoded as List<Speed>, so each element becomes a Speed rather than a generic
     * map.
     */
    public ApiResponse<List<Speed>> getSpeedsByVehicleSinceStartDateWithHttpInfo(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return get(listOf(Speed.class), query("startDate", startDate, "endDate", endDate), "customers", customerShortName, "vehicles", vehicleName, "speeds");
    }

    public void insertAccelerations(String customerShortName, String vehicleName, List<Acceleration> accelerations) throws ApiException {
        insertAccelerationsWithHttpInfo(customerShortName, vehicleName, accelerations);
    }

    /**
     * POST of the acceleration list under the vehicle's accelerations collection.
     */
    public ApiResponse<Void> insertAccelerationsWithHttpInfo(String customerShortName, String vehicleName, List<Acceleration> accelerations) throws ApiException {
        return post(accelerations, "customers", customerShortName, "vehicles", vehicleName, "accelerations");
    }

    public List<Acceleration> getAccelerationsByVehicleSinceStartDate(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return getAccelerationsByVehicleSinceStartDateWithHttpInfo(customerShortName, vehicleName, startDate, endDate).getData();
    }

    /**
     * Decoded through listOf(Acceleration.class); the dates follow the same query rules as the
     * other window reads.
     */
    public ApiResponse<List<Acceleration>> getAccelerationsByVehicleSinceStartDateWithHttpInfo(String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate) throws ApiException {
        return get(listOf(Acceleration.class), query("startDate", startDate, "endDate", endDate), "customers", customerShortName, "vehicles", vehicleName, "accelerations");
    }

    public Vehicle getVehicle(String customerShortName, String vehicleName, Boolean getOrCreate) throws ApiException {
        return getVehicleWithHttpInfo(customerShortName, vehicleName, getOrCreate).getData();
    }

    /**
     * getOrCreate is added to the query only when not null, as for customers and employees.
     */
    public ApiResponse<Vehicle> getVehicleWithHttpInfo(String customerShortName, String vehicleName, Boolean getOrCreate) throws ApiException {
        return get(Vehicle.class, query("getOrCreate", getOrCreate), "customers", customerShortName, "vehicles", vehicleName);
    }

    public void updateVehicle(String customerShortName, String vehicleName, Vehicle vehicle) throws ApiException {
        updateVehicleWithHttpInfo(customerShortName, vehicleName, vehicle);
    }

    /**
     * PUT of the whole Vehicle to the same two-key path that getVehicle reads.
     */
    public ApiResponse<Void> updateVehicleWithHttpInfo(String customerShortName, String vehicleName, Vehicle vehicle) throws ApiException {
        return put(vehicle, "customers", customerShortName, "vehicles", vehicleName);
    }

    public List<Vehicle> getVehiclesByCustomer(String customerShortName) throws ApiException {
        return getVehiclesByCustomerWithHttpInfo(customerShortName).getData();
    }

    /**
     * Lists a customer's vehicles from the vehicles collection under that customer.
     */
    public ApiResponse<List<Vehicle>> getVehiclesByCustomerWithHttpInfo(String customerShortName) throws ApiException {
        return get(listOf(Vehicle.class), query(), "customers", customerShortName, "vehicles");
    }

    public VehicleHighWaterMark getVehicleHighWaterMark(String customerShortName, String vehicleName, String name) throws ApiException {
        return getVehicleHighWaterMarkWithHttpInfo(customerShortName, vehicleName, name).getData();
    }

    /**
     * Three keys, customer, vehicle and mark name, e.g.
     * customers/c1/vehicles/v1/highWaterMarks/m1.
     */
    public ApiResponse<VehicleHighWaterMark> getVehicleHighWaterMarkWithHttpInfo(String customerShortName, String vehicleName, String name) throws ApiException {
        return get(VehicleHighWaterMark.class, query(), "customers", customerShortName, "vehicles", vehicleName, "highWaterMarks", name);
    }

    public void upsertVehicleHighWaterMarks(String customerShortName, String vehicleName, List<VehicleHighWaterMark> vehicleHighWaterMarks) throws ApiException {
        upsertVehicleHighWaterMarksWithHttpInfo(customerShortName, vehicleName, vehicleHighWaterMarks);
    }

    /**
     * The marks go as one JSON array; the single-mark get above uses the same collection plus a
     * name.
     */
    public ApiResponse<Void> upsertVehicleHighWaterMarksWithHttpInfo(String customerShortName, String vehicleName, List<VehicleHighWaterMark> vehicleHighWaterMarks) throws ApiException {
        return post(vehicleHighWaterMarks, "customers", customerShortName, "vehicles", vehicleName, "highWaterMarks");
    }

    public VehicleParameter getVehicleParameter(String customerShortName, String vehicleName, String name) throws ApiException {
        return getVehicleParameterWithHttpInfo(customerShortName, vehicleName, name).getData();
    }

    /**
     * One named parameter of one vehicle, under parameters.
     */
    public ApiResponse<VehicleParameter> getVehicleParameterWithHttpInfo(String customerShortName, String vehicleName, String name) throws ApiException {
        return get(VehicleParameter.class, query(), "customers", customerShortName, "vehicles", vehicleName, "parameters", name);
    }

    public List<VehicleParameter> getVehicleParameters(String customerShortName, String vehicleName) throws ApiException {
        return getVehicleParametersWithHttpInfo(customerShortName, vehicleName).getData();
    }

    /**
     * All parameters of the vehicle, decoded as a List<VehicleParameter>.
     */
    public ApiResponse<List<VehicleParameter>> getVehicleParametersWithHttpInfo(String customerShortName, String vehicleName) throws ApiException {
        return get(listOf(VehicleParameter.class), query(), "customers", customerShortName, "vehicles", vehicleName, "parameters");
    }

    public VehicleParameterCustomerOverride getVehicleParameterCustomerOverride(String customerShortName, String name) throws ApiException {
        return getVehicleParameterCustomerOverrideWithHttpInfo(customerShortName, name).getData();
    }

    /**
     * Customer-level override of a vehicle parameter, under vehicleParameterOverrides with no
     * vehicle in the path.
     */
    public ApiResponse<VehicleParameterCustomerOverride> getVehicleParameterCustomerOverrideWithHttpInfo(String customerShortName, String name) throws ApiException {
        return get(VehicleParameterCustomerOverride.class, query(), "customers", customerShortName, "vehicleParameterOverrides", name);
    }

    public void upsertVehicleParameterCustomerOverride(String customerShortName, String name, VehicleParameterCustomerOverride override) throws ApiException {
        upsertVehicleParameterCustomerOverrideWithHttpInfo(customerShortName, name, override);
    }

    /**
     * PUT to the path that the get above reads.
     */
    public ApiResponse<Void> upsertVehicleParameterCustomerOverrideWithHttpInfo(String customerShortName, String name, VehicleParameterCustomerOverride override) throws ApiException {
        return put(override, "customers", customerShortName, "vehicleParameterOverrides", name);
    }

    public void deleteVehicleParameterCustomerOverride(String customerShortName, String name) throws ApiException {
        deleteVehicleParameterCustomerOverrideWithHttpInfo(customerShortName, name);
    }

    /**
     * DELETE of the customer-level override named by customer and parameter name.
     */
    public ApiResponse<Void> deleteVehicleParameterCustomerOverrideWithHttpInfo(String customerShortName, String name) throws ApiException {
        return delete("customers", customerShortName, "vehicleParameterOverrides", name);
    }

    public List<VehicleParameterCustomerOverride> getVehicleParameterCustomerOverrides(String customerShortName) throws ApiException {
        return getVehicleParameterCustomerOverridesWithHttpInfo(customerShortName).getData();
    }

    /**
     * All customer-level vehicle parameter overrides of one customer.
     */
    public ApiResponse<List<VehicleParameterCustomerOverride>> getVehicleParameterCustomerOverridesWithHttpInfo(String customerShortName) throws ApiException {
        return get(listOf(VehicleParameterCustomerOverride.class), query(), "customers", customerShortName, "vehicleParameterOverrides");
    }

    public VehicleParameterVehicleOverride getVehicleParameterVehicleOverride(String customerShortName, String vehicleName, String name) throws ApiException {
        return getVehicleParameterVehicleOverrideWithHttpInfo(customerShortName, vehicleName, name).getData();
    }

    /**
     * Vehicle-level override, keyed by customer, vehicle and parameter name under
     * parameterOverrides.
     */
    public ApiResponse<VehicleParameterVehicleOverride> getVehicleParameterVehicleOverrideWithHttpInfo(String customerShortName, String vehicleName, String name) throws ApiException {
        return get(VehicleParameterVehicleOverride.class, query(), "customers", customerShortName, "vehicles", vehicleName, "parameterOverrides", name);
    }

    public void upsertVehicleParameterVehicleOverride(String customerShortName, String vehicleName, String name, VehicleParameterVehicleOverride override) throws ApiException {
        upsertVehicleParameterVehicleOverrideWithHttpInfo(customerShortName, vehicleName, name, override);
    }

    /**
     * PUT to customers/{c}/vehicles/{v}/parameterOverrides/{name}.
     */
    public ApiResponse<Void> upsertVehicleParameterVehicleOverrideWithHttpInfo(String customerShortName, String vehicleName, String name, VehicleParameterVehicleOverride override) throws ApiException {
        return put(override, "customers", customerShortName, "vehicles", vehicleName, "parameterOverrides", name);
    }

    public void deleteVehicleParameterVehicleOverride(String customerShortName, String vehicleName, String name) throws ApiException {
        deleteVehicleParameterVehicleOverrideWithHttpInfo(customerShortName, vehicleName, name);
    }

    /**
     * DELETE with the same three keys as the get and the upsert above.
     */
    public ApiResponse<Void> deleteVehicleParameterVehicleOverrideWithHttpInfo(String customerShortName, String vehicleName, String name) throws ApiException {
        return delete("customers", customerShortName, "vehicles", vehicleName, "parameterOverrides", name);
    }

    public List<VehicleParameterVehicleOverride> getVehicleParameterVehicleOverrides(String customerShortName, String vehicleName) throws ApiException {
        return getVehicleParameterVehicleOverridesWithHttpInfo(customerShortName, vehicleName).getData();
    }

    /**
     * Every override set on one vehicle, as a list.
     */
    public ApiResponse<List<VehicleParameterVehicleOverride>> getVehicleParameterVehicleOverridesWithHttpInfo(String customerShortName, String vehicleName) throws ApiException {
        return get(listOf(VehicleParameterVehicleOverride.class), query(), "customers", customerShortName, "vehicles", vehicleName, "parameterOverrides");
    }

    public EmployeeGroup getEmployeeGroup(String customerShortName, String groupName) throws ApiException {
        return getEmployeeGroupWithHttpInfo(customerShortName, groupName).getData();
    }

    /**
     * Two keys: customer and group name under employeeGroups.
     */
    public ApiResponse<EmployeeGroup> getEmployeeGroupWithHttpInfo(String customerShortName, String groupName) throws ApiException {
        return get(EmployeeGroup.class, query(), "customers", customerShortName, "employeeGroups", groupName);
    }

    public void insertEmployeeGroup(String customerShortName, EmployeeGroup group) throws ApiException {
        insertEmployeeGroupWithHttpInfo(customerShortName, group);
    }

    /**
     * POST to the collection path, so the group's name travels only in the body, not in the URL.
     */
    public ApiResponse<Void> insertEmployeeGroupWithHttpInfo(String customerShortName, EmployeeGroup group) throws ApiException {
        return post(group, "customers", customerShortName, "employeeGroups");
    }

    public void deleteEmployeeGroup(String customerShortName, String groupName) throws ApiException {
        deleteEmployeeGroupWithHttpInfo(customerShortName, groupName);
    }

    /**
     * DELETE by group name, the key that the insert carries only in its body.
     */
    public ApiResponse<Void> deleteEmployeeGroupWithHttpInfo(String customerShortName, String groupName) throws ApiException {
        return delete("customers", customerShortName, "employeeGroups", groupName);
    }

    public EmployeeGroupRelation getEmployeeGroupRelation(String customerShortName, String groupName, String loginId) throws ApiException {
        return getEmployeeGroupRelationWithHttpInfo(customerShortName, groupName, loginId).getData();
    }

    /**
     * Four keys: customer, group name, then the member's login id under employees.
     */
    public ApiResponse<EmployeeGroupRelation> getEmployeeGroupRelationWithHttpInfo(String customerShortName, String groupName, String loginId) throws ApiException {
        return get(EmployeeGroupRelation.class, query(), "customers", customerShortName, "employeeGroups", groupName, "employees", loginId);
    }

    public void insertEmployeeGroupRelation(String customerShortName, String groupName, EmployeeGroupRelation relation) throws ApiException {
        insertEmployeeGroupRelationWithHttpInfo(customerShortName, groupName, relation);
    }

    /**
     * POST to the group's employees collection; the login id is only in the relation body.
     */
    public ApiResponse<Void> insertEmployeeGroupRelationWithHttpInfo(String customerShortName, String groupName, EmployeeGroupRelation relation) throws ApiException {
        return post(relation, "customers", customerShortName, "employeeGroups", groupName, "employees");
    }

    public void deleteEmployeeGroupRelation(String customerShortName, String groupName, String loginId) throws ApiException {
        deleteEmployeeGroupRelationWithHttpInfo(customerShortName, groupName, loginId);
    }

    /**
     * DELETE of one member, named by customer, group and login id.
     */
    public ApiResponse<Void> deleteEmployeeGroupRelationWithHttpInfo(String customerShortName, String groupName, String loginId) throws ApiException {
        return delete("customers", customerShortName, "employeeGroups", groupName, "employees", loginId);
    }

    public VehicleGroup getVehicleGroup(String customerShortName, String groupName) throws ApiException {
        return getVehicleGroupWithHttpInfo(customerShortName, groupName).getData();
    }

    /**
     * Two keys: customer and group name under vehicleGroups.
     */
    public ApiResponse<VehicleGroup> getVehicleGroupWithHttpInfo(String customerShortName, String groupName) throws ApiException {
        return get(VehicleGroup.class, query(), "customers", customerShortName, "vehicleGroups", groupName);
    }

    public void insertVehicleGroup(String customerShortName, VehicleGroup group) throws ApiException {
        insertVehicleGroupWithHttpInfo(customerShortName, group);
    }

    /**
     * POST to the vehicleGroups collection; the name is carried only in the body.
     */
    public ApiResponse<Void> insertVehicleGroupWithHttpInfo(String customerShortName, VehicleGroup group) throws ApiException {
        return post(group, "customers", customerShortName, "vehicleGroups");
    }

    public void deleteVehicleGroup(String customerShortName, String groupName) throws ApiException {
        deleteVehicleGroupWithHttpInfo(customerShortName, groupName);
    }

    /**
     * DELETE of the vehicle group named by customer and group name.
     */
    public ApiResponse<Void> deleteVehicleGroupWithHttpInfo(String customerShortName, String groupName) throws ApiException {
        return delete("customers", customerShortName, "vehicleGroups", groupName);
    }

    public VehicleGroupRelation getVehicleGroupRelation(String customerShortName, String groupName, String vehicleName) throws ApiException {
        return getVehicleGroupRelationWithHttpInfo(customerShortName, groupName, vehicleName).getData();
    }

    /**
     * Keys: customer, group name, then the vehicle name under vehicles.
     */
    public ApiResponse<VehicleGroupRelation> getVehicleGroupRelationWithHttpInfo(String customerShortName, String groupName, String vehicleName) throws ApiException {
        return get(VehicleGroupRelation.class, query(), "customers", customerShortName, "vehicleGroups", groupName, "vehicles", vehicleName);
    }

    public void insertVehicleGroupRelation(String customerShortName, String groupName, VehicleGroupRelation relation) throws ApiException {
        insertVehicleGroupRelationWithHttpInfo(customerShortName, groupName, relation);
    }

    /**
     * POST to the group's vehicles collection, with the vehicle named only in the body.
     */
    public ApiResponse<Void> insertVehicleGroupRelationWithHttpInfo(String customerShortName, String groupName, VehicleGroupRelation relation) throws ApiException {
        return post(relation, "customers", customerShortName, "vehicleGroups", groupName, "vehicles");
    }

    public void deleteVehicleGroupRelation(String customerShortName, String groupName, String vehicleName) throws ApiException {
        deleteVehicleGroupRelationWithHttpInfo(customerShortName, groupName, vehicleName);
    }

    /**
     * DELETE of one vehicle from the group, by all three keys.
     */
    public ApiResponse<Void> deleteVehicleGroupRelationWithHttpInfo(String customerShortName, String groupName, String vehicleName) throws ApiException {
        return delete("customers", customerShortName, "vehicleGroups", groupName, "vehicles", vehicleName);
    }

    /**
     * Returns the decoded list, or null when the answer is 204.
     */
    public List<TripProcessorStatus> queryTripProcessorStatuses(String partnerName, String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate, List<TripProcessorState> states, Integer limit) throws ApiException {
        return queryTripProcessorStatusesWithHttpInfo(partnerName, customerShortName, vehicleName, startDate, endDate, states, limit).getData();
    }

    /**
     * The query keeps the order partnerName, startDate, endDate, state, limit, with null values
     * dropped; states A and B are joined to "A,B" and then escaped, so the URL holds state=A%2CB,
     * and a limit of 10 alone gives ?limit=10.
     */
    public ApiResponse<List<TripProcessorStatus>> queryTripProcessorStatusesWithHttpInfo(String partnerName, String customerShortName, String vehicleName, OffsetDateTime startDate, OffsetDateTime endDate, List<TripProcessorState> states, Integer limit) throws ApiException {
        return get(listOf(TripProcessorStatus.class), query("partnerName", partnerName, "startDate", startDate, "endDate", endDate, "state", states, "limit", limit), "customers", customerShortName, "vehicles", vehicleName, "tripProcessorStatuses");
    }

    public TripProcessorVehicle getTripProcessorVehicle(String customerShortName, String vehicleName) throws ApiException {
        return getTripProcessorVehicleWithHttpInfo(customerShortName, vehicleName).getData();
    }

    /**
     * Reads the vehicle's single tripProcessorVehicle record.
     */
    public ApiResponse<TripProcessorVehicle> getTripProcessorVehicleWithHttpInfo(String customerShortName, String vehicleName) throws ApiException {
        return get(TripProcessorVehicle.class, query(), "customers", customerShortName, "vehicles", vehicleName, "tripProcessorVehicle");
    }

    public void insertTripProcessorVehicle(String customerShortName, String vehicleName, TripProcessorVehicle tripProcessorVehicle) throws ApiException {
        insertTripProcessorVehicleWithHttpInfo(customerShortName, vehicleName, tripProcessorVehicle);
    }

    /**
     * POST of one record to the same path that the get above reads.
     */
    public ApiResponse<Void> insertTripProcessorVehicleWithHttpInfo(String customerShortName, String vehicleName, TripProcessorVehicle tripProcessorVehicle) throws ApiException {
        return post(tripProcessorVehicle, "customers", customerShortName, "vehicles", vehicleName, "tripProcessorVehicle");
    }

    public ServiceParameter getServiceParameter(String customerShortName, String name) throws ApiException {
        return getServiceParameterWithHttpInfo(customerShortName, name).getData();
    }

    /**
     * Keyed by customer and parameter name under serviceParameters.
     */
    public ApiResponse<ServiceParameter> getServiceParameterWithHttpInfo(String customerShortName, String name) throws ApiException {
        return get(ServiceParameter.class, query(), "customers", customerShortName, "serviceParameters", name);
    }

    public void upsertServiceParameter(String customerShortName, String name, ServiceParameter serviceParameter) throws ApiException {
        upsertServiceParameterWithHttpInfo(customerShortName, name, serviceParameter);
    }

    /**
     * PUT of the parameter to the path that the get above reads.
     */
    public ApiResponse<Void> upsertServiceParameterWithHttpInfo(String customerShortName, String name, ServiceParameter serviceParameter) throws ApiException {
        return put(serviceParameter, "customers", customerShortName, "serviceParameters", name);
    }

    public void deleteServiceParameter(String customerShortName, String name) throws ApiException {
        deleteServiceParameterWithHttpInfo(customerShortName, name);
    }

    /**
     * DELETE of the service parameter named by the same two keys.
     */
    public ApiResponse<Void> deleteServiceParameterWithHttpInfo(String customerShortName, String name) throws ApiException {
        return delete("customers", customerShortName, "serviceParameters", name);
    }

    /**
     * The returned temp file belongs to the caller, which must delete it; a 204 gives null instead
     * of a file.
     */
    public File getBlob(String fleetId, String blobName) throws ApiException {
        return getBlobWithHttpInfo(fleetId, blobName).getData();
    }

    /**
     * fleetId fills the customer segment; File.class makes execute stream the body to a temp file
     * rather than decode it as JSON.
     */
    public ApiResponse<File> getBlobWithHttpInfo(String fleetId, String blobName) throws ApiException {
        return get(File.class, query(), "customers", fleetId, "blobs", blobName);
    }

    /**
     * Gson fills the token field of BearerToken from the answer's JSON.
     */
    public BearerToken authGetToken(AuthTokenRequest authTokenRequest) throws ApiException {
        return authGetTokenWithHttpInfo(authTokenRequest).getData();
    }

    /**
     * The explicit Arrays.<Object>asList is needed because string arguments alone would give a
     * List<String>, which does not match execute's List<Object>; passing false skips authenticate,
     * so the token fetcher is never called while a token is being fetched.
     */
    public ApiResponse<BearerToken> authGetTokenWithHttpInfo(AuthTokenRequest authTokenRequest) throws ApiException {
        return getApiClient().execute("POST", Arrays.<Object>asList("auth", "token"), query(), authTokenRequest, BearerToken.class, false);
    }

    public DeviceNonceResponse deviceNonce() throws ApiException {
        return deviceNonceWithHttpInfo().getData();
    }

    /**
     * No body and no query; the answer is decoded as a DeviceNonceResponse.
     */
    public ApiResponse<DeviceNonceResponse> deviceNonceWithHttpInfo() throws ApiException {
        return getApiClient().execute("GET", Arrays.<Object>asList("devices", "nonce"), query(), null, DeviceNonceResponse.class, false);
    }

    public DeviceRegistrationResponse registerDevice(DeviceRegistrationRequest deviceRegistrationRequest) throws ApiException {
        return registerDeviceWithHttpInfo(deviceRegistrationRequest).getData();
    }

    /**
     * The request object is the JSON body; false keeps the bearer header off even when the client
     * is an AuthenticatingApiClient.
     */
    public ApiResponse<DeviceRegistrationResponse> registerDeviceWithHttpInfo(DeviceRegistrationRequest deviceRegistrationRequest) throws ApiException {
        return getApiClient().execute("POST", Arrays.<Object>asList("devices", "registration"), query(), deviceRegistrationRequest, DeviceRegistrationResponse.class, false);
    }
}
