package com.dalraren.tfp.common.utils;

import java.io.IOException;

/**
 * T is the stored data type; filename is a key whose mapping to actual storage is left to each
 * implementation.
 */
public interface StorageSystem<T>
{

	/**
	 * Delete the data object from the storage system
	 * @param filename object to be deleted.
	 * @return true if successful, false otherwise
	 */
	boolean delete(String filename);

	/**
	 * Saves the provided data to storage using the filename provided
	 * @param data object whose contents will be written to the file.
	 * @param filename File to be written.
	 * @throws IOException
	 */
	void write(T data, String filename) throws IOException;

	/**
	 * Reads the provided data from storage using the filename provided
	 * @param filename File to be read.
	 * @return Object whose contents are extracted from the file
	 * @throws IOException
	 */
	T read(String filename) throws IOException;
}
