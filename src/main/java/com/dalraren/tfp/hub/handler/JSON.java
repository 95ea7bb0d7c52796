/*
 * Builds one shared Gson when the class loads and hands it out through getGson, so every caller
 * reads and writes with the same settings. isoAdapter supplies adapters for the three java.time
 * types, turning each value into an ISO-8601 string and back. Each listed model class contributes
 * a type adapter factory to the same builder. Registration happens only in this static
 * initializer, so a type added later must be put into the chain before create() to have any
 * effect.
 */
package com.dalraren.tfp.hub.handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.function.Function;

/**
 * The Gson the hub client and its models read and write with: dates as ISO-8601 text, and each
 * model that checks its JSON through its own CustomTypeAdapterFactory.
 */
public class JSON {
    /**
     * A Gson is immutable once built and can be shared between threads, so one static instance
     * serves every call; the builder chain runs once, when the class is first initialized.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(OffsetDateTime.class, isoAdapter(DateTimeFormatter.ISO_OFFSET_DATE_TIME, OffsetDateTime::parse))
            .registerTypeAdapter(LocalDate.class, isoAdapter(DateTimeFormatter.ISO_LOCAL_DATE, LocalDate::parse))
            .registerTypeAdapter(LocalTime.class, isoAdapter(DateTimeFormatter.ISO_LOCAL_TIME, LocalTime::parse))
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.Acceleration.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.CruiseOpportunity.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.Day.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.DayAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.DayKey.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.DayKeyAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.Engine.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.EngineAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.FuelInGear.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.FuelInGearAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.IdleDetail.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.IdleDetailAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.IdleDetailKey.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.KeyCycle.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.KeyCycleAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.Speed.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.SpeedAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.SpeedConsistency.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.TimeOfDay.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.TimeOfDayAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.TimeOfDayKey.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.TripProcessorStatus.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.TripProcessorStatusAllOf.CustomTypeAdapterFactory())
            .registerTypeAdapterFactory(new com.dalraren.tfp.hub.model.TripProcessorStatusKey.CustomTypeAdapterFactory())
            .create();

    /**
     * Returns the same instance on each call, never a fresh or separately configured one.
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * Pairs a formatter for writing with a parse function for reading; each X::parse given here
     * uses the same ISO formatter passed alongside it, so a written value parses back to an equal
     * one. For LocalTime, 13:45 is written as "13:45:00", since seconds are always printed and a
     * zero fraction is not, while "13:45" also parses.
     */
    private static <T extends TemporalAccessor> TypeAdapter<T> isoAdapter(DateTimeFormatter formatter, Function<String, T> parser) {
        // nullSafe wraps the adapter so a JSON null reads as null and a null field writes as JSON
        // null; without it, write would hand null to format and read would call nextString on a
        // null token.
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Only the three registered types reach this line, and each carries every field
                // its formatter prints.
                out.value(formatter.format(value));
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // Text that does not fit the ISO form makes the parser throw
                // DateTimeParseException, which is unchecked and not an IOException.
                return parser.apply(in.nextString());
            }
        }.nullSafe();
    }
}
