/*
 * Loads issuer settings for four fixed pools from a Typesafe Config tree and exposes them in the
 * form that JwtAuth's second constructor consumes. The constructor narrows the config to
 * BASE_CONFIG_PATH and reads each pool's issuer string. It then builds one issuer list and two
 * issuer-keyed maps, one for audiences and one for required claims. Every field is set once in the
 * constructor, and the collections come from List.of and Map.of, so they cannot be modified
 * afterwards.
 */
package com.dalraren.tfp.auth.core;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Reads four issuer pools under com.dalraren.tfp.auth, e.g. issuers.users.iss,
 * issuers.users.audiences and issuers.users.required-claims.
 */
public class JwtAuthConfiguration {
    public static final String BASE_CONFIG_PATH = "com.dalraren.tfp.auth";

    public static final String EXTERNAL_SYSTEMS_POOL_NAME = "external-systems";
    public static final String INTERNAL_SYSTEMS_POOL_NAME = "internal-systems";
    public static final String USERS_POOL_NAME = "users";
    public static final String DEVICES_POOL_NAME = "devices";

    private static final String RELATIVE_ISSUER_PATH = "issuers.%s.iss";
    private static final String RELATIVE_AUDIENCES_PATH = "issuers.%s.audiences";
    private static final String RELATIVE_REQUIRED_CLAIMS_PATH = "issuers.%s.required-claims";

    private final String externalSystemsIssuer;
    private final String internalSystemsIssuer;
    private final String usersIssuer;
    private final String devicesIssuer;

    private final List<String> issuers;

    private final Map<String, List<String>> issuerToAudiences;
    private final Map<String, List<String>> issuerToRequiredClaims;

    public JwtAuthConfiguration() {
        // ConfigFactory.load merges application and reference config with system properties.
        this(ConfigFactory.load());
    }

    public JwtAuthConfiguration(Config config) {
        // Every later lookup is relative to this subtree; if the base path is missing, getConfig
        // throws.
        config = config.getConfig(BASE_CONFIG_PATH);

        // getString throws if a pool's iss entry is absent, so all four issuers are mandatory.
        this.externalSystemsIssuer = getIssuer(config, EXTERNAL_SYSTEMS_POOL_NAME);
        this.internalSystemsIssuer = getIssuer(config, INTERNAL_SYSTEMS_POOL_NAME);
        this.usersIssuer = getIssuer(config, USERS_POOL_NAME);
        this.devicesIssuer = getIssuer(config, DEVICES_POOL_NAME);

        // List.of rejects null and keeps this order: external systems, internal systems, users,
        // devices.
        this.issuers = List.of(
                externalSystemsIssuer,
                internalSystemsIssuer,
                usersIssuer,
                devicesIssuer
        );

        List<String> externalSystemsAudiences = getAudiences(config, EXTERNAL_SYSTEMS_POOL_NAME);
        List<String> internalSystemsAudiences = getAudiences(config, INTERNAL_SYSTEMS_POOL_NAME);
        List<String> usersAudiences = getAudiences(config, USERS_POOL_NAME);
        List<String> devicesAudiences = getAudiences(config, DEVICES_POOL_NAME);

        // Map.of throws IllegalArgumentException on duplicate keys, so two pools configured with
        // the same issuer string make construction fail here.
        this.issuerToAudiences = Map.of(
                externalSystemsIssuer, externalSystemsAudiences,
                internalSystemsIssuer, internalSystemsAudiences,
                usersIssuer, usersAudiences,
                devicesIssuer, devicesAudiences
        );

        List<String> externalSystemsRequiredClaims = getRequiredClaims(config, EXTERNAL_SYSTEMS_POOL_NAME);
        List<String> internalSystemsRequiredClaims = getRequiredClaims(config, INTERNAL_SYSTEMS_POOL_NAME);
        List<String> usersRequiredClaims = getRequiredClaims(config, USERS_POOL_NAME);
        List<String> devicesRequiredClaims = getRequiredClaims(config, DEVICES_POOL_NAME);

        // JwtAuth requires each claim listed here to be present on tokens from that issuer.
        this.issuerToRequiredClaims = Map.of(
                externalSystemsIssuer, externalSystemsRequiredClaims,
                internalSystemsIssuer, internalSystemsRequiredClaims,
                usersIssuer, usersRequiredClaims,
                devicesIssuer, devicesRequiredClaims
         );
    }

    /**
     * The pool name fills the path template, so "users" reads "issuers.users.iss".
     */
    private String getIssuer(Config config, String userPoolName) {
        return config.getString(String.format(RELATIVE_ISSUER_PATH, userPoolName));
    }

    private List<String> getAudiences(Config config, String userPoolName) {
        return getList(config, String.format(RELATIVE_AUDIENCES_PATH, userPoolName));
    }

    private List<String> getRequiredClaims(Config config, String userPoolName) {
        return getList(config, String.format(RELATIVE_REQUIRED_CLAIMS_PATH, userPoolName));
    }

    /**
     * Reads a single comma-separated string rather than a config list. For example, "aud-a,
     * aud-b,," becomes [aud-a, aud-b] after trimming and dropping empty items. An absent path
     * yields an empty list, which JwtAuth then uses as no audiences or no required claims for that
     * issuer.
     */
    private List<String> getList(Config config, String path) {
        return config.hasPath(path)
            ? Arrays.stream(config.getString(path).split(","))
                    .map(String::trim)
                    .filter(Predicate.not(String::isEmpty)).collect(Collectors.toList())
            : Collections.emptyList();
    }

    public String getExternalSystemsIssuer() {
        return externalSystemsIssuer;
    }

    public String getInternalSystemsIssuer() {
        return internalSystemsIssuer;
    }

    public String getUsersIssuer() {
        return usersIssuer;
    }

    public String getDevicesIssuer() {
        return devicesIssuer;
    }

    public List<String> getIssuers() {
        return issuers;
    }

    public Map<String, List<String>> getIssuerToAudiences() {
        return issuerToAudiences;
    }

    public Map<String, List<String>> getIssuerToRequiredClaims() {
        return issuerToRequiredClaims;
    }
}
