package com.dalraren.tfp.common.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility methods for file operations.
 */
public final class FileTools
{
	/**
	 * Caps recursion for delete and getUsedSpace; entries nested deeper than 16 levels are not
	 * deleted, or make the size lookup fail.
	 */
	static private final int MAX_RECURSIVE_DEPTH = 16;

	static private final int DEFAULT_COPY_BUFFER = 8 * 1024;

	/**
	 * Prevent instantiation.
	 */
	private FileTools()
	{
	}

	/**
	 * Delete the entire contents of a directory, or delete a named file.
	 * 
	 * @param f
	 *            File object to be deleted.
	 * @return true if the file and all its children (if present) were removed,
	 *         false otherwise.
	 */
	public static boolean delete(final File f)
	{
		return delete(f, MAX_RECURSIVE_DEPTH);
	}

	/**
	 * Internal helper used by the usual version of delete() to recursively
	 * traverse a directory structure and hopefully not run out of stack due to
	 * a crazy deeply nested directory layout.
	 * 
	 * @param f
	 *            File object to be deleted.
	 * @param levelsToGo
	 *            recursion depth used to prevent recursing too far down into
	 *            folders.
	 * @return true if the file and all its children (if present) were removed,
	 *         false otherwise.
	 */
	private static boolean delete(final File f, final int levelsToGo)
	{
		boolean success = false;

		// Null or out-of-depth entries are left alone and report false; a directory then stays put
		// because its children remain.
		if (levelsToGo > 0 && f != null)
		{
			if (f.isDirectory())
			{
				// Children's results are ignored; a leftover child only shows up as this
				// directory's own delete failing.
				final File[] children = f.listFiles();
				if (children != null)
				{
					for (final File c : children)
					{
						delete(c, levelsToGo - 1);
					}
				}
			}

			if (log.isTraceEnabled())
			{
				log.trace("Deleting '" + f.getPath() + "'");
			}
			if (!(success = f.delete()))
			{
				log.warn("Could not delete '" + f + "'");
			}
		}
		return success;
	}

	/**
	 * Opens an output stream for the given file, creating the parent
	 * directories if the first attempt fails.
	 * 
	 * @param target
	 *            File to be opened for writing.
	 * @return output stream with initially empty contents.
	 * @throws FileNotFoundException
	 *             if the file cannot be opened
	 */
	public static FileOutputStream makeFileOutputStream(final File target) throws FileNotFoundException
	{
		FileOutputStream s;

		// Existing content is truncated. Only one retry follows a failed open, and it runs even
		// when mkdirs reports failure, so that attempt's exception reaches the caller.
		try
		{
			s = new FileOutputStream(target);
		}
		catch (final FileNotFoundException fnfe)
		{
			final File p = target.getParentFile();
			if (log.isTraceEnabled())
			{
				log.trace("Could not create file '" + target + "'. Attempting to create parent folder '" + p + "'");
			}
			if (p != null && !p.mkdirs())
			{
				log.warn("Could not create parent folder '" + p + "'");
			}
			s = new FileOutputStream(target);
		}
		return s;
	}

