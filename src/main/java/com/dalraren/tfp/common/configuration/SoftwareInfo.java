/*
 * Mutable holder for two version strings, partner software and common, set by chaining
 * with-methods.
 */
package com.dalraren.tfp.common.configuration;

import java.util.Objects;

/**
 * Metadata element for versioning software information.
 */
public class SoftwareInfo {
    /**
     * Both versions start null; equality and hash use both fields with null-tolerant comparison.
     */
    private String partnerSoftwareVersion;
    private String commonSoftwareVersion;

    public String getPartnerSoftwareVersion() {
        return partnerSoftwareVersion;
    }

    public String getCommonSoftwareVersion() {
        return commonSoftwareVersion;
    }

    public SoftwareInfo withPartnerSoftwareVersion(String partnerSoftwareVersion) {
        this.partnerSoftwareVersion = partnerSoftwareVersion;
        return this;
    }

    public SoftwareInfo withCommonSoftwareVersion(String commonSoftwareVersion) {
        this.commonSoftwareVersion = commonSoftwareVersion;
        return this;
    }

    @Override
    public String toString() {
        return "SoftwareInfo{" +
                "partnerSoftwareVersion='" + partnerSoftwareVersion + '\'' +
                ", commonSoftwareVersion='" + commonSoftwareVersion + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SoftwareInfo that = (SoftwareInfo) o;
        // Two instances are equal only when both versions match, so a change in either counts as a
        // different value.
        return Objects.equals(partnerSoftwareVersion, that.partnerSoftwareVersion) &&
                Objects.equals(commonSoftwareVersion, that.commonSoftwareVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(partnerSoftwareVersion, commonSoftwareVersion);
    }
}
