/*
 * Holds the three fields sent to ask the hub for a token, each mapped to its JSON key through
 * @SerializedName. Fields are filled either by the chaining methods, which return this, or by
 * plain setters; nothing is required at construction and nothing is checked when set. The nested
 * enum fixes the known category strings, and its adapter reads any other string as a catch-all
 * constant instead of failing.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import jakarta.annotation.Nonnull;

import java.io.IOException;
import java.util.Objects;

/**
 * Credentials for a hub token: user name, password and user category.
 */
public class AuthTokenRequest {
  public static final String SERIALIZED_NAME_USERNAME = "username";
  @SerializedName(SERIALIZED_NAME_USERNAME)
  private String username;

  public static final String SERIALIZED_NAME_PASSWORD = "password";
  @SerializedName(SERIALIZED_NAME_PASSWORD)
  private String password;

  public static final String SERIALIZED_NAME_USER_CATEGORY = "userCategory";
  @SerializedName(SERIALIZED_NAME_USER_CATEGORY)
  private UserCategoryEnum userCategory;

  /**
   * Stores the value and returns this so calls chain, e.g. new
   * AuthTokenRequest().username(u).password(p).userCategory(UserCategoryEnum.USERS).
   */
  public AuthTokenRequest username(String username) {
    this.username = username;
    return this;
  }

  @Nonnull
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public AuthTokenRequest password(String password) {
    this.password = password;
    return this;
  }

  @Nonnull
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public AuthTokenRequest userCategory(UserCategoryEnum userCategory) {
    this.userCategory = userCategory;
    return this;
  }

  @Nonnull
  public UserCategoryEnum getUserCategory() {
    return userCategory;
  }

  public void setUserCategory(UserCategoryEnum userCategory) {
    this.userCategory = userCategory;
  }


  /**
   * Compares all three fields with Objects.equals, so two nulls match; getClass rather than
   * instanceof means an instance of a subclass never equals an AuthTokenRequest.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AuthTokenRequest authTokenRequest = (AuthTokenRequest) o;
    return Objects.equals(this.username, authTokenRequest.username) &&
        Objects.equals(this.password, authTokenRequest.password) &&
        Objects.equals(this.userCategory, authTokenRequest.userCategory);
  }

  /**
   * Hashes the same three fields that equals compares, so equal objects get equal hash codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(username, password, userCategory);
  }

  /**
   * userCategory prints through the enum's toString, which gives its wire text, e.g. USERS.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthTokenRequest {\n");
    sb.append("    username: ").append(toIndentedString(username)).append("\n");
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("    userCategory: ").append(toIndentedString(userCategory)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The kind of account the credentials belong to.
   */
  @JsonAdapter(UserCategoryEnum.Adapter.class)
  public enum UserCategoryEnum {
    DEVICES("DEVICES"),

    USERS("USERS"),

    SERVICES("SERVICES"),

    /**
     * Catch-all returned by fromValue for text that matches no other constant; it writes back as
     * "unknown_default_open_api", so a category such as "ADMINS" does not survive a read followed
     * by a write.
     */
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    private String value;

    UserCategoryEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Case-sensitive exact match on the wire text; null or unknown input returns
     * UNKNOWN_DEFAULT_OPEN_API, never null.
     */
    public static UserCategoryEnum fromValue(String value) {
      // Scans the four constants in order; b.value is never null, so a null argument matches
      // nothing and falls through to the catch-all.
      for (UserCategoryEnum b : UserCategoryEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      return UNKNOWN_DEFAULT_OPEN_API;
    }

    public static class Adapter extends TypeAdapter<UserCategoryEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final UserCategoryEnum enumeration) throws IOException {
        // Writes the wire text rather than the constant name; the two differ only for
        // UNKNOWN_DEFAULT_OPEN_API.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public UserCategoryEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        // Text that matches no constant becomes UNKNOWN_DEFAULT_OPEN_API instead of an error, so
        // reading never fails on a category this enum lacks.
        return UserCategoryEnum.fromValue(value);
      }
    }
  }
}
