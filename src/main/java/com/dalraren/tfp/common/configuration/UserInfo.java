/*
 * Holds the signed-in user's id and first and last names in a mutable object whose with-methods
 * set one field and return the same instance for chaining; equals, hashCode and toString all use
 * the same three fields.
 */
package com.dalraren.tfp.common.configuration;

import java.util.Objects;

/**
 * Data element that represents the user signed in on the device
 */
public class UserInfo {
    private String userId;
    private String firstName;
    private String lastName;

    /**
     * Mutable: the with-setters change this instance and return it. Every field stays null until
     * set.
     */
    public UserInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public UserInfo withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public UserInfo withFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public UserInfo withLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    @Override
    public String toString() {
        // Unset fields print as null inside the quotes, e.g. userId='null'.
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain UserInfo, even with the same three values.
        if (o == null || getClass() != o.getClass()) return false;
        UserInfo that = (UserInfo) o;
        return Objects.equals(userId, that.userId) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike;
        // changing a field after the object sits in a hash set changes its hash.
        return Objects.hash(userId, firstName, lastName);
    }
}
