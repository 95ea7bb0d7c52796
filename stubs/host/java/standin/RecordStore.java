// Stand-in for the hub's database: JSON records kept by their REST path, seeded from a data file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Records live at their path (a list of segments). GET answers the record at the path, else the
 * records one level below it (filtered by the query), else creates one for getOrCreate=true, else
 * nothing. PUT stores the body at the path; POST stores an object, or each element of a list, one
 * level below the path under its key (its startDate, else its first name, loginId or shortName
 * that the path does not already hold), or at the path itself when it has no such key; DELETE
 * removes and answers the record.
 */
class RecordStore {
    /** The record field that holds the key of each resource the hub creates on getOrCreate. */
    private static final Map<String, String> CREATABLE = Map.of("customers", "shortName", "employees", "loginId", "vehicles", "name");
    private static final Set<String> KEY_FIELDS = Set.of("name", "loginId", "shortName");
    private static final String ANY = "*";

    private final Map<List<String>, JsonElement> records = new LinkedHashMap<>();
    private int sequence;

    /** Reads a JSON object of "path/below/base": record pairs; the "//" entry is its comment. */
    void seed(List<String> base, Path file) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        seed.remove("//");
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            List<String> path = new ArrayList<>(base);
            path.addAll(Arrays.asList(entry.getKey().split("/")));
            records.put(path, entry.getValue());
        }
    }

    /** The answer for one request: null data means 204. */
    synchronized JsonElement get(List<String> path, Map<String, String> query) {
        JsonElement record = records.get(path);
        if (record != null) {
            return record;
        }
        List<JsonElement> children = children(path);
        if (!children.isEmpty()) {
            return filter(children, query);
        }
        String keyField = path.size() < 2 ? null : CREATABLE.get(path.get(path.size() - 2));
        if ("true".equals(query.get("getOrCreate")) && keyField != null) {
            JsonObject created = new JsonObject();
            if (path.size() >= 4 && "customers".equals(path.get(path.size() - 4))) {
                created.add("customerId", customerKey(path.get(path.size() - 3)));
            }
            created.addProperty(keyField, path.get(path.size() - 1));
            created.addProperty("active", true);
            records.put(path, created);
            return created;
        }
        return null;
    }

    synchronized void put(List<String> path, JsonElement body) {
        records.put(path, body);
    }

    synchronized void post(List<String> path, JsonElement body) {
        if (body.isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray()) {
                String key = keyOf(element, path);
                records.put(child(path, key != null ? key : String.valueOf(++sequence)), element);
            }
        } else {
            String key = keyOf(body, path);
            records.put(key != null ? child(path, key) : path, body);
        }
    }

    synchronized JsonElement delete(List<String> path) {
        return records.remove(path);
    }

    /** The customers that hold a relation to one of the named relation customers. */
    synchronized JsonArray customersRelatedTo(List<String> base, Set<String> relationCustomers) {
        Set<String> shortNames = new LinkedHashSet<>();
        List<String> relations = new ArrayList<>(base);
        relations.addAll(List.of("customers", ANY, "relations"));
        for (JsonElement relation : children(relations)) {
            if (relationCustomers.contains(field(relation, "relationCustomerId.shortName"))) {
                shortNames.add(field(relation, "customerId.shortName"));
            }
        }
        JsonArray customers = new JsonArray();
        for (String shortName : shortNames) {
            List<String> path = new ArrayList<>(base);
            path.addAll(List.of("customers", shortName));
            if (records.containsKey(path)) {
                customers.add(records.get(path));
            }
        }
        return customers;
    }

    /** Records exactly one level below the path; a "*" segment matches any segment. */
    private List<JsonElement> children(List<String> path) {
        List<JsonElement> children = new ArrayList<>();
        for (Map.Entry<List<String>, JsonElement> entry : records.entrySet()) {
            List<String> key = entry.getKey();
            if (key.size() == path.size() + 1 && matches(path, key)) {
                children.add(entry.getValue());
            }
        }
        return children;
    }

    private static boolean matches(List<String> pattern, List<String> key) {
        for (int i = 0; i < pattern.size(); i++) {
            if (!pattern.get(i).equals(ANY) && !pattern.get(i).equals(key.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * startDate and endDate bound the records' startDate to [startDate, endDate); limit caps the
     * count; any other parameter names a field whose value must be one of its comma-separated
     * values (an empty parameter filters nothing).
     */
    private static JsonArray filter(List<JsonElement> records, Map<String, String> query) {
        JsonArray result = new JsonArray();
        for (JsonElement record : records) {
            boolean keep = true;
            for (Map.Entry<String, String> param : query.entrySet()) {
                String name = param.getKey();
                String value = param.getValue();
                String field = field(record, "startDate");
                if (name.equals("startDate")) {
                    keep &= field != null && !OffsetDateTime.parse(field).isBefore(OffsetDateTime.parse(value));
                } else if (name.equals("endDate")) {
                    keep &= field != null && OffsetDateTime.parse(field).isBefore(OffsetDateTime.parse(value));
                } else if (!name.equals("limit") && !name.equals("getOrCreate") && !value.isEmpty()) {
                    keep &= Arrays.asList(value.split(",")).contains(field(record, name));
                }
            }
            if (keep && (!query.containsKey("limit") || result.size() < Integer.parseInt(query.get("limit")))) {
                result.add(record);
            }
        }
        return result;
    }

    /** The text of a field given by a dotted path, or null. */
    private static String field(JsonElement record, String dottedPath) {
        JsonElement value = record;
        for (String name : dottedPath.split("\\.")) {
            if (value == null || !value.isJsonObject()) {
                return null;
            }
            value = value.getAsJsonObject().get(name);
        }
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static String keyOf(JsonElement record, List<String> path) {
        String startDate = field(record, "startDate");
        return startDate != null ? startDate : firstKey(record, path);
    }

    private static String firstKey(JsonElement element, List<String> path) {
        if (!element.isJsonObject()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (KEY_FIELDS.contains(entry.getKey()) && value.isJsonPrimitive() && !path.contains(value.getAsString())) {
                return value.getAsString();
            }
            String nested = firstKey(value, path);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    private static List<String> child(List<String> path, String key) {
        List<String> child = new ArrayList<>(path);
        child.add(key);
        return child;
    }

    private static JsonObject customerKey(String shortName) {
        JsonObject key = new JsonObject();
        key.addProperty("shortName", shortName);
        return key;
    }
}
