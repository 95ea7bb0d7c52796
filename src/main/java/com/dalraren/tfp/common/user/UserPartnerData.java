/*
 * Holds a partner user id plus a first and last name as a value type whose equality and hash cover
 * all three fields; only the id can change after construction, through its setter.
 */
package com.dalraren.tfp.common.user;

import java.util.Objects;

public class UserPartnerData {
    /**
     * Not final, so setPartnerUserId can replace it; because equals and hashCode read it, changing
     * it on an instance already in a HashSet or used as a HashMap key makes later lookups miss.
     */
    private String partnerUserId;
    private final String userFirstName;
    private final String userLastName;

    public UserPartnerData(String partnerUserId, String userFirstName, String userLastName) {
        this.partnerUserId = partnerUserId;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
    }

    /**
     * A null original gives an instance whose three fields are all null, rather than throwing.
     */
    public UserPartnerData(UserPartnerData original) {
        this(original == null ? null : original.getPartnerUserId(),
                original == null ? null : original.getUserFirstName(),
                original == null ? null : original.getUserLastName());
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    @Override
    public String toString() {
        return "UserPartnerData{" +
                "partnerUserId='" + partnerUserId + '\'' +
                ", userFirstName='" + userFirstName + '\'' +
                ", userLastName='" + userLastName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserPartnerData that = (UserPartnerData) o;
        // Objects.equals treats two null fields as equal, so two copies made from null compare
        // equal.
        return Objects.equals(partnerUserId, that.partnerUserId)
                && Objects.equals(userFirstName, that.userFirstName)
                && Objects.equals(userLastName, that.userLastName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(partnerUserId, userFirstName, userLastName);
    }
}
