package com.elrenor.winback.utils.io;

import com.elrenor.winback.utils.Logger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A Key/Value storage that persists data to a specific file.
 *
 * @param <K> the keys in the wrapped map
 * @param <V> the values in the wrapped map
 */
public class FileMap<K, V> {

    private static final String logTag = FileMap.class.getSimpleName();


    private final Map<K, V> storedMap;
    private final File sourceFile;
    private final FilePipe<Map<K,V>> filePipe;


    /**
     * Creates a new FileMap using a given pipe to read from and write
     * the given file to.
     *
     * @param file   the source file to read from and write to
     * @param filePipe a pipe that wraps an action to be done upon a file
     */
    public FileMap(File file, FilePipe<Map<K, V>> filePipe) {
        // All changes live in memory until save(). put and remove do not touch the file.
        this.sourceFile = file;
        this.filePipe = filePipe;

        // An existing file yields whatever map the pipe reads, so that map's type and
        // thread-safety depend on the pipe. A new file starts as a ConcurrentHashMap, which
        // rejects null keys and values.
        if (sourceFile.exists()) {
            storedMap = this.filePipe.read(sourceFile);
        } else {
            storedMap = new ConcurrentHashMap<>();
        }
    }

    /**
     * Writes the whole map at once. On failure with forceReset, memory and file are both emptied.
     * A failure always returns false.
     */
    private boolean commit(final boolean forceReset) {

        final boolean success = filePipe.write(storedMap, sourceFile);

        return success || onCommitFailed(forceReset);
    }


    private boolean onCommitFailed(final boolean forceReset) {
        Logger.e(logTag, "Unable to write to file commit");
        if (forceReset) {
            Logger.d(logTag, "Resetting FileMap...");
            storedMap.clear();
            if (sourceFile.exists()) {
                sourceFile.delete();
            }
            Logger.d(logTag, "Resetting FileMap... DONE");
        }
        return false;
    }

    /**
     * Adds a new value to the store
     *
     * @param key   Unique identifier of the Object to persist
     * @param value The object that will be persisted
     */
    public final void put(K key, V value) {
        //we collect until later
        storedMap.put(key, value);
    }

    /**
     * Writes the stored map to the source file
     *
     * @return true if the map was written, false otherwise
     */
    public final boolean save() {
        // Passing false means a failed save keeps both the in-memory entries and the existing
        // file.
        return commit(false);
    }

    /**
     * @param key the key to use to delete from the map
     * @return true if something was actually deleted, false otherwise
     */
    public final boolean remove(K key) {
        // The file keeps this entry until the next successful save.
        return (storedMap.remove(key) != null);
    }

    /**
     * Gets the stored value for a key
     *
     * @param key - Unique identifier of the Object to read
     * @return the stored value, or null if there is none
     */
    public final V get(K key) {

        return storedMap.get(key);
    }

    @Override
    public String toString() {
        return "FileMap{" +
                "mStoredMap=" + storedMap +
                ", mSourceFile=" + sourceFile +
                ", mFilePipe=" + filePipe +
                '}';
    }
}
