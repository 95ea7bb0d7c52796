/*
 * Stores objects of one class as JSON files in the context's files directory, one file per name.
 * read, write and delete each map a bare name to its path through makeFilename, which appends
 * ".json", so callers never pass the suffix. factoryReset removes every ".json" file in that same
 * directory, whichever instance wrote it.
 */
package com.dalraren.tfp.common.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.dalraren.tfp.common.FactoryResettable;
import com.dalraren.tfp.wrappers.context.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the StorageSystem interface using Jackson ObjectMapper and JSON.
 * @param <T> the data class.
 */
public class AndroidJsonStorageSystem<T> implements StorageSystem<T>, FactoryResettable {

    private static final Logger log =
            LoggerFactory.getLogger(AndroidJsonStorageSystem.class);
    private final ObjectMapper mapper;
    private final Context context;
    private final File basePath;
    private final Class<T> clazz;

    public AndroidJsonStorageSystem(Context context, Class<T> clazz) {
        ObjectMapper mapper = new ObjectMapper();
        // Unknown JSON properties are ignored, so files holding fields the class no longer
        // declares still read.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Registers java.time support so date and time fields serialize and parse.
        mapper.registerModule(new JavaTimeModule());
        mapper.getTypeFactory().constructType(clazz);
        this.mapper = mapper;
        this.context = context;
        this.basePath = context.getFilesDir();
        this.clazz = clazz;
    }


    @Override
    public T read(String filename) throws IOException {
        File file = makeFilename(filename);
        log.trace("Reading '" + file.getPath() + "'");
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
        // Malformed or mismatched JSON surfaces as an IOException thrown by Jackson.
        return mapper.readValue(reader, clazz);
    }


    @Override
    public void write(T trip, String filename) throws IOException {
        StringWriter writer = new StringWriter();
        // Serializing into memory first means a failure is raised here, wrapped in a
        // RuntimeException, before the target file is touched.
        try {
            mapper.writeValue(writer, trip);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        File file = makeFilename(filename);
        FileTools.write(writer.toString(), file);
    }


    @Override
    public boolean delete(String filename) {
        File file = makeFilename(filename);
        log.trace("Deleting '" + file.getPath() + "'");
        return file.delete();
    }


    /**
     * Creates a fully qualified pathname in the persistent storage area for this application.
     * @param filename the filename, minus any suffix.
     * @return A fully qualified File instance, including our preferred file suffix.
     */
    private File makeFilename(String filename) {
        // For example, filename "trip" becomes <filesDir>/trip.json.
        return new File(basePath.getPath() + File.separator + filename + ".json");
    }




    @Override
    public void factoryReset() {
        // Delete all JSON storage items
        FileTools.getFileList(basePath)
                .stream()
                .filter(file -> file.getName().endsWith(".json"))
                .forEach(file -> FileTools.delete(file));
    }
}
