package com.dalraren.tfp.common.software;

import java.util.Objects;

/**
 * Class that holds partner software data.
 */
public class SoftwarePartnerData {

    /**
     * Version of partner software, e.g. app version name like in android.
     */
    private String partnerVersion;

    /**
     * Version name of tfp-common that the partner application uses.
     */
    private String commonVersion;

    public SoftwarePartnerData(String partnerVersion, String commonVersion) {
        this.partnerVersion = partnerVersion;
        this.commonVersion = commonVersion;
    }

    public SoftwarePartnerData() {
    }

    /**
     * Copy constructor
     */
    public SoftwarePartnerData(SoftwarePartnerData copy) {
        // A null source gives an instance with both versions null instead of throwing.
        this(copy == null ? null : copy.getPartnerSoftwareVersion(), copy == null ? null : copy.getCommonVersion());
    }

    /**
     * @return the version name of the partner software
     */
    public String getPartnerSoftwareVersion() {
        return partnerVersion;
    }

    /**
     * @param partnerSoftwareVersion version name of the partner software
     * @return this object to chain calls
     */
    public SoftwarePartnerData withPartnerSoftwareVersion(String partnerSoftwareVersion) {
        // Changes and returns this instance, not a copy; use the copy constructor to keep the
        // original unchanged.
        this.partnerVersion = partnerSoftwareVersion;
        return this;
    }

    /**
     * @return the version name of the tfp-common dependency
     */
    public String getCommonVersion() {
        return commonVersion;
    }

    /**
     * @param commonVersion tfp-common dependency version as String
     * @return this object to chain calls
     */
    public SoftwarePartnerData withCommonVersion(String commonVersion) {
        this.commonVersion = commonVersion;
        return this;
    }

    @Override
    public String toString() {
        // The text is labelled SoftwareVersion, not with the class name.
        return "SoftwareVersion{"
                + "partnerSoftwareVersion=" + partnerVersion
                + ", commonVersion=" + commonVersion + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            SoftwarePartnerData softwarePartnerData = (SoftwarePartnerData) o;
            return Objects.equals(partnerVersion, softwarePartnerData.partnerVersion)
                    && Objects.equals(commonVersion, softwarePartnerData.commonVersion);
        }
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, which matches equals treating two nulls as equal. For example,
        // both fields null gives 0 * 31 + 0 = 0.
        return Objects.hashCode(partnerVersion) * 31 + Objects.hashCode(commonVersion);
    }
}