	/**
	 * Writes out the string provided as the content of the named file. It will
	 * overwrite any existing contents.
	 * 
	 * @param content
	 *            String whose contents will be written to the file.
	 * @param target
	 *            File to be written.
	 * @throws IOException
	 */
	public static void write(final String content,
							 final File target) throws IOException
	{
		try (final FileOutputStream fos = makeFileOutputStream(target))
		{
			// OutputStreamWriter without a charset encodes with the platform default.
			try (final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos)))
			{
				if (log.isTraceEnabled())
				{
					log.trace("Writing '" + target.getPath() + "'");
				}
				writer.write(content);
			}
		}
	}

	/**
	 * Rename a file or folder.
	 * 
	 * @param source
	 *            file or folder that should be renamed
	 * @param target
	 *            intended name for source file/folder
	 * @return true if source file/folder successfully named as target, false
	 *         otherwise.
	 */
	public static boolean rename(final File source,
								 final File target)
	{
		// Returns false without trying when either side is a directory; a missing target parent is
		// created first.
		if (source.isDirectory() || target.isDirectory())
		{
			return false;
		}
		else
		{
			final File p = target.getParentFile();
			if (p != null && !p.exists())
			{
				if (log.isTraceEnabled())
				{
					log.trace("Attempting to create parent folder '" + p + "'");
				}
				if (!p.mkdirs())
				{
					log.warn("Could not create parent folder '" + p + "'");
				}
			}
			if (log.isTraceEnabled())
			{
				log.trace("Renaming '" + source + "' --> '" + target + "'");
			}
			boolean result = source.renameTo(target);
			if (!result)
			{
				log.warn("Could not rename '" + source + "' --> '" + target + "'");
			}
			return result;
		}
	}

	/**
	 * Writes out a copy of the named source file.
	 * 
	 * @param source
	 *            File to be copied
	 * @param target
	 *            File to write the copy to.
	 * @throws IOException
	 */
	public static void copy(final File source,
							final File target) throws IOException
	{
		try (final FileInputStream fis = new FileInputStream(source))
		{
			try (final FileOutputStream fos = makeFileOutputStream(target))
			{
				copy(fis, fos);
			}
		}
	}

	/**
	 * Writes out a copy of the source buffer
	 * 
	 * @param source
	 *            Input stream to be copied
	 * @param target
	 *            File to write copy to
	 * @throws IOException
	 */
	public static void copy(final InputStream source,
							final File target) throws IOException
	{
		try (final FileOutputStream fos = makeFileOutputStream(target))
		{
			copy(source, fos);
		}
	}

	/**
	 * Writes out a copy of the source buffer
	 * 
	 * @param source
	 *            Input stream to be copied
	 * @param target
	 *            Output stream to write copy to
	 * @throws IOException
	 */

	public static void copy(final InputStream source,
							final OutputStream target) throws IOException
	{
		// Neither stream is closed here, so the caller owns both. Reads until read() returns -1
		// and flushes once at the end.
		byte buffer[] = new byte[DEFAULT_COPY_BUFFER];
		for (int bytesRead; (bytesRead = source.read(buffer)) > 0;)
		{
			target.write(buffer, 0, bytesRead);
		}
		target.flush();
	}

	/**
	 * Extracts the amount of space used by a file or folder.
	 * 
	 * @param targetFile
	 *            file whose size is to be returned
	 * @param includeSubFolders
	 *            sums used space from child folders
	 * @return number of bytes used by the file or folder, or Long.MAX_VALUE
	 *         if the folder could not be traversed
	 */
	public static long getUsedSpace(final File targetFile,
									final boolean includeSubFolders)
	{
		// A directory's direct children are always summed, even if includeSubFolders is false;
		// Long.MAX_VALUE means it was too deep to traverse.
		if (targetFile.isDirectory())
		{
			try
			{
				return getUsedSpace(targetFile.listFiles(),
									includeSubFolders,
									MAX_RECURSIVE_DEPTH);
			}
			catch (final IOException e)
			{
				log.error("Could not get used space for folder '{}': {}", targetFile, e.getMessage());
				return Long.MAX_VALUE;
			}
		}
		return targetFile.length();
	}

	/**
	 * Internal method used to tally the amount of space used by files/folders
	 * in the array of File objects.
	 * 
	 * @param files
	 *            list of files
	 * @param includeSubFolders
	 *            sums used space from child folders
	 * @param depthAllowed
	 *            allowed level of recursion, used to prevent over-traversal due
	 *            to file system loops
	 * @return number of bytes used by all files or folders in the list
	 * @throws IOException
	 *             if an issue is detected
	 */
	public static long getUsedSpace(final File[] files,
									final boolean includeSubFolders,
									final int depthAllowed) throws IOException
	{
		long usedBytes = 0;
		if (files == null)
		{
			throw new IOException("Directory could not be listed");
		}
		for (final File f : files)
		{
			long s;
			// Without includeSubFolders, a child directory counts as its own File.length(), not
			// its contents.
			if (f.isDirectory() && includeSubFolders)
			{
				if (depthAllowed > 0)
				{
					s = getUsedSpace(f.listFiles(), includeSubFolders, depthAllowed - 1);
				}
				else
				{
					throw new IOException("Directory is too deep to traverse");
				}
			}
			else
			{
				s = f.length();
			}
			usedBytes += s;
		}
		return usedBytes;
	}

	/**
	 * Gets the contents of a folder as a sorted set of files.
	 * 
	 * @param folder
	 * @return sorted set of File objects
	 */
	public static SortedSet<File> getFileList(final File folder)
	{
		return getFileList(folder, null);
	}

	/**
	 * Gets the contents of a folder as a sorted set of files.
	 * 
	 * @param folder
	 *            object whose contents are to be listed
	 * @param comp
	 *            sorting criteria to be applied
	 * @return Sorted set of files contained in the given folder taken in the
	 *         order defined by the defined Comparator.
	 */
	@SuppressWarnings("unchecked")
	public static SortedSet<File> getFileList(final File folder,
											  final Comparator comp)
	{
		// A null comparator sorts by File's natural path order; entries the comparator rates equal
		// collapse into one. A non-directory yields an empty set.
		final SortedSet<File> list = new TreeSet(comp);
		if (folder.isDirectory())
		{
			final File[] f = folder.listFiles();
			if (f != null)
			{
				list.addAll(Arrays.asList(f));
			}
			if (log.isTraceEnabled())
			{
				for (final File a : list)
				{
					log.trace("list entry: '" + a + "'");
				}
			}
		}
		return list;
	}

	/** Logger for debug messages. */
	private final static Logger log = LoggerFactory.getLogger(FileTools.class);
}
